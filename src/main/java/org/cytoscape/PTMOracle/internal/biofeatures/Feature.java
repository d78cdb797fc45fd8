package org.cytoscape.PTMOracle.internal.biofeatures;

/**
 * A Feature is a region or residue of a protein: its type (see AcceptedFeatures), its interval,
 * amino acid, description, status and the source it was read from.
 */
public interface Feature {

    int getStartPosition();

    int getEndPosition();

    void setStartPosition(int startPosition);

    void setEndPosition(int endPosition);

    String getAminoAcid();

    String getDescription();

    String getStatus();

    String getSource();

    String getType();
}
