package org.cytoscape.PTMOracle.internal.oracle.core;

/**
 * The tables the Oracle keeps. toString() gives each table's title, by which the Oracle finds its
 * tables in the table manager and in a loaded session.
 */
public enum OracleTableName {
	NODE("OracleNodeTable"),
	FEATURE("OracleFeatureTable"),
	SEQUENCE("OracleSequenceTable"),
	ACCEPTED_MODREGEXS("OracleAcceptedModRegexsTable"),
	ACCEPTED_FEATURES("OracleAcceptedFeaturesTable");

	private final String title;

	private OracleTableName(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return title;
	}
}
