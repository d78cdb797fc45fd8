/* Stand-in for the Cytoscape 3 API, which no registry here serves: only the members this app calls. */
package org.cytoscape.model.events;

import org.cytoscape.model.CyNetwork;

public final class NetworkAboutToBeDestroyedEvent {
	private final CyNetwork network;

	public NetworkAboutToBeDestroyedEvent(CyNetwork network) {
		this.network = network;
	}

	public CyNetwork getNetwork() {
		return network;
	}
}
