/*
 * Drives Count Features as a user would. Each test loads the example network and session, makes
 * that network current, opens the window through the menu item, picks a type on a tab and clicks a
 * button. It then checks the count column written to the node table, or the warning shown. Windows
 * are disposed after each test, so a later open finds none left over.
 */
package org.cytoscape.PTMOracle.internal.oracle.calculator.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.cytoscape.application.CyApplicationManager;
import org.cytoscape.model.CyRow;
import org.cytoscape.standin.Host;
import org.cytoscape.standin.Network;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

/** Count Features from its menu item, through its window and buttons; needs a display. */
class CalculatorMenuTest {

    private BundleContext context;
    private Network network;

    @BeforeEach
    void startWithTheExample() throws Exception {
        context = Host.start();
        network = Host.loadNetwork(context, new File("example/proteins.txt"));
        Host.loadSession(context, new File("example/session"));
        Host.service(context, CyApplicationManager.class).setCurrentNetwork(network);
    }

    @AfterEach
    void closeWindows() throws Exception {
        // Disposed on the event thread, so a leftover frame titled Count Features cannot count as
        // an open menu in the next test.
        SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
    }

    private List<Frame> openMenus() throws Exception {
        Host.runMenuItem(context, "Count Features");
        // An empty task queued and waited on runs after anything the menu item queued, so the
        // window is built before the frames are scanned.
        SwingUtilities.invokeAndWait(() -> { });
        List<Frame> menus = new ArrayList<Frame>();
        for (Frame frame : Frame.getFrames()) {
            if (frame.isDisplayable() && "Count Features".equals(frame.getTitle())) {
                menus.add(frame);
            }
        }
        return menus;
    }

    /**
     * Searches depth first in container order. JTabbedPane keeps every tab's component as a child,
     * so the lists come back as features then modifications, matching the tab index.
     */
    private static <T extends Component> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    /** Picks the type on the tab (none for null) and presses the button with that text. */
    private static void press(Frame menu, int tab, String type, String button) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            find(menu, JTabbedPane.class).get(0).setSelectedIndex(tab);
            // A null type clears the selection, which is how the missing-type case is set up.
            find(menu, JList.class).get(tab).setSelectedValue(type, false);
        });
        AbstractButton b = find(menu, AbstractButton.class).stream().filter(c -> button.equals(c.getText())).findFirst().get();
        // Uses invokeLater, not invokeAndWait, because a warning from the button opens a modal
        // dialog that would block this thread until it is closed; closeMessage dismisses it.
        SwingUtilities.invokeLater(b::doClick);
    }

    private void assertColumn(String column, long... counts) throws Exception {
        // Waits for the queued click to finish before reading. The counts are boxed to Long, so
        // the column must hold Long values to compare equal; the node name labels any failure.
        SwingUtilities.invokeAndWait(() -> { });
        List<CyRow> rows = network.getDefaultNodeTable().getAllRows();
        for (int i = 0; i < counts.length; i++) {
            assertEquals(counts[i], rows.get(i).getRaw(column), rows.get(i).getRaw("name").toString());
        }
    }

    @Test
    void countsUniqueDomainsPerNodeAndOpensOneWindow() throws Exception {
        Frame menu = openMenus().get(0);
        // Running the menu item again while the window is open must not add a second frame.
        assertEquals(1, openMenus().size());
        press(menu, 0, "Domain", "Count");
        assertColumn("TotalNumberOfDomains", 3, 1, 0, 0);
        assertFalse(menu.isDisplayable());
    }

    @Test
    void countsPhosphorylationsPerNode() throws Exception {
        press(openMenus().get(0), 1, "Phosphorylation", "Count");
        assertColumn("NumberOfPhosphorylationMods", 2, 1, 0, 0);
    }

    @Test
    void missingTypeOrNetworkShowsAMessageAndKeepsTheWindow() throws Exception {
        Frame menu = openMenus().get(0);
        press(menu, 0, null, "Count");
        closeMessage(menu);
        Host.service(context, CyApplicationManager.class).setCurrentNetwork(null);
        press(menu, 1, "Phosphorylation", "Count");
        closeMessage(menu);
        // Neither warning case may have created a count column.
        assertNull(network.getDefaultNodeTable().getColumn("TotalNumberOfDomains"));
        assertNull(network.getDefaultNodeTable().getColumn("NumberOfPhosphorylationMods"));

        press(menu, 0, null, "Close");
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(menu.isDisplayable());
    }

    private static void closeMessage(Frame menu) throws Exception {
        // Polls up to 100 times at 50 ms, about five seconds in all, for a showing dialog owned by
        // the menu, since the warning uses the menu as its parent.
        for (int i = 0; i < 100 && !Arrays.stream(menu.getOwnedWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()); i++) {
            Thread.sleep(50);
        }
        JDialog message = (JDialog) Arrays.stream(menu.getOwnedWindows()).filter(Window::isShowing).findFirst().get();
        assertTrue(menu.isDisplayable());
        // Disposing the dialog on the event thread ends it, so the queued click can finish.
        SwingUtilities.invokeAndWait(message::dispose);
    }
}
