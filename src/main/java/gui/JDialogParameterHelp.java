/*
 * Shows a modal dialog titled with the parameter name, holding that parameter's description from
 * the HTML table and a button that closes it.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import resources.ParseHtmlDescription;

/**
 * Modal dialog with the description of one parameter.
 */
public class JDialogParameterHelp extends JDialog {
	private static final long serialVersionUID = 1L;

	public JDialogParameterHelp(Frame owner, String parameter) {
		// The third argument, true, makes the dialog modal, so the opening call waits until the
		// dialog is closed.
		super(owner, parameter, true);
		setBounds(100, 100, 400, 200);
		getContentPane().setLayout(new BorderLayout());
		// The "<html>" prefix makes the label render the text as HTML, so markup in the
		// description is drawn and long text wraps. A parameter missing from the table shows a "No
		// description" sentence instead.
		JLabel lblDescription = new JLabel("<html>"+ParseHtmlDescription.getDescription(parameter));
		lblDescription.setVerticalAlignment(SwingConstants.TOP);
		lblDescription.setBorder(new EmptyBorder(10, 10, 10, 10));
		lblDescription.setFont(new Font("Tahoma", Font.PLAIN, 12));
		getContentPane().add(lblDescription, BorderLayout.CENTER);
		JPanel buttonPane = new JPanel();
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
		JButton closeButton = new JButton("Close");
		closeButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Disposing ends the modal wait of the code that opened the dialog.
				dispose();
			}
		});
		buttonPane.add(closeButton);
	}
}
