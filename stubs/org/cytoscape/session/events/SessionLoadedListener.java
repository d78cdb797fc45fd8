/* Stand-in for the Cytoscape 3 API, which no registry here serves: only the members this app calls. */
package org.cytoscape.session.events;

public interface SessionLoadedListener {
	void handleEvent(SessionLoadedEvent e);
}
