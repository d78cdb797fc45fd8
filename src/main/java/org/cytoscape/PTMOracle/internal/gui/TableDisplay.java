package org.cytoscape.PTMOracle.internal.gui;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A TableDisplay is a JTable whose rows can be removed.
 */
public class TableDisplay extends JTable {

    private static final long serialVersionUID = 6612907542143165318L;

    public TableDisplay(DefaultTableModel model) {
        super(model);
    }

    /**
     * Removes the row of that model index.
     */
    public void removeRow(int rowIndex) {
        ((DefaultTableModel) getModel()).removeRow(rowIndex);
    }
}
