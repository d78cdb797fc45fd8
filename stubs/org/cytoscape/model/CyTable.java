/* Stand-in for the Cytoscape 3 API, which no registry here serves: only the members this app calls. */
package org.cytoscape.model;

import java.util.Collection;
import java.util.List;

public interface CyTable {
	String getTitle();

	CyColumn getPrimaryKey();

	/** Returns null for a column the table lacks. */
	CyColumn getColumn(String columnName);

	Collection<CyColumn> getColumns();

	<T> void createColumn(String columnName, Class<? extends T> type, boolean isImmutable);

	void deleteColumn(String columnName);

	/** Returns the row of that primary key, creating it when it is missing. */
	CyRow getRow(Object primaryKey);

	List<CyRow> getAllRows();

	Collection<CyRow> getMatchingRows(String columnName, Object value);

	boolean deleteRows(Collection<?> primaryKeys);
}
