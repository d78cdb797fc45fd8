/* Stand-in for the Cytoscape 3 API, which no registry here serves: only the members this app calls. */
package org.cytoscape.model.events;

public interface NetworkAboutToBeDestroyedListener {
	void handleEvent(NetworkAboutToBeDestroyedEvent e);
}
