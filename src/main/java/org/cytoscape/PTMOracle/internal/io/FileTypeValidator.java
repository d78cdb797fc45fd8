package org.cytoscape.PTMOracle.internal.io;

import java.io.File;

/**
 * The FileTypeValidator defines a simple filter used to detect
 * whether the user provided file matches the requirements
 * of a particular type.
 * 
 * 
 */
public interface FileTypeValidator {

    /**
     * Returns true if the specified input file is valid, false otherwise.
     * 
     * @param inputFile the input file to validate
     * @return true if input is valid, false otherwise
     */
    boolean isFileType(File inputFile);

    /**
     * Returns the name of the file type being validated.
     * 
     * @return the file type name
     */
    String getFileTypeName();
}
