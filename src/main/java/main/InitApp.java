/*
 * Loads a name=value configuration file, finds the nodes on the network, lets the user pick one
 * when there are several, and opens a dialog that lists each file entry beside the node's current
 * value. The shared top frame is created first because the error messages and other dialogs are
 * placed over it. Any failure along the way shows an error and ends the process.
 */
package main;

import conversion.convert;

import deklib.DekParameter;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import gui.JDialogLoadConfigurationFile;
import gui.JDialogNodeSelect;

import network.MarvellNet;
import network.NamedDekDevice;
import network.SctDevice;

/**
 * Start: java main.InitApp FILE, FILE being the configuration file (name=value lines) to compare
 * with the chosen node.
 */
public class InitApp {
	public static JFrame top;

	public static void main(String[] args) {
		top = new JFrame("Coax Configurator");
		top.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		top.setBounds(50, 50, 600, 400);
		Properties cfg = new Properties();
		// end exits the process, so the code below it never runs without an argument.
		if (args.length == 0)
			end("Usage: InitApp <configuration file>");
		try (Reader r = new FileReader(args[0])) {
			cfg.load(r);
		} catch (IOException e) {
			end("Cannot read the configuration file "+args[0]+":\n"+e.getMessage());
		}
		top.setVisible(true);

		List<NamedDekDevice> nodes = MarvellNet.discover();
		if (nodes.isEmpty())
			end("No coax node was found.");
		// With exactly one node no selection dialog is shown, and index 0 is used.
		int chosen = 0;
		if (nodes.size() > 1) {
			JDialogNodeSelect dlgSelect = new JDialogNodeSelect(nodes);
			dlgSelect.setLocationRelativeTo(top);
			dlgSelect.setVisible(true);
			chosen = dlgSelect.selected;
		}
		NamedDekDevice node = nodes.get(chosen);
		SctDevice device = new SctDevice(node.getDekDevice());
		JDialogLoadConfigurationFile dlg = new JDialogLoadConfigurationFile("Configuration file "+args[0]+" on "+node.getDekDevice().getMacAsString(), device);
		for (String[] row : convert.hashTableToArray(cfg)) {
			DekParameter current = device.getConfiglayer(row[0]);
			// The current value is shown as empty when the node gives no value for that name. The
			// wanted value is read back from the file by the same key.
			dlg.addRow(row[0], (current == null ? "" : current.value), cfg.getProperty(row[0]));
		}
		dlg.setLocationRelativeTo(top);
		dlg.setVisible(true);
	}

	private static void end(String message) {
		JOptionPane.showMessageDialog(top, message, "Coax Configurator", JOptionPane.ERROR_MESSAGE);
		System.exit(1);
	}
}
