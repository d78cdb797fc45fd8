/* Stand-in for Cytoscape, which no registry here serves: a plain working implementation of its API. */
package org.cytoscape.standin;

import org.cytoscape.work.TaskIterator;
import org.cytoscape.work.TaskManager;
import org.cytoscape.work.TaskMonitor;

/** Runs each task of an iterator in turn, on the caller's thread; a failing task stops the rest. */
public class TaskRunner implements TaskManager<Object, Object> {
	@Override
	public void execute(TaskIterator iterator) {
		TaskMonitor monitor = new TaskMonitor() {};
		try {
			while (iterator.hasNext()) {
				iterator.next().run(monitor);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
