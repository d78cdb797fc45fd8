/* Stand-in for the Cytoscape 3 API, which no registry here serves: only the members this app calls. */
package org.cytoscape.model;

import java.util.Map;

public interface CyRow {
	Object getRaw(String columnName);

	<T> void set(String columnName, T value);

	/** The values this row holds, by column name. */
	Map<String, Object> getAllValues();
}
