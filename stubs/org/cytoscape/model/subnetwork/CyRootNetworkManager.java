/* Stand-in for the Cytoscape 3 API, which no registry here serves: only the members this app calls. */
package org.cytoscape.model.subnetwork;

import org.cytoscape.model.CyNetwork;

public interface CyRootNetworkManager {
	CyRootNetwork getRootNetwork(CyNetwork network);
}
