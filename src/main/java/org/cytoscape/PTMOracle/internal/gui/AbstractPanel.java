package org.cytoscape.PTMOracle.internal.gui;

import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * An AbstractPanel lays out its components on a GridBagLayout, around a primary button.
 */
public abstract class AbstractPanel extends JPanel {

    private static final long serialVersionUID = 2076432451235608772L;

    private JButton primaryButton;

    public AbstractPanel(String primaryButtonText) {
        super(new GridBagLayout());
        primaryButton = new JButton(primaryButtonText);
    }

    public JButton getPrimaryButton() {
        return primaryButton;
    }

    public String boldText(String text) {
        return "<html><b>" + text + "</b></html>";
    }

    /**
     * Adds the panel's components to it.
     */
    public abstract void paint();
}
