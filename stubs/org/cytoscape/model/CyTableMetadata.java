/* Stand-in for the Cytoscape 3 API, which no registry here serves: only the members this app calls. */
package org.cytoscape.model;

public interface CyTableMetadata {
	CyTable getTable();
}
