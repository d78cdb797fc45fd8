package org.cytoscape.PTMOracle.internal.gui;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.cytoscape.PTMOracle.internal.oracle.core.impl.Oracle;
import org.cytoscape.PTMOracle.internal.util.AppServices;
import org.cytoscape.model.CyNetwork;

/**
 * An AbstractMenu is a window that builds itself through the Menu steps when it is run, on the
 * Swing event dispatch thread.
 */
public abstract class AbstractMenu extends JFrame implements Menu, Runnable {

    private static final long serialVersionUID = -3459815362870152412L;

    @Override
    public Component getGUIComponent() {
        return this;
    }

    @Override
    public void run() {
        setTitle(getMenuTitle());
        initialise();
        paint();
        setListeners();
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Returns true if a menu of this title is open already.
     */
    public boolean isMenuOpened() {
        for (Frame frame : Frame.getFrames()) {
            if (frame.isDisplayable() && getMenuTitle().equals(frame.getTitle())) {
                return true;
            }
        }
        return false;
    }

    public Oracle getOracle() {
        return AppServices.getOracle();
    }

    public CyNetwork getCurrNetwork() {
        return AppServices.getAppMgr().getCurrentNetwork();
    }

    public boolean isNetworkValid(CyNetwork network) {
        return warnUnless(network != null, "No network is selected.");
    }

    public boolean isFeatureTypeValid(String featureType) {
        return warnUnless(featureType != null && getOracle().hasAcceptedFeature(featureType), "Select a feature type.");
    }

    public boolean isModTypeValid(String modType) {
        return warnUnless(modType != null && getOracle().hasAcceptedModRegex(modType), "Select a modification type.");
    }

    /*
     * Shows the message when the condition does not hold.
     */
    private boolean warnUnless(boolean condition, String message) {
        if (!condition) {
            JOptionPane.showMessageDialog(this, message, getMenuTitle(), JOptionPane.WARNING_MESSAGE);
        }
        return condition;
    }
}
