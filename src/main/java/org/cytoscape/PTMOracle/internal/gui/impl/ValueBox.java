/*
 * Fills a combo box with the distinct non-null values of the chosen node table column, refreshed
 * each time the column is set.
 */
package org.cytoscape.PTMOracle.internal.gui.impl;

import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComboBox;

import org.cytoscape.PTMOracle.internal.util.AppServices;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyRow;

/**
 * A ValueBox lists the distinct values, as text, of one column of the current network's node
 * table.
 */
public class ValueBox extends JComboBox<String> {

    private static final long serialVersionUID = 3470906722906153020L;

    private String currAttribute;

    public void setCurrAttribute(String attribute) {
        currAttribute = attribute;
        updateList();
    }

    public void updateList() {
        removeAllItems();
        CyNetwork network = AppServices.getAppMgr().getCurrentNetwork();
        // No current network, or no column chosen, leaves the box empty.
        if (network == null || currAttribute == null) {
            return;
        }
        // A TreeSet drops repeats and sorts by text, so the numbers 9 and 10 appear as "10" before
        // "9".
        Set<String> values = new TreeSet<String>();
        for (CyRow row : network.getDefaultNodeTable().getAllRows()) {
            // Rows with no value in the column are skipped.
            Object value = row.getRaw(currAttribute);
            if (value != null) {
                values.add(value.toString());
            }
        }
        for (String value : values) {
            addItem(value);
        }
    }

    public String getCurrItem() {
        return (String) getSelectedItem();
    }
}
