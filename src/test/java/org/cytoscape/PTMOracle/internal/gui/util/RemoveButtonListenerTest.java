/*
 * Checks that removing the selected row of a sorted table deletes the right model row.
 */
package org.cytoscape.PTMOracle.internal.gui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.table.DefaultTableModel;

import org.cytoscape.PTMOracle.internal.gui.TableDisplay;
import org.junit.jupiter.api.Test;

class RemoveButtonListenerTest {

    @Test
    void removesTheSelectedRowOfASortedTableFromItsModel() {
        DefaultTableModel model = new DefaultTableModel(new Object[][] {{"b"}, {"a"}, {"c"}}, new Object[] {"name"});
        TableDisplay table = new TableDisplay(model);
        table.setAutoCreateRowSorter(true);
        // The ascending sort puts "a" at view row 0, though it is model row 1, so the listener
        // must map the view index to the model index before removing; otherwise "b" would go.
        table.getRowSorter().toggleSortOrder(0);
        table.setRowSelectionInterval(0, 0);

        new RemoveButtonListener(table).actionPerformed(null);

        assertEquals(2, model.getRowCount());
        assertEquals("b", model.getValueAt(0, 0));
        assertEquals("c", model.getValueAt(1, 0));
    }
}
