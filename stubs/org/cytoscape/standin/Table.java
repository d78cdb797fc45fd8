/* Stand-in for Cytoscape, which no registry here serves: a plain working implementation of its API. */
package org.cytoscape.standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.cytoscape.model.CyColumn;
import org.cytoscape.model.CyRow;
import org.cytoscape.model.CyTable;

/** A table that stores its rows by primary key, in the order they were made. */
public class Table implements CyTable {
	private final String title;
	private final String primaryKey;
	private final Map<String, Class<?>> columns = new LinkedHashMap<String, Class<?>>();
	private final Map<Object, Row> rows = new LinkedHashMap<Object, Row>();

	public Table(String title, String primaryKey, Class<?> primaryKeyType) {
		this.title = title;
		this.primaryKey = primaryKey;
		columns.put(primaryKey, primaryKeyType);
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public CyColumn getPrimaryKey() {
		return getColumn(primaryKey);
	}

	@Override
	public CyColumn getColumn(String columnName) {
		return columns.containsKey(columnName) ? new Column(columnName) : null;
	}

	@Override
	public Collection<CyColumn> getColumns() {
		List<CyColumn> list = new ArrayList<CyColumn>();
		for (String name : columns.keySet()) {
			list.add(new Column(name));
		}
		return list;
	}

	/**
	 * The isImmutable flag is ignored in this stub, so deleteColumn removes any column, the
	 * primary key included; in Cytoscape, deleting an immutable column throws
	 * IllegalArgumentException.
	 */
	@Override
	public <T> void createColumn(String columnName, Class<? extends T> type, boolean isImmutable) {
		if (columns.containsKey(columnName)) {
			throw new IllegalArgumentException("Column exists: " + columnName);
		}
		columns.put(columnName, type);
	}

	@Override
	public void deleteColumn(String columnName) {
		columns.remove(columnName);
		for (Row row : rows.values()) {
			row.values.remove(columnName);
		}
	}

	@Override
	public CyRow getRow(Object key) {
		return rows.computeIfAbsent(key, Row::new);
	}

	@Override
	public List<CyRow> getAllRows() {
		return new ArrayList<CyRow>(rows.values());
	}

	@Override
	public Collection<CyRow> getMatchingRows(String columnName, Object value) {
		List<CyRow> matching = new ArrayList<CyRow>();
		for (Row row : rows.values()) {
			if (Objects.equals(row.values.get(columnName), value)) {
				matching.add(row);
			}
		}
		return matching;
	}

	@Override
	public boolean deleteRows(Collection<?> keys) {
		return rows.keySet().removeAll(keys);
	}

	private class Row implements CyRow {
		private final Map<String, Object> values = new HashMap<String, Object>();

		Row(Object key) {
			values.put(primaryKey, key);
		}

		@Override
		public Object getRaw(String columnName) {
			return values.get(columnName);
		}

		@Override
		public <T> void set(String columnName, T value) {
			Class<?> type = columns.get(columnName);
			if (type == null || (value != null && !type.isInstance(value))) {
				throw new IllegalArgumentException("No " + columnName + " column of the value's type in " + title);
			}
			values.put(columnName, value);
		}

		@Override
		public Map<String, Object> getAllValues() {
			return Collections.unmodifiableMap(values);
		}
	}

	private class Column implements CyColumn {
		private final String name;

		Column(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public <T> List<T> getValues(Class<? extends T> type) {
			List<T> list = new ArrayList<T>();
			for (Row row : rows.values()) {
				list.add(type.cast(row.values.get(name)));
			}
			return list;
		}
	}
}
