package org.cytoscape.PTMOracle.internal.oracle.painter.impl;

import java.awt.Color;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cytoscape.PTMOracle.internal.util.XmlParser;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Singleton holding the schemes read by the last parseFile call; both remain null until a file has
 * been parsed.
 */
public class PainterManager {

    private static PainterManager instance = new PainterManager();
    private List<MultiPainterComponent> loadedMultiColorScheme;
    private Map<String, Color> loadedModColorScheme;

    private PainterManager() {}

    public static PainterManager getInstance() {
        return instance;
    }

    /**
     * Writes the current color scheme to a XML file.
     *
     * @param selectedFile File
     * @param multiColorScheme List<MultiPainterComponent>
     * @param modColorScheme Map<String, Color>
     * @throws IOException if the file cannot be written
     */
    public void saveFile(File selectedFile, List<MultiPainterComponent> multiColorScheme, Map<String, Color>
            modColorScheme) throws IOException {

        // Create the stream writer, in the encoding the head declares; it is closed even when a step fails
        try (Writer writer = new FileWriter(selectedFile, StandardCharsets.UTF_8)) {

            // Create the head of the file
            StringBuffer out = new StringBuffer();
            out.append("<?xml version='1.0' encoding='UTF-8'?>");
            out.append(System.getProperty("line.separator"));
            out.append("<PTMOraclePainter>");
            out.append(System.getProperty("line.separator"));

            // Print all the given color schemes to that file
            out.append(printMultiPainterTag(multiColorScheme));
            out.append(printModPainterTag(modColorScheme));

            // Finish the body of the file
            out.append("</PTMOraclePainter>");

            // Write everything to the file
            writer.append(out.toString());
        }
    }

    /**
     * Converts a list of MultiPainterComponents to a XML valid representation.
     *
     * @param colorScheme List<MultiPainterComponent>
     * @return String (The XML representation of the MultiPainterComponent list)
     */
    private String printMultiPainterTag(List<MultiPainterComponent> colorScheme) {
        StringBuffer out = new StringBuffer();

        out.append("    <painter name='MultiPainter'>");
        out.append(System.getProperty("line.separator"));

        // Print all the conditions
        for (MultiPainterComponent c : colorScheme) {
            out.append(printProperty(c));
        }

        // End of the MultiPainter
        out.append("    </painter>");
        out.append(System.getProperty("line.separator"));

        return out.toString();
    }

    /**
     * Converts a MultiPainterComponent to a XML valid representation.
     *
     * @param component MultiPainterComponent
     * @return String (The XML representation of the single MultiPainterComponent)
     */
    private String printProperty(MultiPainterComponent component) {
        StringBuffer out = new StringBuffer();

        // Extract all information from the Component
        String attribute = component.getSelectedAttribute();
        String value = component.getSelectedValue();
        int r = component.getSelectedColor().getRed();
        int g = component.getSelectedColor().getGreen();
        int b = component.getSelectedColor().getBlue();

        // Print the XML tag to the buffer
        out.append("        <property attribute='" + escapeXml(attribute) + "' value='" + escapeXml(value) + "' red='"
                + r + "' " + "green='" + g + "' blue='" + b + "'/>");
        out.append(System.getProperty("line.separator"));

        return out.toString();
    }

    /**
     * Converts a map with the color scheme for the modifications to a XML valid representation
     *
     * @param colorScheme Map<String, Color>
     * @return String (The XML representation of the modification color scheme)
     */
    private String printModPainterTag(Map<String, Color> colorScheme) {
        StringBuffer out = new StringBuffer();

        out.append("    <painter name='ModPainter'>");
        out.append(System.getProperty("line.separator"));

        // Print all the conditions
        for (String s : colorScheme.keySet()) {
            out.append(printProperty(s, colorScheme.get(s)));
        }

        // End of the ModPainter
        out.append("    </painter>");
        out.append(System.getProperty("line.separator"));

        return out.toString();
    }

    /**
     * Converts a color condition for a modification to a XML valid representation
     *
     * @param modification String
     * @param color Color
     * @return String (the XML valid representation of a color condition for a modification)
     */
    private String printProperty(String modification, Color color) {
        StringBuffer out = new StringBuffer();

        // Extract all information from the Color object
        int r = color.getRed();
        int g = color.getGreen();
        int b = color.getBlue();

        // Print the XML tag to the buffer
        out.append("        <property modification='" + escapeXml(modification) + "' red='" + r + "' green='" + g
                + "' blue=" + "'" + b + "'/>");
        out.append(System.getProperty("line.separator"));

        return out.toString();
    }

    /**
     * Escapes characters that are special inside XML attribute values.
     *
     * @param text String
     * @return String
     */
    private static String escapeXml(String text) {
        // The ampersand must be replaced first; otherwise the entities added later would be
        // escaped a second time, e.g. "<" would become "&amp;lt;". A null text is written as the
        // string "null".
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    /**
     * Extracts a color scheme from a XML file.
     *
     * @param selectedFile File
     */
    public void parseFile(File selectedFile) {
        XmlParser xmlParser = new XmlParser();
        // Fresh collections for every parse, so results from an earlier file are discarded. The
        // getters return these same instances.
        loadedMultiColorScheme = new ArrayList<>();
        loadedModColorScheme = new HashMap<>();

        // Switch to painter handler
        PainterHandler painterHandler = new PainterHandler();
        xmlParser.switchHandler(painterHandler);

        // Parse the given file with the new handler
        xmlParser.parseXmlFile(selectedFile);

    }


    /**
     * ##################################################### INNER CLASS ##################################################
     */
    private class PainterHandler extends DefaultHandler {

        /**
         * Temp information of the current property
         */
        private String attribute;
        private String value;
        private String modification;
        private int r;
        private int g;
        private int b;

        /**
         * Needed Tags
         */
        private static final String PROPERTY_LINE = "property";
        private static final String ATTRIBUTE_TAG = "attribute";
        private static final String VALUE_TAG = "value";
        private static final String MODIFICATION_TAG = "modification";
        private static final String RED_TAG = "red";
        private static final String GREEN_TAG = "green";
        private static final String BLUE_TAG = "blue";

        /**
         * Constructor
         */
        public PainterHandler() {}

        @Override
        public void startElement(String uri, String name, String qName, Attributes attrs) {

            // The tag name is matched case-insensitively. The painter elements themselves are
            // ignored.
            if (PROPERTY_LINE.equalsIgnoreCase(qName)) {
                attribute = attrs.getValue(ATTRIBUTE_TAG);
                value = attrs.getValue(VALUE_TAG);
                modification = attrs.getValue(MODIFICATION_TAG);
                // A missing or non-numeric color attribute throws NumberFormatException here.
                // Values outside 0..255 fail later, in the Color constructor.
                r = Integer.valueOf(attrs.getValue(RED_TAG));
                g = Integer.valueOf(attrs.getValue(GREEN_TAG));
                b = Integer.valueOf(attrs.getValue(BLUE_TAG));
            }

        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {

            // Add the read property to the multi painter list or the modification map
            if (PROPERTY_LINE.equalsIgnoreCase(qName)) {
                // The fields hold only the latest property start tag, so each property must be
                // closed before the next one opens.
                if (modification == null) {
                    MultiPainterComponent c = new MultiPainterComponent(attribute, value, new Color(r, g, b));
                    loadedMultiColorScheme.add(c);
                } else {
                    // If a modification appears more than once, the last color read wins.
                    loadedModColorScheme.put(modification, new Color(r, g, b));
                }
            }
        }
    }

    /**
     * @return List<MultiPainterComponent>
     */
    public List<MultiPainterComponent> getLoadedMultiPainterColorScheme() {
        return loadedMultiColorScheme;
    }

    /**
     * @return Map<String, Color>
     */
    public Map<String, Color> getLoadedModPainterColorScheme() {
        return loadedModColorScheme;
    }
}
