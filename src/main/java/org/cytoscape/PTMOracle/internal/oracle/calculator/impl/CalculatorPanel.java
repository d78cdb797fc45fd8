/*
 * Builds the Count window's content: two alphabetical single-choice lists of the Oracle's accepted
 * feature and modification types, each in its own tab, above the Count and Close buttons.
 * getTabbedPane and the two selection getters expose which tab is showing and what is picked in
 * each list.
 */
package org.cytoscape.PTMOracle.internal.oracle.calculator.impl;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;

import org.cytoscape.PTMOracle.internal.gui.AbstractPanel;
import org.cytoscape.PTMOracle.internal.oracle.core.impl.Oracle;
import org.cytoscape.PTMOracle.internal.util.AppServices;

/**
 * The CalculatorPanel lets the user pick a feature type (tab 0) or a
 * modification type (tab 1) to count.
 */
public class CalculatorPanel extends AbstractPanel {

    private static final long serialVersionUID = -6015950893786337541L;

    // fields
    private JTabbedPane tabbedPane;
    private JList<String> featureTypeList;
    private JList<String> modTypeList;
    private JButton closeButton;


    public CalculatorPanel() {
        super("Count");
        // Read from AppServices, so the activator must have stored the Oracle before this panel is
        // built.
        Oracle oracle = AppServices.getOracle();
        featureTypeList = createTypeList(oracle.getAcceptedFeatureSet());
        modTypeList = createTypeList(oracle.getAcceptedModificationSet());
        tabbedPane = new JTabbedPane();
        tabbedPane.addTab("Features", new JScrollPane(featureTypeList));
        tabbedPane.addTab("Modifications", new JScrollPane(modTypeList));
        closeButton = new JButton("Close");
        // Called last because it adds the components made above, which do not yet exist while the
        // parent's constructor runs.
        paint();
    }

    private JList<String> createTypeList(Set<String> types) {
        // Copied into a TreeSet so the names show in alphabetical order and the Oracle's own set
        // is not modified.
        JList<String> list = new JList<String>(new TreeSet<String>(types).toArray(new String[0]));
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return list;
    }

    @Override
    public void paint() {
        GridBagConstraints c = new GridBagConstraints();
        // Row 0 holds the tabs, which span both columns and take all spare space. Row 1 holds the
        // two buttons, one column each, with weighty 0 so they keep their height when the window
        // grows.
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 5, 5);
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 2;
        c.weightx = 1;
        c.weighty = 1;
        add(tabbedPane, c);
        c.gridy = 1;
        c.gridwidth = 1;
        c.weighty = 0;
        add(getPrimaryButton(), c);
        c.gridx = 1;
        add(closeButton, c);
    }

    public JTabbedPane getTabbedPane() {
        return tabbedPane;
    }

    public JButton getCloseButton() {
        return closeButton;
    }

    /**
     * Returns the picked feature type, or null when none is picked.
     */
    public String getSelectedFeatureType() {
        return featureTypeList.getSelectedValue();
    }

    /**
     * Returns the picked modification type, or null when none is picked.
     */
    public String getSelectedModType() {
        return modTypeList.getSelectedValue();
    }
}
