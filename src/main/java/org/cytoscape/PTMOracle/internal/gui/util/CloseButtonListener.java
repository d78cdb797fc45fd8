package org.cytoscape.PTMOracle.internal.gui.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.cytoscape.PTMOracle.internal.gui.AbstractMenu;
import org.cytoscape.PTMOracle.internal.gui.Menu;

/**
 * A CloseButtonListener is used to dispose a Menu containing a close JButton.
 * 
 * 
 */
public class CloseButtonListener implements ActionListener {

    // fields
    private Menu menu;


    /**
     * Constructs a CloseButtonListener for the specified Menu.
     * 
     * @param menu the menu to be closed
     */
    public CloseButtonListener(Menu menu) {
        this.menu = menu;
    }


    /**
     * Assumes the Menu's GUI component is an AbstractMenu. Any other component type makes the cast
     * throw a ClassCastException when the button is pressed.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        ((AbstractMenu) menu.getGUIComponent()).dispose();
    }
}
