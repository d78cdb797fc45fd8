package org.cytoscape.PTMOracle.internal.io;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.cytoscape.PTMOracle.internal.biofeatures.Feature;

/**
 * An AbstractFileTypeReader is used to provide the basic functionality
 * of any FileTypeReader.
 * Explicitly it provides a Map<String,FileEntry> containing
 * the entries parsed with in a input file and a Map<String,Set<Feature>>
 * containing all the FileFeatures parsed from a particular FileEntry.
 * 
 * 
 */
public abstract class AbstractFileTypeReader implements FileTypeReader
{
  
  // fields
  private Map<String, FileEntry> entryMap; // contains a series of FileEntries parsed from a reader
  private Map<String, Set<Feature>> featureMap; // contains the parsed features of a particular FileEntry
  private boolean probableFeaturesFlag;
  
  /**
   * Initialises this AbstractFileTypeReader, assigning the specified
   * probable features flag and creating empty entry and feature maps.
   * 
   * @param probableFeaturesFlag true if probable features will be included in the FileEntry, false otherwise
   */
  public void initialise(boolean probableFeaturesFlag)
  {
    // Every other method reads these maps, so initialise must run first. Calling it again discards
    // all entries and features gathered so far.
    this.probableFeaturesFlag = probableFeaturesFlag;
    this.entryMap = new HashMap<String, FileEntry>();
    this.featureMap = new HashMap<String, Set<Feature>>();
  }
  
  /**
   * Returns the map containing all the protein entries found in this FileTypeReader.
   * 
   * @return map containing all the protein entries
   */
  public Map<String, FileEntry> getEntryMap()
  {
    return entryMap;
  }
  
  /**
   * Stores the specified FileEntry under the specified key.
   * 
   * @param key the primary accession of the FileEntry
   * @param value the FileEntry to store
   * @throws FileReaderException if an entry already exists for the key
   */
  public void putEntry(String key, FileEntry value) throws FileReaderException
  {
    // Duplicate keys are rejected, not overwritten, so the first entry stored for an accession is
    // kept. A key mapped to null counts as absent and may be replaced.
    if (this.entryMap.get(key) != null)
    {
      throw new FileReaderException("Entry Exists! New Value: " + value + "\tCurrValue: " + this.entryMap.get(key));
    }
    this.entryMap.put(key, value);
  }

  /**
   * Returns the map containing all the parsed FileFeatures of the current
   * FileEntry.
   * 
   * @return fileFeatures set of FileFeatures from the current entry
   */
  public Map<String, Set<Feature>> getFeatureMap()
  {
    return featureMap;
  }
  
  /**
   * Appends the name and Set<Feature> of FileFeatures for a particular FileFeature type.
   *
   * @param featureType the type of feature
   * @param featureSet the set of features parsed from the FileEntry
   */
  public void putFeatureSet(String featureType, Set<Feature> featureSet)
  {
    // An existing set for the same feature type is replaced, not merged.
    this.featureMap.put(featureType, featureSet);
  }

  /**
   * Returns the Set<Feature> corresponding to the specified feature type,
   * or a new empty set if none is stored.
   * 
   * @param featureType the type of feature being searched
   * @return set of features associated with the feature type
   */
  public Set<Feature> getFeatureSet(String featureType)
  {
    Set<Feature> featureSet = featureMap.get(featureType);
    // The empty set is not stored in the map, so features added to it are lost unless it is passed
    // back through putFeatureSet.
    if (featureSet == null)
    {
      featureSet = new HashSet<Feature>();
    }
    return featureSet;
  }
  
  /**
   * Checks whether the entry already exists within the <code>Map</code>.
   * 
   * @param accession the accession number (either primary or secondary)
   *                  to search for
   * @return true if the entry already exists, false otherwise
   */
  public boolean hasEntry(String accession)
  {
    return this.entryMap.containsKey(accession);
  }
  
  /**
   * Returns true if the specified feature identity will be included,
   * false otherwise.
   * A feature is included if its status is blank or if probable
   * features are allowed.
   * 
   * @param probableFlag the status of the feature being identified
   * @return true if the feature may be included, false otherwise
   */
  public boolean includeFeature(String probableFlag)
  {
    // Only a single-space status counts as a definite feature. Any other status is kept only when
    // probable features are allowed. A null status throws a NullPointerException.
    if (!(probableFlag.equals(" ")) && !this.probableFeaturesFlag)
    {
      return false;
    }
    return true;
  }  
}
