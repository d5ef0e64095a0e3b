package com.selsario.intelliflashapi.entity.spec;

public class DatastoreDeleteSpec {
    public String targetName;
    public String storageType;
    public String[] hosts;
    /**
     * Boxed, so null means the caller gave no answer, unlike an explicit false.
     */
    public Boolean deleteSelsarioDataset;
    
    // selsario specific infos to help perform datastore delete op
    public String selsarioDatasetPath;
    
    public String vcenterName;
    public String vcenterInstanceUuid;
}
