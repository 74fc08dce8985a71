/*
 * Renders table cells with one shared check box for Boolean values and one shared text renderer
 * for all other values, then colours the row text by its mark. Rows are marked through the add
 * methods, each of which repaints the table. A row in the set group is drawn blue, a row only in
 * the modified group red, and an unmarked row in the table's own foreground.
 */
package gui;

import java.awt.Color;
import java.awt.Component;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Draws Boolean cells as check boxes and String cells as text, modified rows red and set rows
 * blue (blue wins over red).
 */
public class AdvancedTableCellRenderer implements TableCellRenderer {
	private JTable table;
	/**
	 * Both components are reused for every cell, so each call must set every property it changes.
	 */
	private JCheckBox checkBox=new JCheckBox();
	private DefaultTableCellRenderer text=new DefaultTableCellRenderer();
	private Set<Integer> modifiedRows=new HashSet<Integer>();
	private Set<Integer> setRows=new HashSet<Integer>();

	public AdvancedTableCellRenderer(JTable table) {
		this.table=table;
		checkBox.setHorizontalAlignment(SwingConstants.CENTER);
	}
	public void addModifiedRow(int row) {
		modifiedRows.add(row);
		table.repaint();
	}
	public void addSetRow(int row) {
		setRows.add(row);
		table.repaint();
	}
	/**
	 * Clears both marks, so the row falls back to the table's foreground.
	 */
	public void addConstantRow(int row) {
		modifiedRows.remove(row);
		setRows.remove(row);
		table.repaint();
	}
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component c;
		if (value instanceof Boolean) {
			checkBox.setSelected((Boolean)value);
			// The check box is not painted by the default renderer, so the selection background is
			// applied here by hand.
			checkBox.setBackground(isSelected?table.getSelectionBackground():table.getBackground());
			c=checkBox;
		} else
			c=text.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Set is tested first. For example, a row in both sets is drawn blue. The final else
		// resets the shared component so a colour from an earlier row does not carry over.
		if (setRows.contains(row))
			c.setForeground(Color.BLUE);
		else if (modifiedRows.contains(row))
			c.setForeground(Color.RED);
		else
			c.setForeground(table.getForeground());
		return c;
	}
}
