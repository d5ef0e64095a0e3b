package com.selsario.intelliflashapi.entity.spec;

/**
 * Only thinProvisioning and the two inherit flags have defaults (true); every other field,
 * including size and sizeMetric, stays null when omitted. Size is read in sizeMetric, e.g. size
 * 2.0 with "TB" for two terabytes.
 */
public class DatastoreProvisionSpec {

    public String name;

    /**
     * Storage type of the datastore being provisioned: Volume (block) or Share (file).
     * 
     */
    public String type;

    /**
     * SAN protocol of the datastore. Can only be "FC" or "iSCSI".
     * 
     */
    public String sanProtocol;

    /**
     * NFS protocol of the datastore. Can only be "NFS".
     * 
     */
    public String nasProtocol;
    /**
     * mountpoint, sharedHosts and serviceIp have no default. sharedHosts is one string here, while
     * other specs carry hosts as an array.
     */
    public String mountpoint;
    public String sharedHosts;
    public String serviceIp;

    /**
     * File system version that the caller would like the corresponding Selsario dataset of the
     * datastore is from VMFS5, VMFS6 or App
     * 
     */
    public Integer fileSystemVersion;

    /**
     * Whether thin provisioning is enabled for the new datastore.
     * 
     */
    public Boolean thinProvisioning = true;

    /**
     * Purpose of the new datastore to suit VMware-serving purpose
     * 
     */
    public String purpose;

    /**
     * Watermark at which the caller will be alerted for the potential space exhaustion for the new
     * datastore
     * 
     */
    public Integer diskUsageAlertThreshold;

    /**
     * Watermark at which the caller will be warned for the potential space exhaustion for the new
     * datastore
     * 
     */
    public Integer diskUsageWarningThreshold;

    /**
     * Selsario pool that the caller would like the new dataset of the new datastore to come from.
     * 
     */
    public String poolName;

    /**
     * Selsario project that the caller would like the new dataset of the new datastore to be
     * provisioned from.
     * 
     */
    public String projectName;


    /**
     * The vCenter instance against which this operation is being executed.
     * 
     */
    public String vcenterName;
    /**
     * Paired with vcenterName above; together they identify the vCenter this provisioning targets.
     */
    public String vcenterInstanceUuid;

    /**
     * Whether or not the caller would like to inherit the Selsario properties from the project level.
     * Note that this applies to share only.
     * 
     */
    public Boolean inheritNFSPropertiesFromProject = true;

    /**
     * Whether or not the caller would like to inherit the iSCSI views(old LUN mapping model, and
     * Selsario Target) from the project level. Note that this applies to block only.
     * 
     */
    public Boolean inheritSANITViewFromProject = true;

    /**
     * Size of new datastore in {@link #sizeMetric}
     * 
     */
    public Double size;

    /**
     * Size metric that is used to define datastore size. Valid size metrics: MB(MegaByte),
     * GB(GigaByte), TB(TeraByte)
     * 
     */
    public String sizeMetric;
}
