/*
 * Round-trips a colour scheme through a file. saveFile writes one node-attribute rule and one
 * modification colour, and parseFile reads them back into the manager's loaded schemes. The
 * current network is set first, and its nodes include the rule's value. That value contains an
 * ampersand, a character XML reserves, and it must read back unchanged.
 */
package org.cytoscape.PTMOracle.internal.oracle.painter.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.cytoscape.application.CyApplicationManager;
import org.cytoscape.standin.Host;
import org.cytoscape.standin.Network;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;

class PainterManagerTest {

    @Test
    void savedSchemeParsesBackToTheSameRulesAndColours(@TempDir Path dir) throws Exception {
        BundleContext context = Host.start();
        Network network = new Network("net");
        network.addNode("TP53");
        network.addNode("EGFR & co");
        Host.service(context, CyApplicationManager.class).setCurrentNetwork(network);

        File file = dir.resolve("scheme.xml").toFile();
        PainterManager manager = PainterManager.getInstance();
        manager.saveFile(file, List.of(new MultiPainterComponent("name", "EGFR & co", new Color(1, 2, 3))),
                Map.of("Phosphorylation", new Color(4, 5, 6)));
        manager.parseFile(file);

        MultiPainterComponent rule = manager.getLoadedMultiPainterColorScheme().get(0);
        // One rule was saved, so exactly one must be loaded, with attribute, value and colour all
        // intact.
        assertEquals(1, manager.getLoadedMultiPainterColorScheme().size());
        assertEquals("name", rule.getSelectedAttribute());
        assertEquals("EGFR & co", rule.getSelectedValue());
        assertEquals(new Color(1, 2, 3), rule.getSelectedColor());
        // The modification scheme must map the same name to the same colour.
        assertEquals(Map.of("Phosphorylation", new Color(4, 5, 6)), manager.getLoadedModPainterColorScheme());
    }
}
