/* Stand-in for the Cytoscape 3 API, which no registry here serves: only the members this app calls. */
package org.cytoscape.work;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

public final class TaskIterator {
	private final Deque<Task> tasks;

	public TaskIterator(Task... tasks) {
		this.tasks = new ArrayDeque<Task>(Arrays.asList(tasks));
	}

	public boolean hasNext() {
		return !tasks.isEmpty();
	}

	public Task next() {
		return tasks.poll();
	}
}
