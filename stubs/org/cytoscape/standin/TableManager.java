/* Stand-in for Cytoscape, which no registry here serves: a plain working implementation of its API. */
package org.cytoscape.standin;

import java.util.LinkedHashSet;
import java.util.Set;

import org.cytoscape.model.CyTable;
import org.cytoscape.model.CyTableManager;

public class TableManager implements CyTableManager {
	private final Set<CyTable> tables = new LinkedHashSet<CyTable>();

	@Override
	public void addTable(CyTable table) {
		tables.add(table);
	}

	@Override
	public Set<CyTable> getAllTables(boolean includePrivate) {
		return new LinkedHashSet<CyTable>(tables);
	}
}
