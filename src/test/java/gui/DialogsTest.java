/*
 * Drives the node selection and configuration dialogs against node files written into a temporary
 * folder. discover reads that folder through the deklib.nodes system property. The helpers at the
 * end walk the component tree to reach tables and buttons and read the rendered colours.
 */
package gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import deklib.DekDevice;
import network.MarvellNet;
import network.SctDevice;

class DialogsTest {
	/**
	 * JUnit gives each test a fresh empty folder, so the node files of one test are not seen by
	 * another.
	 */
	@TempDir
	Path nodes;

	@Test
	void nodeSelectListsDiscoveredNodesAndOkPicksTheSelectedRow() throws Exception {
		Files.writeString(nodes.resolve("02DD01000001"), "NodeName=Kitchen\nChannel=1200\n");
		// This MAC matches no known prefix and the file has no NodeName, so the row shows "?" and
		// "<not named>".
		Files.writeString(nodes.resolve("0A0000000002"), "Channel=1200\n");
		System.setProperty("deklib.nodes", nodes.toString());

		JDialogNodeSelect dlg = new JDialogNodeSelect(MarvellNet.discover());
		JTable table = find(dlg, JTable.class).get(0);
		assertEquals(2, table.getRowCount());
		assertEquals(List.of("02:DD:01:00:00:01", "ADP", "Kitchen"), row(table, 0, 3));
		assertEquals(List.of("0A:00:00:00:00:02", "?", "<not named>"), row(table, 1, 3));

		// Selecting the second row and pressing OK must leave index 1 in selected.
		table.setRowSelectionInterval(1, 1);
		button(dlg, "OK").doClick();
		assertEquals(1, dlg.selected);
	}

	@Test
	void configurationDialogMarksRowsAndApplySetsTheTickedValues() throws Exception {
		Path node = nodes.resolve("02DD01000001");
		Files.writeString(node, "NodeName=Kitchen\nChannel=1200\nFirmwareVersion=2.0.3\n");
		System.setProperty("deklib.nodes", nodes.toString());
		SctDevice device = new SctDevice(DekDevice.discover().get(0));

		JDialogLoadConfigurationFile dlg = new JDialogLoadConfigurationFile("test", device);
		dlg.addRow("NodeName", device.getConfiglayer("NodeName").value, "Kitchen");
		dlg.addRow("Channel", device.getConfiglayer("Channel").value, "1150");
		dlg.addRow("FirmwareVersion", device.getConfiglayer("FirmwareVersion").value, "2.1.0");
		// The columns checked are Set and R/W. A differing value ticks Set and turns the row red.
		// FirmwareVersion is read-only in the description table, so it is neither ticked nor
		// editable.
		JTable table = find(dlg, JTable.class).get(0);
		// Set, R/W
		assertEquals(List.of(false, true), row(table, 0, 2));
		assertEquals(List.of(true, true), row(table, 1, 2));
		assertEquals(List.of(false, false), row(table, 2, 2));
		// NodeName already matches the file value, so the row keeps the table's own foreground.
		assertEquals(table.getForeground(), foreground(table, 0));
		assertEquals(Color.RED, foreground(table, 1));
		assertEquals(Color.RED, foreground(table, 2));
		assertTrue(table.isCellEditable(1, 4));
		assertFalse(table.isCellEditable(2, 4));
		// Editing the value column puts the row in the set group, and blue overrides the red.
		table.setValueAt("1100", 1, 4);
		assertEquals(Color.BLUE, foreground(table, 1));

		// The click runs on the event thread, as Swing requires, and invokeAndWait blocks until
		// that click has been handled.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				button(dlg, "Apply Selected Changes").doClick();
			}
		});
		// The test polls every 50 ms, for at most 10 seconds, until the wait dialog closes, then
		// checks the node file.
		long deadline = System.currentTimeMillis() + 10000;
		while (dlg.dlgWait.isShowing() && System.currentTimeMillis() < deadline)
			Thread.sleep(50);
		assertFalse(dlg.dlgWait.isShowing(), "the wait dialog closes once the sets are done");
		Properties p = new Properties();
		p.load(Files.newBufferedReader(node));
		assertEquals("1100", p.getProperty("Channel"));
		assertEquals("Kitchen", p.getProperty("NodeName"));
		// FirmwareVersion keeps its old value because its row was not ticked.
		assertEquals("2.0.3", p.getProperty("FirmwareVersion"));
	}

	private static Color foreground(JTable table, int row) {
		// prepareRenderer runs the renderer for column 2 of the row, so the foreground it returns
		// is the colour actually drawn.
		return table.prepareRenderer(table.getCellRenderer(row, 2), row, 2).getForeground();
	}

	private static List<Object> row(JTable table, int row, int columns) {
		List<Object> values = new ArrayList<Object>();
		for (int c = 0; c < columns; c++)
			values.add(table.getValueAt(row, c));
		return values;
	}

	private static AbstractButton button(Container root, String text) {
		for (AbstractButton b : find(root, AbstractButton.class))
			if (text.equals(b.getText()))
				return b;
		throw new AssertionError("no button " + text);
	}

	/**
	 * Searches depth first and includes matches nested at any level inside other containers.
	 */
	private static <T> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}
}
