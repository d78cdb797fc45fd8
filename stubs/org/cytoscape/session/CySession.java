/* Stand-in for the Cytoscape 3 API, which no registry here serves: only the members this app calls. */
package org.cytoscape.session;

import java.util.Set;

import org.cytoscape.model.CyTableMetadata;

public final class CySession {
	private final Set<CyTableMetadata> tables;

	public CySession(Set<CyTableMetadata> tables) {
		this.tables = tables;
	}

	public Set<CyTableMetadata> getTables() {
		return tables;
	}
}
