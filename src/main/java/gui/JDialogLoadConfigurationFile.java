/*
 * A modal dialog that lists the parameters from a configuration file, each with its node value and
 * file value. It lets the user choose which parameters to write to the device and writes them.
 * Callers fill it row by row through addRow, which also tells the shared renderer tableFormat
 * whether each row differs, keeping cnt equal to the model row index. Ticking Set or editing New
 * Value marks rows for sending. Apply passes the ticked name/value pairs to applyChanges, which
 * sends them to the device on a worker thread while a wait dialog shows progress.
 */
package gui;

import deklib.DekParameter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import main.InitApp;

import network.MarvellNet;
import network.SctDevice;

import resources.ParseHtmlDescription;

public class JDialogLoadConfigurationFile extends JDialog {
	/**
	 * Set to true only by Apply when at least one row was ticked. Cancel sets it false, and
	 * closing the window leaves it unchanged.
	 */
	boolean result;
	
	private JPanel contentPane;
	private JTable table;
	/**
	 * Row index handed to the renderer. It matches the model row only while rows are added solely
	 * through addRow.
	 */
	private int cnt=0;
	JDialogWait dlgWait;
	AdvancedTableCellRenderer tableFormat;
	SctDevice device;

	/**
	 * Create the dialog.
	 */
	public JDialogLoadConfigurationFile(String title,SctDevice device) {
		super(InitApp.top);
		setModal(true);
		this.device = device;
		setTitle(title);
		setMinimumSize(new Dimension(670, 400));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setBounds(100, 100, 850, 600);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(new BorderLayout(0, 0));

		
		/* NORTH PANEL */
		JPanel panel = new JPanel();
		panel.setBorder(new CompoundBorder(new LineBorder(Color.GRAY), new EmptyBorder(5, 5, 5, 5)));
		panel.setBackground(new Color(250,250,210));
		contentPane.add(panel, BorderLayout.NORTH);
		panel.setLayout(new BorderLayout(0, 0));
		
		JLabel lblDirection = new JLabel("<html>The table only shows parameters included in the configuration file. Each row is a different parameter.<br>\r\n"
				+ "If the row is <font color=red><b>red</b></font>, the parameter in the configuration file has a different value than the current value in the node.<br>\r\n"
				+ "<b>Current value</b> is the current value in the node. <b>New value</b> is the value to be set.<br>\r\n"
				+ "Double-click <b>New value</b> to edit it. Row color will change to <font color=blue><b>blue</b></font> to indicate that this row has been edited.<br>\r\n"
				+ "Double-click <b>Parameter</b> to see a description of the parameter.<br>\r\n"
				+ "Click <b>Apply Selected Changes</b> to apply the configuration.<br>\r\n"
				+ "The <b>Set</b> mark indicates if the value will be set or not. The <b>R/W</b> mark indicates if the parameter can be changed.");
		lblDirection.setVerticalAlignment(SwingConstants.TOP);
		lblDirection.setFont(new Font("Tahoma", Font.PLAIN, 12));
		panel.add(lblDirection, BorderLayout.WEST);
		
		/* CENTER PANEL */
		JScrollPane scrollPane = new JScrollPane();
		contentPane.add(scrollPane, BorderLayout.CENTER);

	
		table = new JTable();
		table.setColumnSelectionAllowed(true);
		table.setCellSelectionEnabled(true);
		table.setGridColor(Color.LIGHT_GRAY);
		table.setModel(new DefaultTableModel(
			new Object[][] {},
			new String[] {
				"Set","R/W","Parameter","Current Value","New Value"
			}
		) {
			Class[] columnTypes = new Class[] {Boolean.class,Boolean.class,String.class, String.class,String.class };
			public Class getColumnClass(int columnIndex) {
				return columnTypes[columnIndex];
			}
			boolean[] columnEditables = new boolean[] {
					false,false,false,false,true
			};
			// A row can be edited only when its R/W column is true, and then only in New Value
			// (column 4). Read-only rows are fully locked.
			public boolean isCellEditable(int row, int column) {
				if ((Boolean)table.getValueAt(row, 1)==true)
					return columnEditables[column];
				else {
					return false;
				}
			}
		});
		scrollPane.setViewportView(table);
		table.getColumnModel().getColumn( 0 ).setMaxWidth( 40 );
		table.getColumnModel().getColumn( 1 ).setMaxWidth( 40 );
		tableFormat =new AdvancedTableCellRenderer(table);
		table.setDefaultRenderer(Boolean.class, tableFormat);
		table.setDefaultRenderer(String.class, tableFormat);
		//increase row height by 6 pixels for better display
		table.setRowHeight(table.getFontMetrics(table.getFont()).getHeight()+6);
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				Point p = e.getPoint();
				final int rowindex=table.rowAtPoint(p);
				final int colindex=table.columnAtPoint(p);
				// A press on the Set column toggles it: off always, on only for R/W rows, with the
				// renderer told through addSetRow. The double-click test is reached only for other
				// columns, so double-clicking Parameter (column 2) opens its help.
				if (e.getClickCount()>=1) {
					if (colindex==0) {
						if (table.getValueAt(rowindex, 0)!=null) {
							if ((Boolean)table.getValueAt(rowindex, 0)==true) {
								table.setValueAt(false, rowindex, 0);
							}
							else if ((Boolean)table.getValueAt(rowindex, 1)==true) {
								table.setValueAt(true, rowindex, 0);
								tableFormat.addSetRow(rowindex);
							}
						}
					} 
					else if (e.getClickCount()>=2) {
						if (colindex==2) {
							//open parameter help dialog
							JDialogParameterHelp dlg=new JDialogParameterHelp(InitApp.top,(String)table.getValueAt(rowindex, colindex));
							dlg.setLocationRelativeTo(null);
							dlg.setVisible(true);
						}
					}
				}
			}
		});
		
		// Only events for column 4 (an edited New Value) tick Set and mark the row. The setValueAt
		// on column 0 fires an event for column 0, so it does not re-enter. Row inserts from
		// addRow report all columns and are ignored too.
		TableModelListener changeListener = new TableModelListener() {
			   public void tableChanged(TableModelEvent e) {
			      if (e.getColumn() ==4){
			    	  tableFormat.addSetRow(e.getFirstRow());
			    	  table.setValueAt(true, e.getFirstRow(), 0);
			      }
			   }
			};
		table.getModel().addTableModelListener(changeListener);
		
		
		/* SOUTH PANEL (button bar) */
		JPanel buttonPane = new JPanel();
		contentPane.add(buttonPane, BorderLayout.SOUTH);
		
		JButton applyButton = new JButton("Apply Selected Changes");
		applyButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
		applyButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				result=applyChanges();
				dispose();
			}
		});
		
		
		JButton selectAllButton = new JButton("Select All");
		selectAllButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
		selectAllButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Select All ticks Set only on rows whose R/W flag is true, so read-only
				// parameters are never sent.
				for (int i=0;i<table.getRowCount();i++) {
					if ((Boolean)table.getValueAt(i, 1)==true) {
						table.setValueAt(true, i, 0);
					}
				}
			}
		});
		buttonPane.add(selectAllButton);
		
		JButton selectNoneButton = new JButton("Unselect All");
		selectNoneButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
		selectNoneButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Unselect All clears Set on every row, read-only or not.
				for (int i=0;i<table.getRowCount();i++) {
					table.setValueAt(false, i, 0);
				}	
			}
		});
		buttonPane.add(selectNoneButton);
		
		JSeparator separator = new JSeparator();
		separator.setRequestFocusEnabled(false);
		separator.setPreferredSize(new Dimension(150, 2));
		buttonPane.add(separator);
		
		buttonPane.add(applyButton);
		
		JButton cancelButton = new JButton("Cancel");
		cancelButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				result=false;
				dispose();
			}
		});
		buttonPane.add(cancelButton);
	}
	
	/**
	 * Returns false without contacting the device when no row is ticked. Otherwise it returns true
	 * once the wait dialog is shown, which says changes were attempted, not that each one
	 * succeeded.
	 */
	protected boolean applyChanges() {
		if (getNamesList()!=null) {
			dlgWait=new JDialogWait("Coax Configurator","Applying changes. Please wait...",false);
			dlgWait.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			new Thread(new Runnable() {
				public void run() {
					DekParameter par;
					// The names and values are re-read here. Both lists walk the rows in the same
					// order, so index i pairs a name with its value.
					String[] namesList=getNamesList();
					String[] valuesList=getValuesList();
					for (int i=0;i<namesList.length;i++) {
						dlgWait.setMessage("<html>Applying changes. Please wait...<br><b>"+namesList[i]);
						// Sends one parameter with MarvellNet.cfgPassword. A reply whose value is
						// exactly "OK" counts as success.
						par=device.setConfiglayer(MarvellNet.cfgPassword, namesList[i], valuesList[i]);
						// Stays YES_OPTION when the device answers "OK", so the loop continues. A null
						// reply means no response. Answering No stops the remaining parameters.
						int ans=JOptionPane.YES_OPTION;
						if (par==null)
							ans=JOptionPane.showConfirmDialog(InitApp.top,"Set failed! No response when setting parameter:\n"+namesList[i]+"\n\nContinue with the rest of parameters?", "Coax Configurator Error", JOptionPane.YES_NO_OPTION);
						else if (!par.value.contentEquals("OK"))
							ans=JOptionPane.showConfirmDialog(InitApp.top,"Set failed! Error setting parameter:\n"+par.name+"\n\nContinue with the rest of parameters?", "Coax Configurator Error", JOptionPane.YES_NO_OPTION);
						
						
						// Stopping here skips the progress update and goes straight to hiding the
						// wait dialog.
						if (ans==JOptionPane.NO_OPTION) 
							break;
						// Multiplies before dividing so integer division keeps the percentage.
						// With three parameters the bar reads 33, 66, then 100.
						dlgWait.setProgress(100*(i+1)/namesList.length);
					}
					dlgWait.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					dlgWait.setVisible(false);
				}
			}).start();
			dlgWait.setVisible(true);
			return true;
		}
		return false;
	}
	/**
	 * Counts the ticked rows first to size the array, then collects the Parameter column (2) in
	 * model row order. Returns null when nothing is ticked, which applyChanges uses as its
	 * "nothing to do" check.
	 */
	private String[] getNamesList() {
		String[] parameters=null;
		int cnt=0;
		for (int i=0;i<table.getModel().getRowCount();i++) {
			if ((Boolean)table.getModel().getValueAt(i, 0)==true)
				cnt++;
		}
		if (cnt==0)
			return null;
		parameters=new String[cnt];
		int c=0;
		for (int i=0;i<table.getModel().getRowCount();i++) {
			if ((Boolean)table.getModel().getValueAt(i, 0)==true) {
				parameters[c]=(String)table.getModel().getValueAt(i, 2);
				c++;
			}
		}
		return parameters;
	}
	private String[] getValuesList() {
		String[] values=null;
		int cnt=0;
		for (int i=0;i<table.getModel().getRowCount();i++) {
			if ((Boolean)table.getModel().getValueAt(i, 0)==true)
				cnt++;
		}
		if (cnt==0)
			return null;
		values=new String[cnt];
		int c=0;
		for (int i=0;i<table.getModel().getRowCount();i++) {
			if ((Boolean)table.getModel().getValueAt(i, 0)==true) {
				values[c]=(String)table.getModel().getValueAt(i, 4);
				c++;
			}
		}
		return values;
	}
	public void addRow(String p,String valCur,String valNew) {
		Object[] obj=new Object[5];
		// Set starts ticked only when the values differ and the parameter is editable. For
		// example, current "10" and new "20" on an R/W parameter is ticked, while equal values are
		// never ticked.
		if (valCur.contentEquals(valNew))
			obj[0]=false;
		else if (ParseHtmlDescription.isEditable(p))
			obj[0]=true;
		else
			obj[0]=false;
		obj[1]=ParseHtmlDescription.isEditable(p);
		obj[2]=p;
		obj[3]=valCur;
		obj[4]=valNew;
		
		((DefaultTableModel)table.getModel()).addRow(obj);
		// The renderer is keyed by cnt, so this must run after the model insert and before cnt is
		// incremented.
		if (!valCur.contentEquals(valNew))
			tableFormat.addModifiedRow(cnt);
		else
			tableFormat.addConstantRow(cnt);
		cnt++;
	
		
	}
}
