package com.selsario.intelliflashapi.entity.ifa;

public class Disk {

    public static final long serialVersionUID = 8454213155259439143L;

    /**
     * These constants are static but not final. Reassigning one changes it for every Disk, and for
     * the diskType default given to new ones.
     */
    public static String TYPE_HDD = "HDD", TYPE_READ_SSD = "READ_SSD", TYPE_WRITE_SSD = "WRITE_SSD",
            TYPE_RW_SSD = "RW_SSD", TYPE_META_SSD = "META_SSD", TYPE_RW_META_SSD = "RW_META_SSD",
            TYPE_GENERIC_SSD = "SSD";

    public static String USETYPE_SYSTEM = "SYSTEM", USETYPE_RW = "RW", USETYPE_LOG = "LOG", USETYPE_CACHE = "CACHE",
            USETYPE_SPARE = "SPARE", USETYPE_META = "META", USETYPE_DATA = "DATA";

    public String chassisId = "";
    public String chassisModel = "";
    public String chassisSerial = "", sesChassisSerial = "";
    public int chassisIndex = 0;
    /**
     * Defaults to -1, while chassisIndex and diskIndex default to 0.
     */
    public int bayIndex = -1;
    public int diskIndex = 0;
    public boolean nodeSerialPresent = false;

    public String path, name, alias;
    /**
     * Starts as an empty string, whereas path, name and alias stay null until set.
     */
    public String aliasPeer = "";
    public String controllerName;
    public String vendor, product;
    public long blockCount;
    public int blockSize;
    public long size;
    public int error;
    public boolean status;

    /**
     * The use of this Disk in pool.: SYSTEM, RW, LOG, CACHE, SPARE, META, DATA
     * etc.
     */
    public String useType = "";
    /**
     * The type of this Disk: HDD, RW-SSD, META-SSD, hybrid SSD, etc.
     */
    public String diskType = Disk.TYPE_HDD;
    /**
     * This is the pool to which this Disk belongs to.
     */
    public Pool pool;
    /**
     * This flag tells if the alias belongs to a local or remote disk. Note that
     * local vs remote disk doesn't necessarily means local node's external disk
     * vs. remote node's external disk. It also tells local node's internal disk
     * vs. remote node's external disk.
     */
    public boolean remote = false;
    /**
     * The in-storage LED of the hard drive. true is Led on, false is Led off
     */
    public boolean ledStatus = false;
    /**
     * Without initializers these default to false and 0, which matches the explicit false on
     * authorizationSupported.
     */
    public boolean authorizationEnabled;
    public boolean authorizationSupported = false;
    public boolean diskLocked;
    public int diskRPM;
    public String diskRevision;
    public int softErrors, hardErrors, transportErrors;

}
