package com.selsario.intelliflashapi.entity.spec;

/**
 * newSize is a boxed Double, so null is distinct from zero. It is read in newSizeMetric, e.g.
 * 500.0 with "GB".
 */
public class ReconfigureDatastoreSpec {
    /**
     * Size of new datastore in {@link #newSizeMetric}
     * 
     */
    public Double newSize;

    /**
     * Size metric that is used to define datastore size. Valid size metrics: MB(MegaByte),
     * GB(GigaByte), TB(TeraByte)
     * 
     */
    public String newSizeMetric;

    public String subprojectPath;

    public String datastoreName;
    public String storageType;
    public String[] hosts;
    public String vcenterName;
    public String vcenterInstanceUuid;
}
