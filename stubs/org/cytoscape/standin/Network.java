/* Stand-in for Cytoscape, which no registry here serves: a plain working implementation of its API. */
package org.cytoscape.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;
import org.cytoscape.model.CyTable;

/** A network whose default node table is keyed by SUID and has a name column. */
public class Network implements CyNetwork {
	private static final AtomicLong SUIDS = new AtomicLong();
	private final String name;
	private final CyTable nodeTable = new Table("node table", "SUID", Long.class);
	private final List<CyNode> nodes = new ArrayList<CyNode>();

	public Network(String name) {
		this.name = name;
		nodeTable.createColumn(NAME, String.class, false);
	}

	public CyNode addNode(String nodeName) {
		Long suid = SUIDS.incrementAndGet();
		CyNode node = () -> suid;
		nodes.add(node);
		nodeTable.getRow(suid).set(NAME, nodeName);
		return node;
	}

	@Override
	public CyTable getDefaultNodeTable() {
		return nodeTable;
	}

	@Override
	public List<CyNode> getNodeList() {
		return new ArrayList<CyNode>(nodes);
	}

	@Override
	public String toString() {
		return name;
	}
}
