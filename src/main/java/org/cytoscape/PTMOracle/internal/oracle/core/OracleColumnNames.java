package org.cytoscape.PTMOracle.internal.oracle.core;

/**
 * The column names of the Oracle tables.
 */
public interface OracleColumnNames {
	// primary key of every table
	public static final String ID = "ID";
	// node table
	public static final String NODE_NAME = "NodeName";
	public static final String ROOT_NETWORK_NAME = "RootNetworkName";
	// feature table
	public static final String NODE_ID = "NodeId";
	public static final String TYPE = "Type";
	public static final String START_POS = "StartPos";
	public static final String END_POS = "EndPos";
	public static final String FEATURE_DESCRIPTION = "FeatureDescription";
	public static final String AMINO_ACID = "AminoAcid";
	public static final String STATUS = "Status";
	public static final String SOURCE = "Source";
	// sequence table
	public static final String SEQUENCE = "Sequence";
	// accepted modification regexs table
	public static final String MODIFICATION = "Modification";
	public static final String REGEX_PATTERN = "RegexPattern";
	public static final String COLOR = "Color";
	// accepted features table (also TYPE and COLOR)
	public static final String IS_INTERVAL = "isInterval";
	public static final String COLUMN_NAME = "ColumnName";
	public static final String IS_LIST = "isList";
}
