/*
 * A modal dialog that lists the discovered devices from the given list (MAC, type code, name) and
 * lets the user pick the one whose coax segment to configure. Choosing happens through OK or a
 * double-click. Either one sets the public ok, cancel and selected fields, which the caller reads
 * once the dialog returns. OK stays disabled until a table row is selected. The window's close
 * button does nothing.
 */
package gui;

import deklib.DekDevice;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import main.InitApp;

import network.DigitalDriftDeviceType;
import network.NamedDekDevice;

public class JDialogNodeSelect extends JDialog {
	private static final long serialVersionUID = 1L;
	private JButton okButton;
	public boolean ok=false;
	/**
	 * Starts true and is cleared together with setting ok when a row is chosen, so the two always
	 * hold opposite values.
	 */
	public boolean cancel=true;
	JList<String> list;
	private JTable table;
	JPopupMenuNodeSelectTable popupMenu;
	/**
	 * The chosen table row index. No sorter is installed and rows are added in list order, so it
	 * is also the index into peerLineMemberList.
	 */
	public int selected;
	/**
	 * Create the dialog.
	 */
	public JDialogNodeSelect(List<NamedDekDevice> peerLineMemberList) {
		super(InitApp.top);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setResizable(false);
		setModal(true);
		setTitle("Select Node");
		setBounds(100, 100, 520, 360);
		getContentPane().setLayout(new BorderLayout());
		{
			JPanel panel = new JPanel();
			getContentPane().add(panel, BorderLayout.SOUTH);
			// Empty placeholder panel. The center panel below places every component with fixed
			// setBounds, which is why the dialog is not resizable.
			panel.setLayout(null);
		}
		{
			JPanel panel = new JPanel();
			getContentPane().add(panel, BorderLayout.CENTER);
			panel.setLayout(null);
			okButton = new JButton("OK");
			okButton.setEnabled(false);
			okButton.setBounds(359, 295, 145, 25);
			panel.add(okButton);
			okButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					ok=true;
					cancel=false;
					selected=table.getSelectedRow();
					dispose();
				}
			});
			okButton.setActionCommand("OK");
			// Enter triggers OK, but has no effect while the button is still disabled.
			getRootPane().setDefaultButton(okButton);
			
			JLabel lblDirection = new JLabel("<html>During discovery, <b>more than one coax segment was detected</b>.<br>Please select the node on the desired coax segment. You will be able to configure that node and the other nodes connected to it by a coaxial link.<br><br>The list shows the details for each discovered node:");
			lblDirection.setFont(new Font("Tahoma", Font.PLAIN, 12));
			lblDirection.setBounds(10, 11, 494, 101);
			panel.add(lblDirection);
			
			
			
			JScrollPane scrollPane = new JScrollPane();
			scrollPane.setBounds(10, 116, 494, 168);
			panel.add(scrollPane);
			
			
			
			table = new JTable();
			table.setModel(new DefaultTableModel(
					new Object[][] {},
				new String[] {
					"MAC", "Type", "Name"
				}
			) {
				boolean[] columnEditables = new boolean[] {
					false, false, false
				};
				public boolean isCellEditable(int row, int column) {
					
					return columnEditables[column];
				}
			});
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			table.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
				      // The consumed check keeps one double-click from being handled twice. The
				      // first click of the pair has already selected the row that is then read.
				      if(e.getClickCount() == 2 && !e.isConsumed()) {
				        e.consume();
				        // double click selects the node like the OK button
				        ok=true;
						cancel=false;
						selected=table.getSelectedRow();
						dispose();
				      }
				}
			});
			table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				@Override
				public void valueChanged(ListSelectionEvent e) {
					// Any selection change enables OK, and nothing disables it again.
					okButton.setEnabled(true);	
				}
			});
			scrollPane.setViewportView(table);
			
			for (NamedDekDevice ndd : peerLineMemberList) {
				DekDevice dekDevice = ndd.getDekDevice();
				// The type code is looked up from the device's MAC address.
				String code = DigitalDriftDeviceType.lookupByMacAddress(dekDevice.mac).getCode();
				addRow(dekDevice.getMacAsString(), code, ndd.getName());
			}
		}
	}
	/**
	 * A null name is shown as "<not named>", so every row has text in all three columns.
	 */
	void addRow(String mac, String type, String name) {
		((DefaultTableModel)table.getModel()).addRow(new Object[]{mac,type,(name==null?"<not named>":name)});
	}
}
