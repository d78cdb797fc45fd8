/*
 * Shows a CalculatorPanel in a menu window and, when the primary button is pressed, builds a
 * Calculator for the current network and hands it to the task manager. initialise creates the
 * panel, paint adds it and setListeners wires its buttons, so initialise must run before the other
 * two, which both dereference calculatorPanel. The selected tab picks the mode: tab 0 passes a
 * feature type with a null mod type, tab 1 the reverse, and Calculator counts features exactly
 * when the feature type is non-null.
 */
package org.cytoscape.PTMOracle.internal.oracle.calculator.impl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.NoSuchElementException;

import org.cytoscape.PTMOracle.internal.gui.AbstractMenu;
import org.cytoscape.PTMOracle.internal.gui.util.CloseButtonListener;
import org.cytoscape.work.TaskIterator;
import org.cytoscape.work.TaskManager;

/**
 * A CalculatorMenu contains a calculator panel to allow the
 * user to specify the type of feature to search for.
 * 
 * 
 */
public class CalculatorMenu extends AbstractMenu {

    private static final long serialVersionUID = 4996702710678148691L;

    // fields
    private final TaskManager<?, ?> taskMgr;
    /**
     * Null until initialise runs.
     */
    private CalculatorPanel calculatorPanel;


    public CalculatorMenu(TaskManager<?, ?> taskMgr) {
        this.taskMgr = taskMgr;
    }

    @Override
    public String getMenuTitle() {
        return "Count Features";
    }

    @Override
    public void initialise() {
        calculatorPanel = new CalculatorPanel();
    }

    @Override
    public void paint() {
        this.add(calculatorPanel);
    }

    @Override
    public void setListeners() {
        calculatorPanel.getPrimaryButton().addActionListener(new PrimaryListener());
        // CloseButtonListener casts this menu's GUI component to AbstractMenu and disposes it.
        calculatorPanel.getCloseButton().addActionListener(new CloseButtonListener(this));
    }

    private class PrimaryListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // Tab 0 counts feature types and tab 1 counts modification types.
            int tabIndex = calculatorPanel.getTabbedPane().getSelectedIndex();
            if (tabIndex == 0) {

                // create a calculator task based on the selected panel
                // constraints
                if (isNetworkValid(getCurrNetwork()) &&
                                isFeatureTypeValid(calculatorPanel.getSelectedFeatureType()))
                {
                    // A non-null feature type makes Calculator count features and write them to a
                    // column named TotalNumberOf followed by the type and s.
                    Calculator calculator = new Calculator(getOracle(), getCurrNetwork(),
                                                           calculatorPanel.getSelectedFeatureType(), null);
                    // execute calculator
                    taskMgr.execute(new TaskIterator(calculator));
                    // Disposes only after both checks pass; if validation fails, nothing runs and
                    // the menu stays open.
                    dispose();
                }
            } else if (tabIndex == 1) {
                // create a calculator task based on the selected panel
                // constraints
                if (isNetworkValid(getCurrNetwork()) &&
                                isModTypeValid(calculatorPanel.getSelectedModType()))
                {
                    // With a null feature type, Calculator counts modifications and names its
                    // column NumberOf followed by the mod type and Mods.
                    Calculator calculator = new Calculator(getOracle(), getCurrNetwork(),
                                                           null, calculatorPanel.getSelectedModType());
                    // execute calculator
                    taskMgr.execute(new TaskIterator(calculator));
                    dispose();
                }
            } else {
                // Any tab index other than 0 or 1 ends in this exception.
                throw new NoSuchElementException("No such Tab!");
            }
        }
    }
}
