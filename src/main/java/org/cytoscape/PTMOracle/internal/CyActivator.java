/*
 * Wires the app into the host at bundle start. It fetches five host services and builds one Oracle
 * over the table services. It registers that Oracle under every interface it implements, so the
 * host delivers its events to it, and stores it with the application manager in AppServices. Last,
 * it publishes the Count Features task factory on the Apps menu, under the title the tests look it
 * up by.
 */
package org.cytoscape.PTMOracle.internal;

import java.util.Properties;

import org.cytoscape.PTMOracle.internal.oracle.calculator.impl.CalculatorTaskFactory;
import org.cytoscape.PTMOracle.internal.oracle.core.impl.Oracle;
import org.cytoscape.PTMOracle.internal.util.AppServices;
import org.cytoscape.application.CyApplicationManager;
import org.cytoscape.model.CyTableFactory;
import org.cytoscape.model.CyTableManager;
import org.cytoscape.model.subnetwork.CyRootNetworkManager;
import org.cytoscape.service.util.AbstractCyActivator;
import org.cytoscape.work.TaskFactory;
import org.cytoscape.work.TaskManager;
import org.osgi.framework.BundleContext;

/**
 * Starts the app: creates the Oracle, registers it for the host events and puts Count Features on
 * the Apps menu.
 */
public class CyActivator extends AbstractCyActivator {

	@Override
	public void start(BundleContext context) throws Exception {
		CyTableManager tableMgr = getService(context, CyTableManager.class);
		CyTableFactory tableFactory = getService(context, CyTableFactory.class);
		CyRootNetworkManager rootNetMgr = getService(context, CyRootNetworkManager.class);
		CyApplicationManager appMgr = getService(context, CyApplicationManager.class);
		TaskManager<?, ?> taskMgr = getService(context, TaskManager.class);

		Oracle oracle = new Oracle(tableMgr, tableFactory, rootNetMgr);
		registerAllServices(context, oracle, new Properties());
		// Set before the menu item is registered, since the GUI classes built with no arguments
		// read the Oracle and the current network from AppServices.
		AppServices.set(oracle, appMgr);

		Properties calculatorProps = new Properties();
		calculatorProps.setProperty("preferredMenu", "Apps");
		calculatorProps.setProperty("title", "Count Features");
		registerService(context, new CalculatorTaskFactory(taskMgr), TaskFactory.class, calculatorProps);
	}
}
