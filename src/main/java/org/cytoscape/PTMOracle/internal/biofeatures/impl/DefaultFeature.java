/*
 * Holds one protein feature as seven values, with equality and hashing over all seven. Hash sets
 * such as FeatureCollection's therefore keep one copy of equal features, and toString prints each
 * feature as one tab-separated line.
 */
package org.cytoscape.PTMOracle.internal.biofeatures.impl;

import java.util.Objects;

import org.cytoscape.PTMOracle.internal.biofeatures.Feature;

/**
 * A plain Feature. Two features with equal values are equal, so a set of features holds each
 * feature once.
 */
public class DefaultFeature implements Feature {

    /**
     * The positions are the only mutable fields and they feed hashCode, so set them before the
     * feature goes into a hash set; otherwise it stays filed under its old hash.
     */
    private int startPosition;
    private int endPosition;
    private final String aminoAcid;
    private final String description;
    private final String status;
    private final String source;
    private final String type;

    public DefaultFeature(int startPosition, int endPosition, String aminoAcid, String description,
                          String status, String source, String type) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.aminoAcid = aminoAcid;
        this.description = description;
        this.status = status;
        this.source = source;
        this.type = type;
    }

    @Override
    public int getStartPosition() {
        return startPosition;
    }

    @Override
    public int getEndPosition() {
        return endPosition;
    }

    @Override
    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    @Override
    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }

    @Override
    public String getAminoAcid() {
        return aminoAcid;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so no separate null check is needed; Objects.equals lets
        // any string field be null on both sides.
        if (!(o instanceof DefaultFeature)) {
            return false;
        }
        DefaultFeature f = (DefaultFeature) o;
        return startPosition == f.startPosition && endPosition == f.endPosition && Objects.equals(aminoAcid, f.aminoAcid)
                && Objects.equals(description, f.description) && Objects.equals(status, f.status)
                && Objects.equals(source, f.source) && Objects.equals(type, f.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(startPosition, endPosition, aminoAcid, description, status, source, type);
    }

    @Override
    public String toString() {
        // The order differs from the constructor's, with type first and source last, and a null
        // field prints as null: (1, 9, null, "Kinase", " ", "src", "Domain") gives Domain, 1, 9,
        // null, Kinase, a space and src, tab-separated.
        return type + "\t" + startPosition + "\t" + endPosition + "\t" + aminoAcid + "\t" + description + "\t" + status
                + "\t" + source;
    }
}
