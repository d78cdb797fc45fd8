/*
 * Tests the Oracle service end to end. Each test boots a fresh framework with Host.start, which
 * starts the app's activator, then takes the Oracle as the service registered for session-loaded
 * events. Root networks are registered with the root network manager so the Oracle can find their
 * roots. Nodes are inserted from a row of a separate holder network. The tests cover feature and
 * sequence storage, interval merging, accepted types parsed from underscore-separated strings, row
 * cleanup when networks are destroyed, and adopting tables from a session folder.
 */
package org.cytoscape.PTMOracle.internal.oracle.core.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Set;

import org.cytoscape.PTMOracle.internal.biofeatures.Feature;
import org.cytoscape.PTMOracle.internal.biofeatures.impl.DefaultFeature;
import org.cytoscape.PTMOracle.internal.biofeatures.impl.FeatureCollection;
import org.cytoscape.PTMOracle.internal.oracle.core.OracleTableName;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyRow;
import org.cytoscape.model.CyTable;
import org.cytoscape.model.CyTableManager;
import org.cytoscape.model.events.NetworkAboutToBeDestroyedEvent;
import org.cytoscape.model.events.NetworkAboutToBeDestroyedListener;
import org.cytoscape.model.subnetwork.CyRootNetworkManager;
import org.cytoscape.session.events.SessionLoadedListener;
import org.cytoscape.standin.Host;
import org.cytoscape.standin.Network;
import org.cytoscape.standin.RootNetwork;
import org.cytoscape.standin.RootNetworkManager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

class OracleTest {

	private BundleContext context;
	private Oracle oracle;
	private Network network;

	@BeforeEach
	void start() throws Exception {
		context = Host.start();
		// Host.service returns one service for the type, so the cast only works while the Oracle
		// is the SessionLoadedListener returned here.
		oracle = (Oracle) Host.service(context, SessionLoadedListener.class);
		network = newRootNetwork("net");
	}

	/**
	 * A network left out of the root network manager has no root, and getRootNetwork returns null
	 * for it.
	 */
	private Network newRootNetwork(String name) {
		Network net = new Network(name);
		((RootNetworkManager) Host.service(context, CyRootNetworkManager.class)).addRootNetwork(new RootNetwork(net));
		return net;
	}

	/**
	 * insertNode gets the node's row from a throwaway holder network plus the target network, and
	 * the Oracle's own row is then looked up by name and network.
	 */
	private CyRow insertNode(String name, CyNetwork net) {
		Network nodeHolder = new Network("holder");
		oracle.insertNode(nodeHolder.getDefaultNodeTable().getRow(nodeHolder.addNode(name).getSUID()), net);
		return oracle.getNode(name, net);
	}

	/**
	 * Every feature gets source "src", which the source-set check and deleteFeaturesBySource rely
	 * on.
	 */
	private static Feature feature(String type, int start, int end, String description) {
		return new DefaultFeature(start, end, "S", description, " ", "src", type);
	}

	@Test
	void proteinDataReadsBackAsItWentIn() {
		CyRow node = insertNode("P1", network);
		assertTrue(oracle.hasNode("P1", network));
		assertFalse(oracle.hasNode("P2", network));
		assertEquals("P1", node.getRaw("NodeName"));

		FeatureCollection features = new FeatureCollection();
		features.addFeature("Domain", feature("Domain", 1, 9, "Kinase"));
		features.addFeature("Modification", feature("Modification", 4, 4, "Phosphoserine"));
		oracle.insertFeatures(node, features);
		// Inserting the same collection a second time must not add rows, so the feature table
		// still holds two.
		oracle.insertFeatures(node, features);
		assertEquals(2, oracle.getTable(OracleTableName.FEATURE).getAllRows().size());
		assertEquals(features.getAllFeatures(), oracle.getFeatures(node).getAllFeatures());
		assertEquals(Set.of("src"), oracle.getFeatureSourceSet());

		assertFalse(oracle.hasSequence(node));
		oracle.insertSequence(node, "MKS");
		assertTrue(oracle.hasSequence(node));
		assertEquals("MKS", oracle.getSequence(node));

		oracle.deleteFeaturesBySource("src");
		assertTrue(oracle.getFeatures(node).getAllFeatures().isEmpty());
	}

	@Test
	void uniqueFeaturesMergeOverlappingAndTouchingIntervalsOfOneDescription() {
		CyRow node = insertNode("P1", network);
		FeatureCollection features = new FeatureCollection();
		// The K ranges 10-20 and 21-30 touch (21 is 20 + 1) and 25-40 overlaps them, giving 10-40.
		// The disjoint 100-110 and 120-130 are bridged by 105-125, giving 100-130. SH2 has another
		// description and stays apart.
		for (Feature f : new Feature[] {feature("Domain", 10, 20, "K"), feature("Domain", 21, 30, "K"), feature("Domain", 25, 40, "K"),
				feature("Domain", 15, 18, "SH2"), feature("Domain", 100, 110, "K"), feature("Domain", 120, 130, "K"),
				feature("Domain", 105, 125, "K"), feature("Modification", 5, 5, "Phosphoserine"), feature("Modification", 6, 6, "Phosphoserine")}) {
			features.addFeature(f.getType(), f);
		}
		oracle.insertFeatures(node, features);

		FeatureCollection unique = oracle.getUniqueFeatures("P1", network);
		assertEquals(Set.of(feature("Domain", 10, 40, "K"), feature("Domain", 15, 18, "SH2"), feature("Domain", 100, 130, "K")),
				unique.getFeatures("Domain"));
		// The phosphoserines at 5 and 6 are adjacent but stay as two features.
		assertEquals(2, unique.getFeatures("Modification").size());
		// An unknown node name gives an empty collection, not null.
		assertTrue(oracle.getUniqueFeatures("unknown", network).getTypes().isEmpty());
	}

	@Test
	void acceptedTypesAndModificationTypeByRegex() {
		assertEquals("Phosphorylation", oracle.getModificationType("Phosphoserine"));
		assertEquals("Acetylation", oracle.getModificationType("N6-acetyllysine"));
		assertNull(oracle.getModificationType("Disulfide bond"));

		// The string reads type_regex_colour, so type Nitration matches any description containing
		// "nitro" and gets colour 7.
		oracle.insertAcceptedModRegexs(Set.of("Nitration_nitro_7"));
		assertTrue(oracle.hasAcceptedModRegex("Nitration"));
		assertEquals(7, oracle.getModificationColor("Nitration"));
		assertEquals("Nitration", oracle.getModificationType("3'-nitrotyrosine"));
		// Deleting also drops the default types, leaving the set empty.
		oracle.deleteAcceptedModRegexs();
		assertTrue(oracle.getAcceptedModificationSet().isEmpty());

		// The fields are type, interval flag, colour, column name and list flag: Repeat, true,
		// 255, UniqueRepeats, false.
		oracle.insertAcceptedFeatures(Set.of("Repeat_true_255_UniqueRepeats_false"));
		assertTrue(oracle.hasAcceptedFeature("Repeat"));
		assertTrue(oracle.getIntervalFlag("Repeat"));
		assertFalse(oracle.getListFlag("Repeat"));
		assertEquals(255, oracle.getFeatureColour("Repeat"));
		assertEquals("UniqueRepeats", oracle.getFeatureColumnName("Repeat"));
		assertFalse(oracle.getIntervalFlag("Modification"));
		oracle.deleteAcceptedFeatures();
		// Domain was a default accepted type, so this shows the defaults are gone too.
		assertFalse(oracle.hasAcceptedFeature("Domain"));
	}

	@Test
	void destroyedNetworkRowsGoOnlyWithTheLastSubnetworkOfItsRoot() throws Exception {
		Network sibling = new Network("sibling");
		((RootNetwork) Host.service(context, CyRootNetworkManager.class).getRootNetwork(network)).addSubNetwork(sibling);
		Network alone = newRootNetwork("alone");
		for (CyNetwork net : new CyNetwork[] {network, alone}) {
			CyRow node = insertNode("P1", net);
			FeatureCollection features = new FeatureCollection();
			// The description is the network's name, so the two features differ and make two rows
			// before the events.
			features.addFeature("Domain", feature("Domain", 1, 9, net.toString()));
			oracle.insertFeatures(node, features);
			oracle.insertSequence(node, "MKS");
		}

		for (CyNetwork net : new CyNetwork[] {network, alone}) {
			Host.fire(context, NetworkAboutToBeDestroyedListener.class, l -> l.handleEvent(new NetworkAboutToBeDestroyedEvent(net)));
		}
		assertTrue(oracle.hasNode("P1", network));
		assertFalse(oracle.hasNode("P1", alone));
		assertEquals(1, oracle.getTable(OracleTableName.FEATURE).getAllRows().size());
		assertEquals(1, oracle.getTable(OracleTableName.SEQUENCE).getAllRows().size());
	}

	@Test
	void loadedSessionTablesAreAdoptedAndMissingOnesCreatedAndSeeded() throws Exception {
		// The folder path is relative to the working directory. Each file there becomes a table
		// titled by its file name.
		Host.loadSession(context, new File("example/session"));

		CyTable nodeTable = oracle.getTable(OracleTableName.NODE);
		assertEquals(3, nodeTable.getAllRows().size());
		assertEquals(12, oracle.getTable(OracleTableName.FEATURE).getAllRows().size());
		// An adopted table must be known to the table manager.
		assertTrue(Host.service(context, CyTableManager.class).getAllTables(true).contains(nodeTable));
		// Five accepted feature types and nine modification types are expected after loading,
		// whether they were read from the folder or seeded.
		assertEquals(5, oracle.getAcceptedFeatureSet().size());
		assertEquals(9, oracle.getAcceptedModificationSet().size());
	}
}
