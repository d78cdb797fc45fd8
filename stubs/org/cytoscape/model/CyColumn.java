/* Stand-in for the Cytoscape 3 API, which no registry here serves: only the members this app calls. */
package org.cytoscape.model;

import java.util.List;

public interface CyColumn {
	String getName();

	/** A new list of each row's value, which the caller may change. */
	<T> List<T> getValues(Class<? extends T> type);
}
