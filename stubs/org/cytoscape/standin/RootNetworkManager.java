/* Stand-in for Cytoscape, which no registry here serves: a plain working implementation of its API. */
package org.cytoscape.standin;

import java.util.ArrayList;
import java.util.List;

import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.subnetwork.CyRootNetwork;
import org.cytoscape.model.subnetwork.CyRootNetworkManager;

public class RootNetworkManager implements CyRootNetworkManager {
	private final List<CyRootNetwork> roots = new ArrayList<CyRootNetwork>();

	public void addRootNetwork(CyRootNetwork root) {
		roots.add(root);
	}

	@Override
	public CyRootNetwork getRootNetwork(CyNetwork network) {
		for (CyRootNetwork root : roots) {
			if (root.getSubNetworkList().contains(network)) {
				return root;
			}
		}
		return null;
	}
}
