/*
 * Holds the modification type names and, for each, a regular expression written as an alternation
 * of short stems and fuller terms; the constants are shared by implementing or referencing code
 * rather than computed.
 */
package org.cytoscape.PTMOracle.internal.oracle;

/**
 * The AcceptedModRegexs interface defines a collection of accepted modification types and their
 * corresponding regular expressions.
 * 
 * 
 */
public interface AcceptedModRegexs {
    // modification types
    public static final String PHOSPHORYLATION = "Phosphorylation";
    public static final String METHYLATION = "Methylation";
    public static final String ACETYLATION = "Acetylation";
    public static final String N_LINKED_GLYCOSYLATION = "N-linked Glycosylation";
    public static final String O_LINKED_GLYCOSYLATION = "O-linked Glycosylation";
    public static final String O_GLCNAC_GLYCOSYLATION = "O-GlcNAc Glycosylation";
    public static final String LIPIDATION = "Lipidation";
    public static final String UBIQUITINATION = "Ubiquitination";
    public static final String SUMOYLATION = "Sumoylation";

    // modification regular expressions
    public static final String PHOSPHORYLATION_REGEX = "^Phospho|phosphorylation";
    /**
     * The \w requires one word character after methyl, so a string ending in a bare methyl does
     * not match the first alternative.
     */
    public static final String METHYLATION_REGEX = "methyl\\w|methylation";
    public static final String ACETYLATION_REGEX = "acetyl|acetylation";
    public static final String N_LINKED_GLYCOSYLATION_REGEX = "N-linked|N-linked glycosylation";
    public static final String O_LINKED_GLYCOSYLATION_REGEX = "O-linked|O-linked glycosylation";
    /**
     * This expression has a single alternative: the full term only, with no shorter stem.
     */
    public static final String O_GLCNAC_GLYCOSYLATION_REGEX = "O-GlcNAc glycosylation";
    /**
     * Mixes short stems such as pal and ger with full lipidation names; a stem matches any text
     * that contains those letters.
     */
    public static final String LIPIDATION_REGEX = "pal|ger|farn|myris|lipo|panteth|palmitoylation|farnesylation|myristoylation";
    public static final String UBIQUITINATION_REGEX = "ubiquitin|ubiquitination";
    /**
     * Java regular expressions are case-sensitive by default, so unless a flag is applied where
     * this is used, lowercase sumo text does not match.
     */
    public static final String SUMOYLATION_REGEX = "SUMO|SUMOylation";
}
