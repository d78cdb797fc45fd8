package org.cytoscape.PTMOracle.internal.util;

import org.cytoscape.PTMOracle.internal.oracle.core.impl.Oracle;
import org.cytoscape.application.CyApplicationManager;

/**
 * Holds the Oracle and the host's application manager, which the activator hands over, for the
 * GUI classes that are made with no arguments.
 */
public final class AppServices {

    private static Oracle oracle;
    private static CyApplicationManager appMgr;

    private AppServices() {
    }

    public static void set(Oracle oracle, CyApplicationManager appMgr) {
        AppServices.oracle = oracle;
        AppServices.appMgr = appMgr;
    }

    public static Oracle getOracle() {
        return oracle;
    }

    public static CyApplicationManager getAppMgr() {
        return appMgr;
    }
}
