package org.cytoscape.PTMOracle.internal.biofeatures.impl;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.cytoscape.PTMOracle.internal.biofeatures.Feature;

/**
 * Features grouped by their type.
 */
public class FeatureCollection {

    private final Map<String, Set<Feature>> featureMap = new LinkedHashMap<String, Set<Feature>>();

    public void addFeature(String type, Feature feature) {
        featureMap.computeIfAbsent(type, t -> new HashSet<Feature>()).add(feature);
    }

    public Set<String> getTypes() {
        return featureMap.keySet();
    }

    /**
     * Returns the set of features of that type, or null for a type the collection lacks.
     */
    public Set<Feature> getFeatures(String type) {
        return featureMap.get(type);
    }

    public boolean hasFeature(String type, Feature feature) {
        return featureMap.containsKey(type) && featureMap.get(type).contains(feature);
    }

    public Set<Feature> getAllFeatures() {
        Set<Feature> allFeatures = new HashSet<Feature>();
        for (Set<Feature> features : featureMap.values()) {
            allFeatures.addAll(features);
        }
        return allFeatures;
    }

    @Override
    public String toString() {
        // One feature a line, so FileEntry can print the sequence right after it.
        StringBuffer out = new StringBuffer();
        for (Feature f : getAllFeatures()) {
            out.append(f);
            out.append(System.getProperty("line.separator"));
        }
        return out.toString();
    }
}
