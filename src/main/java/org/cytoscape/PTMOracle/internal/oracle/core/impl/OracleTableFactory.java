/*
 * Creates each Oracle table with an Integer ID key plus the columns its kind needs. It also
 * supplies the seed entries for the accepted modification and accepted feature tables as
 * underscore-joined strings. The seed sets keep insertion order, so entries come out in the order
 * they are written.
 */
package org.cytoscape.PTMOracle.internal.oracle.core.impl;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.cytoscape.PTMOracle.internal.oracle.AcceptedFeatures;
import org.cytoscape.PTMOracle.internal.oracle.AcceptedModRegexs;
import org.cytoscape.PTMOracle.internal.oracle.core.OracleColumnNames;
import org.cytoscape.PTMOracle.internal.oracle.core.OracleTableName;
import org.cytoscape.model.CyTable;
import org.cytoscape.model.CyTableFactory;

/**
 * Creates the Oracle tables, each with an Integer primary key, and gives the accepted types they
 * are seeded with.
 */
public class OracleTableFactory implements OracleColumnNames, AcceptedModRegexs {

	public static CyTable createDataTable(CyTableFactory tableFactory, OracleTableName tableName) throws OracleTableException {
		// Makes a public, mutable table keyed by an Integer ID column; every createColumn below
		// passes false for isImmutable, so these columns can later be deleted.
		CyTable table = tableFactory.createTable(tableName.toString(), ID, Integer.class, true, true);
		switch(tableName) {
			case NODE:
				table.createColumn(NODE_NAME, String.class, false);
				table.createColumn(ROOT_NETWORK_NAME, String.class, false);
				break;
			case FEATURE:
				table.createColumn(NODE_ID, Integer.class, false);
				table.createColumn(TYPE, String.class, false);
				table.createColumn(START_POS, Integer.class, false);
				table.createColumn(END_POS, Integer.class, false);
				table.createColumn(FEATURE_DESCRIPTION, String.class, false);
				table.createColumn(AMINO_ACID, String.class, false);
				table.createColumn(STATUS, String.class, false);
				table.createColumn(SOURCE, String.class, false);
				break;
			case SEQUENCE:
				table.createColumn(SEQUENCE, String.class, false);
				break;
			case ACCEPTED_MODREGEXS:
				table.createColumn(MODIFICATION, String.class, false);
				table.createColumn(REGEX_PATTERN, String.class, false);
				table.createColumn(COLOR, Integer.class, false);
				break;
			case ACCEPTED_FEATURES:
				table.createColumn(TYPE, String.class, false);
				table.createColumn(IS_INTERVAL, Boolean.class, false);
				table.createColumn(COLOR, Integer.class, false);
				table.createColumn(COLUMN_NAME, String.class, false);
				table.createColumn(IS_LIST, Boolean.class, false);
				break;
			default:
				// Reached only for a constant with no case above; by then the table has already
				// been created, but it is not returned.
				throw new OracleTableException("Unknown table: " + tableName);
		}
		return table;
	}

	/**
	 * Returns a Type_Regex_Colour entry for each standard modification type
	 * @return
	 */
	public static Set<String> getStandardModRegexTypes() {
		// Nine entries, each of the form Name_Regex_Colour; the colour int is concatenated with a
		// string, so it appears as decimal digits, not hex.
		return new LinkedHashSet<String>(Arrays.asList(
				PHOSPHORYLATION + "_" + PHOSPHORYLATION_REGEX + "_" + 0xE41A1C,
				METHYLATION + "_" + METHYLATION_REGEX + "_" + 0x377EB8,
				ACETYLATION + "_" + ACETYLATION_REGEX + "_" + 0x4DAF4A,
				N_LINKED_GLYCOSYLATION + "_" + N_LINKED_GLYCOSYLATION_REGEX + "_" + 0x984EA3,
				O_LINKED_GLYCOSYLATION + "_" + O_LINKED_GLYCOSYLATION_REGEX + "_" + 0xFF7F00,
				O_GLCNAC_GLYCOSYLATION + "_" + O_GLCNAC_GLYCOSYLATION_REGEX + "_" + 0xFFFF33,
				LIPIDATION + "_" + LIPIDATION_REGEX + "_" + 0xA65628,
				UBIQUITINATION + "_" + UBIQUITINATION_REGEX + "_" + 0xF781BF,
				SUMOYLATION + "_" + SUMOYLATION_REGEX + "_" + 0x999999));
	}

	/**
	 * Returns a Type_isInterval_Colour_ColumnName_isList entry for each standard node feature type
	 * @return
	 */
	public static Set<String> getStandardFeatures() {
		// Five entries, each of the form Type_isInterval_Colour_ColumnName_isList. The first, for
		// example, holds the modification type, false, its colour in decimal, its column name and
		// true, so it is not an interval but is a list. Domain, disorder and motif are intervals;
		// disorder and interacting residue are not lists.
		return new LinkedHashSet<String>(Arrays.asList(
				AcceptedFeatures.MODIFICATION + "_false_" + 0xE41A1C + "_" + AcceptedFeatures.MODIFICATION_COLUMN + "_true",
				AcceptedFeatures.DOMAIN + "_true_" + 0x377EB8 + "_" + AcceptedFeatures.DOMAIN_COLUMN + "_true",
				AcceptedFeatures.DISORDER + "_true_" + 0x4DAF4A + "_" + AcceptedFeatures.DISORDER_COLUMN + "_false",
				AcceptedFeatures.MOTIF + "_true_" + 0x984EA3 + "_" + AcceptedFeatures.MOTIF_COLUMN + "_true",
				AcceptedFeatures.INT_RES + "_false_" + 0xFF7F00 + "_" + AcceptedFeatures.INT_RES_COLUMN + "_false"));
	}
}
