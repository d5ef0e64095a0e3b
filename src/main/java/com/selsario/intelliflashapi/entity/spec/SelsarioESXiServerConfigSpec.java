package com.selsario.intelliflashapi.entity.spec;

/**
 * Each trailing comment names the ESXi setting or format a field maps to.
 */
public class SelsarioESXiServerConfigSpec {
    /* ------------------------------------------------ NFS -----------------------------------------------*/
    // Required for ESXi host sharing NFS mount with multiple datastores from same IFA mount point
    public Long NFSMaxQueueDepth; // NFS.MaxQueueDepth
    /**
     * The tunables are boxed Longs, so an omitted one stays null and differs from an explicit
     * zero.
     */
    public Long NFSHeartbeatFreq; // NFS.HeartbeatFrequency
    public Long NFSDeleteRPCTimeout; // NFS.DeleteRPCTimeout

    /* ------------------------------------------------ FC  -----------------------------------------------*/
    public Long FcMaxQueueDepth; // qlogic.param.ExecutionThrottle

    public String target; // uid/pool/project/shareName

    public String vcenterName;
    public String vcenterInstanceUuid;

    public String targetVsphereVersion; // 5.0, 5.5, 6.0,..

    /**
     * Username to log into ESXi hosts
     */
    public String username;

    /**
     * Password for {@link #username} to log into ESXi hosts
     * 
     */
    public String password;
}
