/*
 * Starts the app through Host and checks what the activator leaves behind. It expects one Oracle
 * registered as three listener services, exactly the five Oracle tables with their seeded accepted
 * types, and the Count Features task factory on the Apps menu.
 */
package org.cytoscape.PTMOracle.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.stream.Collectors;

import org.cytoscape.PTMOracle.internal.oracle.calculator.impl.CalculatorTaskFactory;
import org.cytoscape.PTMOracle.internal.oracle.core.OracleTableName;
import org.cytoscape.PTMOracle.internal.oracle.core.impl.Oracle;
import org.cytoscape.app.event.AppsFinishedStartingListener;
import org.cytoscape.model.CyTable;
import org.cytoscape.model.CyTableManager;
import org.cytoscape.model.events.NetworkAboutToBeDestroyedListener;
import org.cytoscape.session.events.SessionLoadedListener;
import org.cytoscape.standin.Host;
import org.cytoscape.work.TaskFactory;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

class CyActivatorTest {

	@Test
	void startCreatesTheSeededTablesAndRegistersTheOracleAndTheMenuItem() throws Exception {
		BundleContext context = Host.start();
		// The same instance behind all three listener types shows that one Oracle receives all
		// three kinds of event.
		Oracle oracle = (Oracle) Host.service(context, SessionLoadedListener.class);
		assertSame(oracle, Host.service(context, AppsFinishedStartingListener.class));
		assertSame(oracle, Host.service(context, NetworkAboutToBeDestroyedListener.class));

		// getAllTables(true) includes private tables, so the later size check of five also proves
		// that no table besides the Oracle's five was made.
		Set<String> titles = Host.service(context, CyTableManager.class).getAllTables(true).stream()
				.map(CyTable::getTitle).collect(Collectors.toSet());
		for (OracleTableName tableName : OracleTableName.values()) {
			assertTrue(titles.contains(tableName.toString()), tableName.toString());
		}
		assertEquals(5, titles.size());
		assertEquals(Set.of("Modification", "Domain", "Disordered", "Motif", "Interacting Residue"), oracle.getAcceptedFeatureSet());
		assertEquals(9, oracle.getAcceptedModificationSet().size());

		// Looked up by the title property the activator set; iterator().next() fails the test if
		// no such service exists.
		ServiceReference<TaskFactory> ref = context.getServiceReferences(TaskFactory.class, "(title=Count Features)").iterator().next();
		assertEquals("Apps", ref.getProperty("preferredMenu"));
		assertTrue(context.getService(ref) instanceof CalculatorTaskFactory);
	}
}
