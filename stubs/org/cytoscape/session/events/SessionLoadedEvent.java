/* Stand-in for the Cytoscape 3 API, which no registry here serves: only the members this app calls. */
package org.cytoscape.session.events;

import org.cytoscape.session.CySession;

public final class SessionLoadedEvent {
	private final CySession session;

	public SessionLoadedEvent(CySession session) {
		this.session = session;
	}

	public CySession getLoadedSession() {
		return session;
	}
}
