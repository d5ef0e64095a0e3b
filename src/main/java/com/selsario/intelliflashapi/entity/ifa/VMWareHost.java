package com.selsario.intelliflashapi.entity.ifa;

public class VMWareHost {

    public long parentId;
    public String esxServerName;
    public String vaaiPluginVersion;
    public String vibAcceptanceLevel;
    public String version;
    public String buildNumber;

    /**
     * transient excludes this field from default Java serialization.
     */
    public transient String unmapCmd;
    /**
     * These boxed Long values can be null, unlike the primitive parentId.
     */
    public Long nfsMaxQueueDepth;
    public Long fcMaxQueueDepth;

    // whether we have already added satp rules to it or not
    public boolean isSatpRulesAdded;

    // credential to ESXi server (which added via vcenter)
    public String username;
    public String password;

    // Is vaai plugin upgradable ? means
    // 1. it is not null
    // 2. it should have version greater than the bundled one.
    public boolean isVaaiUpgradable;
    public Long nfsHeartbeatFrequency;
    public Long nfsDeleteRPCTimeout;

    public String clusterName;

}
