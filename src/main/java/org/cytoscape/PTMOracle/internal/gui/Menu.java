package org.cytoscape.PTMOracle.internal.gui;

import java.awt.Component;

/**
 * A Menu is a window of the app, built in steps: it is titled, initialised, painted and given its
 * listeners.
 */
public interface Menu {

    Component getGUIComponent();

    String getMenuTitle();

    void initialise();

    void paint();

    void setListeners();
}
