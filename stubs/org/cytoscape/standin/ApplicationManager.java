/* Stand-in for Cytoscape, which no registry here serves: a plain working implementation of its API. */
package org.cytoscape.standin;

import org.cytoscape.application.CyApplicationManager;
import org.cytoscape.model.CyNetwork;

public class ApplicationManager implements CyApplicationManager {
	private CyNetwork currentNetwork;

	@Override
	public CyNetwork getCurrentNetwork() {
		return currentNetwork;
	}

	@Override
	public void setCurrentNetwork(CyNetwork network) {
		currentNetwork = network;
	}
}
