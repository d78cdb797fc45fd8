/* Stand-in for the Cytoscape 3 API, which no registry here serves: only the members this app calls. */
package org.cytoscape.model;

import java.util.List;

public interface CyNetwork {
	String NAME = "name";

	CyTable getDefaultNodeTable();

	List<CyNode> getNodeList();
}
