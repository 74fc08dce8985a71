package gui;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import main.InitApp;

/**
 * A message and a 0 to 100 progress bar over the main window. A worker thread may call
 * setMessage, setProgress and setVisible: they are run on the event thread.
 */
public class JDialogWait extends JDialog {
	private static final long serialVersionUID = 1L;
	private JLabel lblMessage;
	private JProgressBar progressBar;
	private volatile boolean hidden=false;

	public JDialogWait(String title, String message, boolean modal) {
		super(InitApp.top, title, modal);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setBounds(100, 100, 380, 140);
		setLocationRelativeTo(InitApp.top);
		JPanel contentPane = new JPanel(new BorderLayout(0, 5));
		contentPane.setBorder(new EmptyBorder(10, 10, 10, 10));
		setContentPane(contentPane);
		lblMessage = new JLabel(message);
		lblMessage.setFont(new Font("Tahoma", Font.PLAIN, 12));
		contentPane.add(lblMessage, BorderLayout.CENTER);
		progressBar = new JProgressBar(0, 100);
		progressBar.setStringPainted(true);
		contentPane.add(progressBar, BorderLayout.SOUTH);
	}
	public void setMessage(final String message) {
		onEventThread(new Runnable() {
			public void run() {
				lblMessage.setText(message);
			}
		});
	}
	public void setProgress(final int progress) {
		onEventThread(new Runnable() {
			public void run() {
				progressBar.setValue(progress);
			}
		});
	}
	/**
	 * A hide that comes before the dialog has opened keeps it from opening.
	 */
	@Override
	public void setVisible(final boolean b) {
		if (!b)
			hidden=true;
		onEventThread(new Runnable() {
			public void run() {
				JDialogWait.super.setVisible(b && !hidden);
			}
		});
	}
	private void onEventThread(Runnable r) {
		if (SwingUtilities.isEventDispatchThread())
			r.run();
		else
			SwingUtilities.invokeLater(r);
	}
}
