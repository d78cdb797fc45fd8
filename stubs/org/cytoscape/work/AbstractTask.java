/* Stand-in for the Cytoscape 3 API, which no registry here serves: only the members this app calls. */
package org.cytoscape.work;

public abstract class AbstractTask implements Task {
	protected boolean cancelled = false;

	@Override
	public void cancel() {
		cancelled = true;
	}
}
