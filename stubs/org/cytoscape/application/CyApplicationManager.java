/* Stand-in for the Cytoscape 3 API, which no registry here serves: only the members this app calls. */
package org.cytoscape.application;

import org.cytoscape.model.CyNetwork;

public interface CyApplicationManager {
	CyNetwork getCurrentNetwork();

	void setCurrentNetwork(CyNetwork network);
}
