package org.cytoscape.PTMOracle.internal.gui.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.cytoscape.PTMOracle.internal.gui.TableDisplay;

/**
 * A RemoveButtonListener is used to remove
 * rows from a TableDisplay.
 * 
 * 
 */
public class RemoveButtonListener implements ActionListener {

    // fields
    private TableDisplay table;


    /**
     * Constructs a RemoveButtonListener for the specified table.
     * 
     * @param table the TableDisplay containing the remove JButton
     */
    public RemoveButtonListener(TableDisplay table) {
        this.table = table;
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        // The selected row is a view index. It is converted to a model index so the right row is
        // removed when the table is sorted or filtered.
        int selectedRowIndex = table.getSelectedRow();
        int rowIndex = table.convertRowIndexToModel(selectedRowIndex);
        table.removeRow(rowIndex);
    }
}
