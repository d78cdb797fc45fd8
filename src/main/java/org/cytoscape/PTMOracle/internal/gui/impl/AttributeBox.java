/*
 * Fills a combo box with the node table column names of whichever network is current when the box
 * is built or refreshed.
 */
package org.cytoscape.PTMOracle.internal.gui.impl;

import javax.swing.JComboBox;

import org.cytoscape.PTMOracle.internal.util.AppServices;
import org.cytoscape.model.CyColumn;
import org.cytoscape.model.CyNetwork;

/**
 * An AttributeBox lists the column names of the current network's node table.
 */
public class AttributeBox extends JComboBox<String> {

    private static final long serialVersionUID = -1796531848306734622L;

    public AttributeBox() {
        updateList();
    }

    public void updateList() {
        // Cleared first so a refresh replaces the names rather than appending to them; with no
        // current network the box stays empty and getCurrItem returns null.
        removeAllItems();
        CyNetwork network = AppServices.getAppMgr().getCurrentNetwork();
        if (network != null) {
            for (CyColumn column : network.getDefaultNodeTable().getColumns()) {
                addItem(column.getName());
            }
        }
    }

    public String getCurrItem() {
        return (String) getSelectedItem();
    }
}
