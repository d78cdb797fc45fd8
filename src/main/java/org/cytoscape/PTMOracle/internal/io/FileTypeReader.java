package org.cytoscape.PTMOracle.internal.io;

import java.io.File;
import java.util.Map;

/**
 * The FileTypeReader interface defines a generic means to read in and process
 * large biological input files.
 *
 *
 */
public interface FileTypeReader
{

  /**
   * Assigns the include probable features flag to the FileTypeReader.
   *
   * @param probableFlag true if probable features will be included, false otherwise
   */
  void initialise(boolean probableFlag);

  /**
   * Parses and processes the input data file.
   *
   * @param inputFile the file to be read and processed
   */
  void parseFile(File inputFile);


  /**
   * Checks whether FileFeatures parsed from the buffered input reader have been
   * adjusted to remove discrepancies as a result of conflicting values.
   */
  void processEntries();


  /**
   * Returns the map containing all the protein entries found in this FileTypeReader.
   *
   * @return map containing all the protein entries
   */
  Map<String, FileEntry> getEntryMap();
}
