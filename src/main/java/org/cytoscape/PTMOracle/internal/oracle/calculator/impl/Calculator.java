package org.cytoscape.PTMOracle.internal.oracle.calculator.impl;

import java.util.Set;

import org.cytoscape.PTMOracle.internal.biofeatures.Feature;
import org.cytoscape.PTMOracle.internal.biofeatures.impl.FeatureCollection;
import org.cytoscape.PTMOracle.internal.oracle.AcceptedFeatures;
import org.cytoscape.PTMOracle.internal.oracle.core.impl.Oracle;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNode;
import org.cytoscape.model.CyTable;
import org.cytoscape.work.Task;
import org.cytoscape.work.TaskMonitor;

/**
 * A Calculator is used to determine the number of occurrences of a
 * particular type of feature or modification within a network.
 * 
 * 
 */
public class Calculator implements Task {

    // fields
    private Oracle oracle;
    private CyNetwork selectedNetwork;
    private String selectedFeatureType;
    private String selectedModType;
    private boolean isCountingFeatures;


    /**
     * Constructs a Calculator that counts the number of occurrences of the specified
     * feature type allowed within the specified network.
     * 
     * @param oracle the oracle managing the specified network
     * @param selectedNetwork the network to examine
     * @param selectedFeatureType the type of feature to search for
     * @param selectedModType the type of modification to search for
     */
    public Calculator(Oracle oracle,
                      CyNetwork selectedNetwork,
                      String selectedFeatureType,
                      String selectedModType)
    {
        this.oracle = oracle;
        this.selectedNetwork = selectedNetwork;
        this.selectedFeatureType = selectedFeatureType;
        this.selectedModType = selectedModType;
        // A null feature type selects modification counting. The menu always passes null for
        // exactly one of the two types. When the feature type is null, selectedModType must not be
        // null, or building the column name throws.
        this.isCountingFeatures = (selectedFeatureType != null);
    }
    
    
    @Override
    public void cancel()
    {
    }

    @Override
    public void run(TaskMonitor taskMonitor) throws Exception
    {
        // The column must exist before calculateStats writes to it. It is recreated on every run,
        // so stale counts from an earlier run never remain.
        addColumn(getColumnName());
        calculateStats();
    }

    /*
     * Appends the column name to the node table, assigning a long data type
     * to the column.
     */
    private void addColumn(String columnName)
    {
        CyTable nodeTable = selectedNetwork.getDefaultNodeTable();
        if (nodeTable.getColumn(columnName) != null)
        {
            nodeTable.deleteColumn(columnName);
        }
        // Long matches the long counts set below, which are boxed to Long. The false flag makes
        // the column mutable, so it can be deleted on the next run.
        nodeTable.createColumn(columnName, Long.class, false);
    }

    /*
     * Calculates the number of occurrences of a particular feature with within the network.
     */
    private void calculateStats()
    {
        for (CyNode node : selectedNetwork.getNodeList())
        {
            long numMods = 0;
            // Features are looked up by the node's NAME value, not by its SUID.
            String nodeName = (String) selectedNetwork.getDefaultNodeTable().getRow(node.getSUID()).getRaw(CyNetwork.NAME);
            FeatureCollection uniqueFeatures = oracle.getUniqueFeatures(nodeName, selectedNetwork);
            if (this.isCountingFeatures)
            {
                numMods = countFeatures(uniqueFeatures);
            }
            else
            {
                numMods = countMods(uniqueFeatures);
            }
            selectedNetwork.getDefaultNodeTable().getRow(node.getSUID()).set(getColumnName(), numMods);
        }
    }
    
    /*
     * Returns the column name where the results are to be stored.
     */
    private String getColumnName()
    {
        // Examples: feature type "Domain" gives "TotalNumberOfDomains"; mod type "Acetylation"
        // gives "NumberOfAcetylationMods".
        String columnName = new String();
        if (this.isCountingFeatures)
        {
            columnName = columnName.concat("TotalNumberOf");
            columnName = columnName.concat(this.selectedFeatureType).concat("s");
        }
        else
        {
            columnName = columnName.concat("NumberOf");
            columnName = columnName.concat(this.selectedModType).concat("Mods");
        }
        return columnName;
    }
    
    /*
     * Returns the total number of occurrences of the specified feature type within
     * the specified feature collection.
     */
    public long countFeatures(FeatureCollection uniqueFeatures) {
        Set<Feature> features = uniqueFeatures.getFeatures(this.selectedFeatureType);
        // A feature type absent from the collection counts as zero.
        if (features == null) {
            return 0;
        }
        return features.size();
    }

    /*
     * Returns the total number of occurrences of the specified modification type
     * within the specified feature collection.
     */
    public long countMods(FeatureCollection uniqueFeatures) {
        // Only MODIFICATION features are examined. A missing set counts as zero.
        Set<Feature> features = uniqueFeatures.getFeatures(AcceptedFeatures.MODIFICATION);
        if (features == null) {
            return 0;
        }
        long numMods = 0;
        for (Feature f : features) {
            // The modification type is found from the feature description (see Oracle.getModificationType)
            if (this.selectedModType.equals(oracle.getModificationType(f.getDescription()))) {
                numMods++;
            }
        }
        return numMods;
    }
}
