package org.cytoscape.PTMOracle.internal.oracle.core.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cytoscape.PTMOracle.internal.biofeatures.Feature;
import org.cytoscape.PTMOracle.internal.biofeatures.impl.DefaultFeature;
import org.cytoscape.PTMOracle.internal.biofeatures.impl.FeatureCollection;
import org.cytoscape.PTMOracle.internal.oracle.core.OracleColumnNames;
import org.cytoscape.PTMOracle.internal.oracle.core.OracleTableName;
import org.cytoscape.app.event.AppsFinishedStartingEvent;
import org.cytoscape.app.event.AppsFinishedStartingListener;
import org.cytoscape.model.CyColumn;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyRow;
import org.cytoscape.model.CyTable;
import org.cytoscape.model.CyTableFactory;
import org.cytoscape.model.CyTableManager;
import org.cytoscape.model.CyTableMetadata;
import org.cytoscape.model.events.NetworkAboutToBeDestroyedEvent;
import org.cytoscape.model.events.NetworkAboutToBeDestroyedListener;
import org.cytoscape.model.subnetwork.CyRootNetwork;
import org.cytoscape.model.subnetwork.CyRootNetworkManager;
import org.cytoscape.session.events.SessionLoadedEvent;
import org.cytoscape.session.events.SessionLoadedListener;

/**
 * A class with methods to access the information stored in the Oracle
 * Tables.
 */
public class Oracle implements OracleColumnNames, NetworkAboutToBeDestroyedListener, AppsFinishedStartingListener, SessionLoadedListener {
	
	
	private final CyTableManager tableMgr;
	private final CyTableFactory tableFactory;
	private final CyRootNetworkManager rootNetMgr;
	/**
	 * One table per OracleTableName. A missing key means that table was never found or created,
	 * and getTable then returns null for it.
	 */
	private Map<OracleTableName,CyTable> tableMap;
	
	public Oracle(CyTableManager tableMgr, CyTableFactory tableFactory, CyRootNetworkManager rootNetMgr) {
		this.tableMgr = tableMgr;
		this.tableFactory = tableFactory;
		this.rootNetMgr = rootNetMgr;
		// Existing tables are loaded before creation runs, so that createOracleTables skips any
		// table the manager already holds instead of registering a second copy.
		tableMap = new HashMap<OracleTableName, CyTable>();
		loadTablesFromTableManager();
		createOracleTables();
	}
	
	/**
	 * True if the oracle tables exist
	 * @param tableName
	 * @return
	 */
	public boolean hasTable(OracleTableName tableName) {
		return tableMap.containsKey(tableName);
	}
	
	/**
	 * Returns the table reference if it exists
	 * @param tableName
	 * @return
	 */
	public CyTable getTable(OracleTableName tableName) {
		return tableMap.get(tableName);
	}
	
	
	
	/**
	 * Returns the features of the node, with overlapping and adjacent interval features merged
	 * @param nodeName
	 * @param network
	 * @return
	 */
	public FeatureCollection getUniqueFeatures(String nodeName, CyNetwork network) {
		// The result always holds a collection. A node with no row for this root network gets an
		// empty collection.
		FeatureCollection uniqueFeatures = null;
		FeatureCollection intervalFeatureCollection = new FeatureCollection();
		
		CyRow nodeRow = getNode(nodeName,network);
		
		if(nodeRow == null) {
			uniqueFeatures = new FeatureCollection();
		} else {
			uniqueFeatures = getFeatures(nodeRow);
			// Every type here must have a row in the accepted features table. getIntervalFlag
			// dereferences the lookup result, and for an unknown type that result is null.
			for(String type : uniqueFeatures.getTypes()) {
				boolean isInterval = getIntervalFlag(type);
				if(isInterval) {
					for(Feature f : uniqueFeatures.getFeatures(type)) {
						intervalFeatureCollection.addFeature(type, f);
					}
				}
			}
			// Interval features were first copied into a separate collection. That lets the type's
			// set be cleared below while the originals stay available for merging.
			for(String type : intervalFeatureCollection.getTypes()) {
				uniqueFeatures.getFeatures(type).clear();
				for(Feature f : processIntervalFeatures(intervalFeatureCollection.getFeatures(type))) {
					uniqueFeatures.addFeature(type, f);
				}
			}
		}
		
		return uniqueFeatures;
	}
	
	/**
	 * Merges overlapping and adjacent intervals 
	 * @param parentSet
	 * @return
	 */
	private Set<Feature> processIntervalFeatures(Set<Feature> parentSet) {
		Set<Feature> uniqueIntervalSet = new HashSet<Feature>();//this will hold the remainder duplicates
		boolean mergeComplete = true;//a flag used for recursive feature interval grouping
		
		for(Feature intervalFeature : parentSet) {
			
			//get the properties of this iterator feature
			int newIntervalStart = intervalFeature.getStartPosition();
			int newIntervalEnd = intervalFeature.getEndPosition();
			
			//there is nothing in the unique interval set,add
			if(uniqueIntervalSet.isEmpty()) {
				uniqueIntervalSet.add(intervalFeature);
				continue;
			}

			//check to see where the new feature overlaps any feature in the unique feature set
			boolean isOverlap = false;
			for(Feature uniqueIntervalFeature : uniqueIntervalSet) {
				
				//get the properties of the current feature in the unique set
				int currIntervalStart = uniqueIntervalFeature.getStartPosition();
				int currIntervalEnd = uniqueIntervalFeature.getEndPosition();
				
				// The -1 and +1 make intervals that are directly adjacent count as overlapping,
				// not only intervals that share a position.
				if(((currIntervalStart-1) <= newIntervalEnd && newIntervalStart <= (currIntervalEnd + 1)) && //test if the iterator feature overlaps within the unique feature set
						intervalFeature.getDescription().equals(uniqueIntervalFeature.getDescription())) {//if the features have the same description
					
					//since the two features overlap, update the current unique feature position;
					uniqueIntervalFeature.setStartPosition(Math.min(newIntervalStart, currIntervalStart));
					uniqueIntervalFeature.setEndPosition(Math.max(newIntervalEnd, currIntervalEnd));
					
					//now that we have dealt with an overlap, we can disregard the iterator variable
					//and handle the next iterator variable
					isOverlap = true;
					
					//now that we have dealt with an interval overlap, set override the merge complete flag
					mergeComplete = false;
					
				}
			}
			
			
			// A feature that merged with one or more entries is absorbed into them and not added.
			// Because of this, any pass with a merge returns fewer features than it received.
			if(!isOverlap) {//the for loop didn't find any current overlap features in the unique feature set
				//add the current feature in the feature collection to the unique feature set
				uniqueIntervalSet.add(intervalFeature);
			}
		}
		
		//we needed to merge interval overlaps, so continue processing the interval as
		//the iteration ordering may have blocked the merge of overlap intervals
		if(!mergeComplete) {
			uniqueIntervalSet = processIntervalFeatures(uniqueIntervalSet);
		}
		
		return uniqueIntervalSet;
	}


	/**
	 * Inserts a single node into the node table
	 * @param nodeRow
	 * @param network
	 */
	public void insertNode(CyRow nodeRow, CyNetwork network) {
		// Nodes are keyed by the pair of name and root network name. The same name can appear once
		// per root network.
		String nodeName = (String)nodeRow.getRaw("name");
		CyTable nodeTable = getTable(OracleTableName.NODE);
		int id = getIdIndex(nodeTable) + 1 ;//offset from current id
		
		// The new key is one above the current maximum ID. getRow on an absent key creates the
		// row.
		CyRow row = nodeTable.getRow(id);
		row.set("NodeName",nodeName);
		// The root network is identified by its toString() text. Lookups, and cleanup on network
		// destruction, match against the same text.
		String rootNetworkName = getRootNetworkName(network);
		row.set("RootNetworkName",rootNetworkName);
	}
	
	
	/**
	 * Removes nodes from the parent node table
	 * @param nodeList
	 */
	public void deleteNodes(List<CyRow> nodeList) {
		List<Integer> ids = new ArrayList<Integer>();
		CyTable nodeTable = getTable(OracleTableName.NODE);
		
		for(CyRow row : nodeList) {
			Integer nodeId= (Integer)row.getRaw("ID");
			ids.add(nodeId);
		}
		nodeTable.deleteRows(ids);
	}
	
	public boolean hasNode(String nodeName,CyNetwork network) {
		String rootNetworkName = getRootNetworkName(network);
		CyTable table = getTable(OracleTableName.NODE);
		Collection<CyRow> rows = table.getMatchingRows("NodeName", nodeName);

		for(CyRow row : rows) {
			if(row.getAllValues().containsKey("RootNetworkName")) {//row exisits
				String networkName = (String)row.getAllValues().get("RootNetworkName");
				if(networkName.equals(rootNetworkName)) {
					return true;
				}
			}
		}
		return false;
	}
	
	public CyRow getNode(String nodeName, CyNetwork network) {
		String rootNetworkName = getRootNetworkName(network);
		CyTable nodeTable = getTable(OracleTableName.NODE);
		Collection<CyRow> rows = nodeTable.getMatchingRows("NodeName",nodeName);
		
		for(CyRow row : rows) {
			String rowRootNetworkName = (String)row.getRaw("RootNetworkName");
			// Returns the first row of this root network with a matching name.
			if(rowRootNetworkName.equals(rootNetworkName)) {
				return row;
			}
		}
		return null;
	}
	

	/**
	 * Attempts to find the matching features to the node for insertion.
	 * If features exist, for that node and feature type pair, leave it. Else, insert
	 * @param nodeRow
	 * @param featureCollection
	 */
	public void insertFeatures(CyRow nodeRow, FeatureCollection featureCollection) {
		CyTable table = getTable(OracleTableName.FEATURE);
		Integer nodeId = (Integer)nodeRow.getRaw("ID");
		// IDs are assigned consecutively from max+1. The counter advances only when a row is
		// actually written.
		int id = getIdIndex(table) + 1;//offset from current id

		for(String type : featureCollection.getTypes()) {


			Set<Feature> featureSet = featureCollection.getFeatures(type);
			for(Feature f : featureSet) {
				// The table is re-read on each check, so rows written earlier in this same loop
				// already count as existing.
				if(!getFeatures(nodeRow).hasFeature(type, f)) {
						CyRow row = table.getRow(id);
						row.set("NodeId",nodeId);
						row.set("Type",f.getType());
						row.set("StartPos",f.getStartPosition());
						row.set("EndPos",f.getEndPosition());
						row.set("FeatureDescription",f.getDescription());
						row.set("AminoAcid",f.getAminoAcid());
						row.set("Status",f.getStatus());
						row.set("Source",f.getSource());

						id++;
				}
			}
		}
	
	}

	
	public void deleteFeatures(List<CyRow> nodeList) {
		List<Integer> ids= new ArrayList<Integer>();
		CyTable table = getTable(OracleTableName.FEATURE);
		
		for(CyRow nodeRow : nodeList) {
			Integer nodeId = (Integer)nodeRow.getRaw("ID");
			
			Collection<CyRow> rows = table.getMatchingRows("NodeId", nodeId);
			for(CyRow featureRow : rows) {
				Integer featureId = (Integer)featureRow.getRaw("ID");
				ids.add(featureId);
			}
		}
		table.deleteRows(ids);
	}
	
	public void deleteFeaturesBySource(String source) {
		List<Integer> ids = new ArrayList<Integer>();
		CyTable table = getTable(OracleTableName.FEATURE);
		Collection<CyRow> rows = table.getMatchingRows("Source",source);
		for(CyRow row : rows) {
			Integer featureId = (Integer)row.getRaw("ID");
			ids.add(featureId);
		}
		table.deleteRows(ids);
	}
	
	/**
	 * Gets the features of the node, grouped by feature type
	 * @param nodeRow
	 * @return
	 */
	public FeatureCollection getFeatures(CyRow nodeRow) {
		CyTable table = getTable(OracleTableName.FEATURE);
		Integer nodeId = (Integer)nodeRow.getRaw("ID");
		
		Collection<CyRow> rows = table.getMatchingRows("NodeId", nodeId);

		FeatureCollection featureCollection = new FeatureCollection();
		
		for(CyRow row : rows) {
			String type = (String)row.getRaw("Type");
			int startPosition = (Integer)row.getRaw("StartPos");
			int endPosition = (Integer)row.getRaw("EndPos");
			String aminoAcid = (String)row.getRaw("AminoAcid");
			String featureDescription = (String)row.getRaw("FeatureDescription");
			String status = (String)row.getRaw("Status");
			String source = (String)row.getRaw("Source");
			
			Feature feature  = new  DefaultFeature(startPosition,endPosition,aminoAcid,featureDescription,status,source,type);	
			featureCollection.addFeature(type,feature);
		}
		return featureCollection;
	}
	
	

	/**
	 * Gets all sources in the feature table
	 * @return
	 */
	public Set<String> getFeatureSourceSet() {
		CyTable featureTable = getTable(OracleTableName.FEATURE);
		CyColumn column = featureTable.getColumn("Source");
		return new HashSet<String>(column.getValues(String.class));
	}
	
	
	
	/**
	 * Inserts a sequence string 
	 * @param nodeRow
	 * @param sequence
	 */
	public void insertSequence(CyRow nodeRow, String sequence) {
		Integer nodeId = (Integer)nodeRow.getRaw("ID");
		CyTable sequenceTable = getTable(OracleTableName.SEQUENCE);
		// A sequence row uses the node's ID as its primary key. hasSequence, getSequence and
		// deleteSequences all rely on that shared key.
		CyRow row = sequenceTable.getRow(nodeId);
		row.set("Sequence",sequence);
	}
	
	
	public void deleteSequences(List<CyRow> nodeList) {
		List<Integer> ids = new ArrayList<Integer>();
		CyTable sequenceTable = getTable(OracleTableName.SEQUENCE);
		
		for(CyRow nodeRow : nodeList) {
			Integer nodeId = (Integer)nodeRow.getRaw("ID");
			
			// The sequence key is the node ID, so no lookup is needed.
			ids.add(nodeId);
		}
		sequenceTable.deleteRows(ids);
	}
	
	/**
	 * Returns whether or not the sequence exists 
	 * @param nodeRow
	 * @return
	 */
	public boolean hasSequence(CyRow nodeRow) {
		Integer nodeId = (Integer)nodeRow.getRaw("ID");
		CyTable sequenceTable = getTable(OracleTableName.SEQUENCE);
		Collection<CyRow> sequenceRows = sequenceTable.getMatchingRows("ID",nodeId);
		
		if(sequenceRows.isEmpty()) {
			return false;
		}
		 return true;
	}
	
	/**
	 * Gets the sequence string (if exists) else returns null
	 * @param nodeRow
	 * @return
	 */
	public String getSequence(CyRow nodeRow) {
		Integer nodeId = (Integer)nodeRow.getRaw("ID");		
		CyTable sequenceTable = getTable(OracleTableName.SEQUENCE);
		// ID is the primary key, so at most one row can match.
		Collection<CyRow> sequenceRows = sequenceTable.getMatchingRows("ID",nodeId);
		for(CyRow row : sequenceRows) {
			return (String)row.getRaw("Sequence");
		}
		return null;
	}
	
	
	
	
	/**
	 * Attempts to insert a series of modification regexs patterns
	 * *Assuming there are no duplicates*
	 * @param modRegexSet
	 */
	public void insertAcceptedModRegexs(Set<String> modRegexSet){
		CyTable table = getTable(OracleTableName.ACCEPTED_MODREGEXS);
		int id = getIdIndex(table) + 1;//offset from current id
		for(String s : modRegexSet) {
			// Each entry has the form Modification_RegexPattern_Color. For example, "A_B_3" gives
			// "A", "B", 3. An underscore inside a field shifts the parts. Fewer than three parts
			// throws ArrayIndexOutOfBoundsException, and a non-integer colour throws
			// NumberFormatException.
			String[] parts = s.split("_");
			String modString = parts[0];
			String regexString = parts[1];
			int color = Integer.valueOf(parts[2]);
			CyRow row = table.getRow(id);
			row.set("Modification",modString);
			row.set("RegexPattern",regexString);
			row.set("Color",color);
			id++;
		}
	}
	
	public void deleteAcceptedModRegexs() {
		List<Integer> ids = new ArrayList<Integer>();
		CyTable modRegexTable = getTable(OracleTableName.ACCEPTED_MODREGEXS);
		for(CyRow row: modRegexTable.getAllRows()) {
			Integer id = (Integer)row.getRaw("ID");
			ids.add(id);
		}
		modRegexTable.deleteRows(ids);
	}
	
	/**
	 * Returns whether a modification type exists
	 * @param type
	 * @return
	 */
	public boolean hasAcceptedModRegex(String type) {
		CyTable table = getTable(OracleTableName.ACCEPTED_MODREGEXS);
		CyColumn column = table.getColumn("Modification");
		return column.getValues(String.class).contains(type);
	}
	
	/**
	 * Returns the modifiation, regular expression, and color of this modification type
	 * @param type
	 * @return
	 */
	public List<String> getAcceptedModRegex(String type){
		CyTable table = getTable(OracleTableName.ACCEPTED_MODREGEXS);
		Collection<CyRow> rows = table.getMatchingRows("Modification", type);
		for(CyRow row : rows) {
			String modification = (String)row.getRaw("Modification");
			String regexPattern = (String)row.getRaw("RegexPattern");
			Integer color = (Integer)row.getRaw("Color");
			// Index order is modification, regex, colour. getModificationColor reads index 2.
			return Arrays.asList(modification,regexPattern,String.valueOf(color));
		}
		return null;
	}
	
	/**
	 * This is necessary as the feature type and modification type aren't equal
	 * An example, feature description: MOD_RES S-linked (GlcNAc...) serine
	 * therefore, feature type: MOD_RES
	 * therefore, feature description : S-linked (GlcNAc...) serine
	 * the modification type is within the feature description (see regex patterns)
	 * @param featureDescription
	 * @return modificationType
	 */
	public String getModificationType(String featureDescription) {
		String modificationType = null;
		boolean assigned = false;
		CyTable table = getTable(OracleTableName.ACCEPTED_MODREGEXS);
		// find() matches anywhere in the description. The first matching row in table iteration
		// order decides the result, and later matches only print. The result is null when nothing
		// matches. Each pattern is compiled again on every call.
		for(CyRow row : table.getAllRows()) {
			String modification = (String)row.getRaw("Modification");
			String regexPattern = (String)row.getRaw("RegexPattern");
			Pattern p = Pattern.compile(regexPattern);
			Matcher matcher = p.matcher(featureDescription);
			if(matcher.find()) {
				if(!assigned) {
					modificationType = modification;
					assigned = true;
				} else {//this is just a test warning in case the feature description appears twice (overlap!) and not uniquely identifying
					System.out.println("ALREADY ASSIGNED");
				}
			}
		}
		return modificationType;
	}	
	
	

	
	/**
	 * Returns the colour of the modification
	 * @param type
	 * @return
	 */
	public int getModificationColor(String type) {
		// The type must be an accepted modification. Otherwise getAcceptedModRegex returns null.
		return Integer.valueOf(getAcceptedModRegex(type).get(2));
	}	
	
	/**
	 * Gets a set of all accepted modification types
	 * @return
	 */
	public Set<String> getAcceptedModificationSet() {
		CyTable table = getTable(OracleTableName.ACCEPTED_MODREGEXS);
		CyColumn column = table.getColumn("Modification");
		return new HashSet<String>(column.getValues(String.class));
	}	
	
	
	/**
	 * Inserts a set of features into the accepted features table
	 * @param acceptedFeaturesSet
	 */
	public void insertAcceptedFeatures(Set<String> acceptedFeaturesSet) {
		CyTable table = getTable(OracleTableName.ACCEPTED_FEATURES);
		int id = getIdIndex(table) + 1;//offset from current id
		for(String s : acceptedFeaturesSet) {
			// Each entry has the form Type_isInterval_Color_ColumnName_isList. Boolean.valueOf
			// yields true only for "true", ignoring case, so any other text becomes false. The
			// same underscore and part-count rules apply as for modification regex entries.
			String[] parts = s.split("_");
			String featureType = parts[0];
			boolean isInterval = Boolean.valueOf(parts[1]);
			int featureColor = Integer.valueOf(parts[2]);
			String featureColumnName = parts[3];
			boolean isList = Boolean.valueOf(parts[4]);
			
			CyRow row = table.getRow(id);
				row.set("Type",featureType);
				row.set("isInterval",isInterval);
				row.set("Color",featureColor);
				row.set("ColumnName",featureColumnName);
				row.set("isList",isList);
			id++;
		}
	}
	
	public void deleteAcceptedFeatures() {
		List<Integer>ids = new ArrayList<Integer>();
		CyTable acceptedFeaturesTable = getTable(OracleTableName.ACCEPTED_FEATURES);
		for(CyRow row : acceptedFeaturesTable.getAllRows()) {
			Integer id = (Integer)row.getRaw("ID");
			ids.add(id);
		}
		acceptedFeaturesTable.deleteRows(ids);
	}
	
	/**
	 * True if the accepted feature type exists
	 * @param type
	 * @return
	 */
	public boolean hasAcceptedFeature(String type) {
		CyTable table = getTable(OracleTableName.ACCEPTED_FEATURES);
		CyColumn column = table.getColumn("Type");
		return column.getValues(String.class).contains(type);
	}
	
	
	public List<String> getAcceptedFeature(String type) {
		CyTable table =	getTable(OracleTableName.ACCEPTED_FEATURES);
		Collection<CyRow> rows = table.getMatchingRows("Type", type);
		for(CyRow row : rows) {
			String featureType = (String)row.getRaw("Type");
			boolean isInterval = (Boolean)row.getRaw("isInterval");
			Integer featureColor = (Integer)row.getRaw("Color");
			String featureColumnName = (String)row.getRaw("ColumnName");
			boolean isList = (Boolean)row.getRaw("isList");
			// Index order is type, isInterval, colour, column name, isList. The getters below read
			// by these indices, and each one requires an accepted type, since this method returns
			// null otherwise.
			return Arrays.asList(featureType,String.valueOf(isInterval),String.valueOf(featureColor),featureColumnName,String.valueOf(isList));
		}
		return null;
	}	
	
	public String getFeatureColumnName(String type) {
		return String.valueOf(getAcceptedFeature(type).get(3));
	}
	
	public boolean getListFlag(String type) {
		return Boolean.valueOf(getAcceptedFeature(type).get(4));	
	}
	
	public boolean getIntervalFlag(String type) {
		return Boolean.valueOf(getAcceptedFeature(type).get(1));
	}
	
	public int getFeatureColour(String type) {
		return Integer.valueOf(getAcceptedFeature(type).get(2));
	}

	
	/**
	 * Gets a set of all accepted feature types
	 * @return
	 */
	public Set<String> getAcceptedFeatureSet() {
		CyTable table = getTable(OracleTableName.ACCEPTED_FEATURES);
		CyColumn column = table.getColumn("Type");
		return new HashSet<String>(column.getValues(String.class));
	}

	
	/*##########################################################################################################################
	 ############################################### PRIVATE METHODS used in constructor ######################################## 
	  ########################################################################################################################*/
	private void createOracleTables() {
		for(OracleTableName tableName : OracleTableName.values()) {
			// Only missing tables are created. Defaults are seeded only into a newly created
			// table, so tables that already exist or were restored keep their current rows.
			if(!hasTable(tableName)) {
				try {
					CyTable table = OracleTableFactory.createDataTable(tableFactory,tableName);
					// The table must be in the map before seeding, because the insert methods look
					// it up through getTable.
					tableMap.put(tableName, table);
					//REGISTER THE TABLE!
					tableMgr.addTable(table);					
					//check which table is being created -- if the user needs some accepted types to begin with!
					if(tableName.equals(OracleTableName.ACCEPTED_MODREGEXS)) {
						Set<String> acceptedModRegexSet = OracleTableFactory.getStandardModRegexTypes();
						insertAcceptedModRegexs(acceptedModRegexSet);
					} else if(tableName.equals(OracleTableName.ACCEPTED_FEATURES)) {
						Set<String> acceptedFeatureSet = OracleTableFactory.getStandardFeatures();
						insertAcceptedFeatures(acceptedFeatureSet);
					} 
				} catch (OracleTableException e) {
					// A failed table stays out of the map. A later call from an event handler
					// tries to create it again.
					e.printStackTrace();
				}
			}
		}
		
	}
	
	/**
	 * Registers the oracle tables already held by the table manager
	 */
	private void loadTablesFromTableManager() {
		// Tables are matched by title against the enum's toString(). Passing true includes private
		// tables.
		for(CyTable table : tableMgr.getAllTables(true)) {
			for(OracleTableName tableName : OracleTableName.values()) {
				if(table.getTitle().equals(tableName.toString())) {
					tableMap.put(tableName, table);
				}
			}
		}
	}
	
	
	/**
	 * Returns the largest id in the table's primary key, or 0 if the table is empty
	 * @param table
	 * @return
	 */
	private int getIdIndex(CyTable table) {
		int id;
		List<Integer> ids = table.getPrimaryKey().getValues(Integer.class);
		if(ids.isEmpty()) {
			id = 0;
		} else {
			Collections.sort(ids);
			// Deleting the top rows lets their IDs be handed out again.
			id = ids.get(ids.size() - 1);//-1 to offset array indexing
		}
		return id;
	}
	
	/*#########################################################################################################
	 ############################################ RESPOND TO EVENTS ########################################## 
	  ########################################################################################################*/
	
	private String getRootNetworkName(CyNetwork network) {
		CyRootNetwork rootNetwork = rootNetMgr.getRootNetwork(network);
		return rootNetwork.toString();
	}
	
	/**
	 * Remove all of the rows associated with the network about to be destroyed
	 */
	@Override
	public void handleEvent(NetworkAboutToBeDestroyedEvent e) {

		CyRootNetwork rootNetwork = rootNetMgr.getRootNetwork(e.getNetwork());
		String rootNetworkName = getRootNetworkName(e.getNetwork());

		// Nodes are keyed by root network name, which all subnetworks of a root share. Rows are
		// removed only when the destroyed network is the last subnetwork, so its siblings keep
		// their data.
		if(rootNetwork.getSubNetworkList().size() == 1  || rootNetwork.getBaseNetwork().toString() == null) {
			CyTable nodeTable = getTable(OracleTableName.NODE);
			Collection<CyRow> rows = nodeTable.getMatchingRows("RootNetworkName", rootNetworkName);

			List<CyRow> nodeList = new ArrayList<CyRow>(rows);
			deleteNodes(nodeList);
			deleteFeatures(nodeList);
			deleteSequences(nodeList);
		}
	}
	
	
	@Override
	public void handleEvent(AppsFinishedStartingEvent e) {
		// Retries creation of any table still missing once other apps have started.
		createOracleTables();
		
	}

	@Override
	public void handleEvent(SessionLoadedEvent e) {
		// Clearing the map drops references to tables from before the session. Tables missing from
		// the loaded session are then created fresh and seeded with defaults.
		tableMap.clear();//this table map will now hold the restored sessions tables
		for(CyTableMetadata loadedMetadataTable : e.getLoadedSession().getTables()) {
			CyTable loadedTable = loadedMetadataTable.getTable();
			for(OracleTableName tableName : OracleTableName.values()) {
				if(loadedTable.getTitle().equals(tableName.toString())) {
					tableMap.put(tableName, loadedTable);
					// Restored tables are registered so the table manager holds them.
					tableMgr.addTable(loadedTable);
				}
			}
		}		
		createOracleTables();
	}
	
}
