/* Stand-in for Cytoscape, which no registry here serves: a plain working implementation of its API. */
package org.cytoscape.standin;

import java.util.ArrayList;
import java.util.List;

import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.subnetwork.CyRootNetwork;

/** A root network, named after its base network. */
public class RootNetwork implements CyRootNetwork {
	private final List<CyNetwork> subNetworks = new ArrayList<CyNetwork>();

	public RootNetwork(CyNetwork baseNetwork) {
		subNetworks.add(baseNetwork);
	}

	public void addSubNetwork(CyNetwork network) {
		subNetworks.add(network);
	}

	@Override
	public List<CyNetwork> getSubNetworkList() {
		return new ArrayList<CyNetwork>(subNetworks);
	}

	@Override
	public CyNetwork getBaseNetwork() {
		return subNetworks.get(0);
	}

	@Override
	public String toString() {
		return getBaseNetwork().toString();
	}
}
