/* Stand-in for Cytoscape, which no registry here serves: a plain host that starts the app as Cytoscape does. */
package org.cytoscape.standin;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;

import org.apache.felix.framework.Felix;
import org.cytoscape.PTMOracle.internal.CyActivator;
import org.cytoscape.app.event.AppsFinishedStartingEvent;
import org.cytoscape.app.event.AppsFinishedStartingListener;
import org.cytoscape.application.CyApplicationManager;
import org.cytoscape.model.CyColumn;
import org.cytoscape.model.CyRow;
import org.cytoscape.model.CyTable;
import org.cytoscape.model.CyTableFactory;
import org.cytoscape.model.CyTableManager;
import org.cytoscape.model.CyTableMetadata;
import org.cytoscape.model.subnetwork.CyRootNetworkManager;
import org.cytoscape.session.CySession;
import org.cytoscape.session.events.SessionLoadedEvent;
import org.cytoscape.session.events.SessionLoadedListener;
import org.cytoscape.work.TaskFactory;
import org.cytoscape.work.TaskManager;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;

/**
 * Usage: Host NETWORK_FILE MENU_TITLE [SESSION_FOLDER]. Loads a network of node names, one a line,
 * restores the session's tables, runs the menu item and, once the app's windows have closed,
 * prints the network's node table as tab-separated text.
 */
public final class Host {

	private Host() {
	}

	/** Starts the framework with the host services, starts the app and tells it the apps have started. */
	public static BundleContext start() throws Exception {
		Map<String, String> config = new HashMap<String, String>();
		config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString());
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		Felix framework = new Felix(config);
		framework.start();
		BundleContext context = framework.getBundleContext();
		context.registerService(CyTableManager.class, new TableManager(), null);
		context.registerService(CyTableFactory.class, new TableFactory(), null);
		context.registerService(CyRootNetworkManager.class, new RootNetworkManager(), null);
		context.registerService(CyApplicationManager.class, new ApplicationManager(), null);
		context.registerService(TaskManager.class, new TaskRunner(), null);
		new CyActivator().start(context);
		fire(context, AppsFinishedStartingListener.class, l -> l.handleEvent(new AppsFinishedStartingEvent()));
		return context;
	}

	public static <S> S service(BundleContext context, Class<S> type) {
		return context.getService(context.getServiceReference(type));
	}

	/** Hands an event to every registered listener of that type. */
	public static <L> void fire(BundleContext context, Class<L> type, Consumer<L> handler) throws Exception {
		for (ServiceReference<L> ref : context.getServiceReferences(type, null)) {
			handler.accept(context.getService(ref));
		}
	}

	/** Makes a network, and its root, named after the file, with a node for each line. */
	public static Network loadNetwork(BundleContext context, File file) throws Exception {
		Network network = new Network(file.getName().replaceFirst("\\.[^.]*$", ""));
		for (String line : Files.readAllLines(file.toPath())) {
			if (!line.isBlank()) {
				network.addNode(line.trim());
			}
		}
		((RootNetworkManager) service(context, CyRootNetworkManager.class)).addRootNetwork(new RootNetwork(network));
		return network;
	}

	/**
	 * Restores one table from each file of the folder, titled by the file's name; its first line
	 * holds the column:Type headers, the primary key first. Then fires SessionLoadedEvent.
	 */
	public static void loadSession(BundleContext context, File folder) throws Exception {
		Set<CyTableMetadata> tables = new LinkedHashSet<CyTableMetadata>();
		for (File file : folder.listFiles()) {
			List<String> lines = Files.readAllLines(file.toPath());
			String[][] headers = Arrays.stream(lines.get(0).split("\t")).map(h -> h.split(":")).toArray(String[][]::new);
			Class<?>[] types = new Class<?>[headers.length];
			for (int i = 0; i < headers.length; i++) {
				types[i] = Class.forName("java.lang." + headers[i][1]);
			}
			CyTable table = service(context, CyTableFactory.class).createTable(file.getName(), headers[0][0], types[0], true, true);
			for (int i = 1; i < headers.length; i++) {
				table.createColumn(headers[i][0], types[i], false);
			}
			for (String line : lines.subList(1, lines.size())) {
				String[] cells = line.split("\t", -1);
				CyRow row = table.getRow(parse(types[0], cells[0]));
				for (int i = 1; i < cells.length; i++) {
					if (!cells[i].isEmpty()) {
						row.set(headers[i][0], parse(types[i], cells[i]));
					}
				}
			}
			tables.add(() -> table);
		}
		fire(context, SessionLoadedListener.class, l -> l.handleEvent(new SessionLoadedEvent(new CySession(tables))));
	}

	private static Object parse(Class<?> type, String text) throws Exception {
		return type == String.class ? text : type.getMethod("valueOf", String.class).invoke(null, text);
	}

	/** Runs the task factory registered under that menu title through the task manager. */
	public static void runMenuItem(BundleContext context, String title) throws Exception {
		for (ServiceReference<TaskFactory> ref : context.getServiceReferences(TaskFactory.class, "(title=" + title + ")")) {
			service(context, TaskManager.class).execute(context.getService(ref).createTaskIterator());
		}
	}

	public static void main(String[] args) throws Exception {
		BundleContext context = start();
		Network network = loadNetwork(context, new File(args[0]));
		if (args.length > 2) {
			loadSession(context, new File(args[2]));
		}
		service(context, CyApplicationManager.class).setCurrentNetwork(network);
		runMenuItem(context, args[1]);
		SwingUtilities.invokeAndWait(() -> { });
		while (Arrays.stream(Window.getWindows()).anyMatch(Window::isVisible)) {
			Thread.sleep(200);
		}
		CyTable nodeTable = network.getDefaultNodeTable();
		List<String> names = nodeTable.getColumns().stream().map(CyColumn::getName).collect(Collectors.toList());
		System.out.println(String.join("\t", names));
		for (CyRow row : nodeTable.getAllRows()) {
			System.out.println(names.stream().map(name -> String.valueOf(row.getRaw(name))).collect(Collectors.joining("\t")));
		}
		System.exit(0);
	}
}
