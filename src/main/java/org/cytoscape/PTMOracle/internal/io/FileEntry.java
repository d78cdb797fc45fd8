package org.cytoscape.PTMOracle.internal.io;

import org.cytoscape.PTMOracle.internal.biofeatures.impl.FeatureCollection;

/**
 * A FileEntry defines a class used to contain all the FileFeatures
 * pertinent to a particular protein.
 * 
 * 
 */
public class FileEntry
{
  
  // fields
  private String primaryAcc;
  /**
   * Null until setFeatureCollection is called.
   */
  private FeatureCollection featureCollection; // FeatureType > set of Feature
  private String proteinSequence;
  
  /**
   * Constructs an empty FileEntry.
   */
  public FileEntry()
  {
  }
  
  /**
   * Returns the primary accession number for this entry.
   * 
   * @return primary accession number
   */
  public String getPrimaryAcc()
  {
    return primaryAcc;
  }
  
  /**
   * Returns the collection of features parsed from a particular entry.
   * 
   * @return parsed feature collection
   */
  public FeatureCollection getFeatureCollection()
  {
    return featureCollection;
  }
  
  /**
   * Returns the sequence of amino acids of this entry.
   * 
   * @return the sequence of amino acids
   */
  public String getProteinSequence()
  {
    return proteinSequence;
  }
  
  /**
   * Assigns the primary accession number for this entry.
   * 
   * @param primaryAcc the primary accession number
   */
  public void setPrimaryAcc(String primaryAcc)
  {
    this.primaryAcc = primaryAcc;
  }
  
  /**
   * Assigns the collection of features parsed from this entry.
   * 
   * @param featureCollection the feature collection
   */
  public void setFeatureCollection(FeatureCollection featureCollection)
  {
    this.featureCollection = featureCollection;
  }

  /**
   * Assigns the sequence of amino acids within an entry.
   * 
   * @param proteinSequence the amino acid sequence
   */
  public void setProteinSequence(String proteinSequence)
  {
    this.proteinSequence = proteinSequence;
  }
  
  /**
   * Returns true if this FileEntry already has a non-empty
   * feature collection, false otherwise.
   * 
   * @return true if valid, false otherwise
   */
  public boolean hasFeatureCollection()
  {
    // Both a missing collection and one with no features count as having none.
    if ((this.featureCollection != null) && (!this.featureCollection.getAllFeatures().isEmpty())) {
      return true;
    }
    return false;
  }
  
  /**
   * Returns true if this FileEntry already has a sequence
   * of amino acids, false otherwise.
   * 
   * @return true if valid, false otherwise
   */
  public boolean hasProteinSequence()
  {
    // An empty string still counts as having a sequence; only null does not.
    return this.proteinSequence != null;
  }
  
  @Override
  public String toString()
  {
    // Unset fields print as "null". The collection's text is followed directly by the sequence
    // with no separator between them, so any break must come from the collection's own toString.
    StringBuffer out = new StringBuffer();
    out.append(primaryAcc);
    out.append(System.getProperty("line.separator"));
    out.append(featureCollection);
    out.append(proteinSequence);
    out.append(System.getProperty("line.separator"));
    
    return (out.toString());
  }
}
