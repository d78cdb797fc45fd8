/*
 * Exercises the entry and feature-set bookkeeping of AbstractFileTypeReader through a subclass
 * whose parsing methods do nothing.
 */
package org.cytoscape.PTMOracle.internal.io;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Set;

import org.cytoscape.PTMOracle.internal.biofeatures.Feature;
import org.cytoscape.PTMOracle.internal.biofeatures.impl.DefaultFeature;
import org.junit.jupiter.api.Test;

class AbstractFileTypeReaderTest {

    /**
     * Empty overrides leave only the base class's own logic under test.
     */
    private final AbstractFileTypeReader reader = new AbstractFileTypeReader() {
        @Override
        public void parseFile(File inputFile) {
        }

        @Override
        public void processEntries() {
        }
    };

    @Test
    void keepsTheFirstEntryOfAnAccessionAndItsFeatureSets() throws Exception {
        reader.initialise(false);
        FileEntry first = new FileEntry();
        reader.putEntry("P1", first);
        // A second entry under the same accession throws, and the first entry stays stored.
        assertThrows(FileReaderException.class, () -> reader.putEntry("P1", new FileEntry()));
        assertSame(first, reader.getEntryMap().get("P1"));
        assertTrue(reader.hasEntry("P1"));

        // assertSame below shows that the reader stores the very set it was given.
        Set<Feature> domains = Set.of(new DefaultFeature(1, 9, null, "Kinase", " ", "src", "Domain"));
        reader.putFeatureSet("Domain", domains);
        assertSame(domains, reader.getFeatureSet("Domain"));
        // A type never stored gives an empty set, not null.
        assertTrue(reader.getFeatureSet("Motif").isEmpty());
    }

    @Test
    void keepsProbableFeaturesOnlyWhenTheFlagAllows() {
        reader.initialise(false);
        // With the flag false, a blank status is kept and Probable is dropped; initialise(true)
        // lets Probable through.
        assertTrue(reader.includeFeature(" "));
        assertFalse(reader.includeFeature("Probable"));
        reader.initialise(true);
        assertTrue(reader.includeFeature("Probable"));
    }
}
