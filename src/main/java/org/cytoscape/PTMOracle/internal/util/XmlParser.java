package org.cytoscape.PTMOracle.internal.util;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses XML files with the JDK's SAX parser, handing the events to the current handler.
 */
public class XmlParser {

    private DefaultHandler handler = new DefaultHandler();

    public void switchHandler(DefaultHandler handler) {
        this.handler = handler;
    }

    /**
     * Parses the file; a file that cannot be read or parsed is reported and skipped.
     *
     * @param xmlFile File
     */
    public void parseXmlFile(File xmlFile) {
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(xmlFile, handler);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            e.printStackTrace();
        }
    }
}
