/*
 * Gives the task framework a one-task iterator holding a new CalculatorTask, passing on the task
 * manager that the resulting menu later uses to run the Calculator.
 */
package org.cytoscape.PTMOracle.internal.oracle.calculator.impl;

import org.cytoscape.work.AbstractTaskFactory;
import org.cytoscape.work.TaskIterator;
import org.cytoscape.work.TaskManager;

/**
 * The CalculatorTaskFactory defines a means for
 * constructing a CalculatorTask.
 * 
 * 
 */
public class CalculatorTaskFactory extends AbstractTaskFactory {

    private final TaskManager<?, ?> taskMgr;


    public CalculatorTaskFactory(TaskManager<?, ?> taskMgr) {
        this.taskMgr = taskMgr;
    }

    @Override
    public TaskIterator createTaskIterator() {
        // Each call creates a fresh CalculatorTask.
        return new TaskIterator(new CalculatorTask(taskMgr));
    }
}
