package gui;

import javax.swing.JPopupMenu;

/**
 * Popup menu of the node table in JDialogNodeSelect; it has no items yet.
 */
public class JPopupMenuNodeSelectTable extends JPopupMenu {
	private static final long serialVersionUID = 1L;
}
