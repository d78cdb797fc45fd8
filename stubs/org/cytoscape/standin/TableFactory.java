/* Stand-in for Cytoscape, which no registry here serves: a plain working implementation of its API. */
package org.cytoscape.standin;

import org.cytoscape.model.CyTable;
import org.cytoscape.model.CyTableFactory;

public class TableFactory implements CyTableFactory {
	@Override
	public CyTable createTable(String title, String primaryKey, Class<?> primaryKeyType, boolean pub, boolean isMutable) {
		return new Table(title, primaryKey, primaryKeyType);
	}
}
