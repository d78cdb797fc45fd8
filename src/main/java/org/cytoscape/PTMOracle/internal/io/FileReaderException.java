package org.cytoscape.PTMOracle.internal.io;

/**
 * Defines a simple exception thrown when errors occur while reading data
 * from an input file.
 * 
 * 
 */
public class FileReaderException extends Exception
{
  
  /**
   * Fixed so the serialized form stays stable when the class changes.
   */
  private static final long serialVersionUID = -714940108479809965L;

  public FileReaderException(String message)
  {
    super(message);
  }

}
