/*
 * Checked exception carrying only a message; Oracle catches it while creating its tables, prints
 * the stack trace and moves on to the next table.
 */
package org.cytoscape.PTMOracle.internal.oracle.core.impl;

public class OracleTableException extends Exception{

	private static final long serialVersionUID = -424197279661167279L;

	public OracleTableException(String message) {
		super(message);
	}
	
}
