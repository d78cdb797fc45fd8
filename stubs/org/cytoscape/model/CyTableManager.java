/* Stand-in for the Cytoscape 3 API, which no registry here serves: only the members this app calls. */
package org.cytoscape.model;

import java.util.Set;

public interface CyTableManager {
	void addTable(CyTable table);

	Set<CyTable> getAllTables(boolean includePrivate);
}
