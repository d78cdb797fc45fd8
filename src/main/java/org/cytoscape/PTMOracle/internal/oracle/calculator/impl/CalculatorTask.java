/*
 * Runs as a task that builds a new CalculatorMenu and queues it on the Swing event thread unless
 * the menu reports it is already open.
 */
package org.cytoscape.PTMOracle.internal.oracle.calculator.impl;

import javax.swing.SwingUtilities;

import org.cytoscape.work.AbstractTask;
import org.cytoscape.work.TaskManager;
import org.cytoscape.work.TaskMonitor;

/**
 * The CalculatorTask is used to initiate the
 * CalculatorMenu.
 * 
 * 
 */
public class CalculatorTask extends AbstractTask {

    private final TaskManager<?, ?> taskMgr;
    private CalculatorMenu menu;


    public CalculatorTask(TaskManager<?, ?> taskMgr) {
        this.taskMgr = taskMgr;
    }

    @Override
    public void run(TaskMonitor monitor) {
        menu = new CalculatorMenu(taskMgr);
        if (!menu.isMenuOpened()) {
            // Hands the menu to invokeLater, which runs it on the event dispatch thread.
            SwingUtilities.invokeLater(menu);
        }
    }
}
