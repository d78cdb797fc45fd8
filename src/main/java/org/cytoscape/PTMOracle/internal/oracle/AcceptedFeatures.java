package org.cytoscape.PTMOracle.internal.oracle;

/**
 * The AcceptedFeatures interface defines a collection of accepted features and feature columns.
 * Features - accepted types of features
 * Columns - the column headings that will be assigned
 * to the node table.
 * 
 * 
 */
public interface AcceptedFeatures {
    // node specific features
    public static final String MODIFICATION = "Modification";
    /**
     * Feature type names. Calculator looks up modifications under the exact MODIFICATION string,
     * so renaming a type changes what is found.
     */
    public static final String DOMAIN = "Domain";
    public static final String DISORDER = "Disordered";
    public static final String MOTIF = "Motif";
    public static final String INT_RES = "Interacting Residue";

    /**
     * Node table column headings for each feature type.
     */
    public static final String MODIFICATION_COLUMN = "UniqueModTypes";
    public static final String DOMAIN_COLUMN = "UniqueDomains";
    public static final String MOTIF_COLUMN = "UniqueMotifs";
    public static final String DISORDER_COLUMN = "HasDisorderRegions";
    public static final String INT_RES_COLUMN = "HasInteractingResidues";

    // edge specific features
    public static final String DDI = "DDI";
    public static final String DMI = "DMI";

    /**
     * Edge table column headings for the DDI and DMI types.
     */
    public static final String DDI_COLUMN = "HasDDI";
    public static final String DMI_COLUMN = "HasDMI";

}
