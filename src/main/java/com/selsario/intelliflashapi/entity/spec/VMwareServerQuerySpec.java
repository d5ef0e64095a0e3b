package com.selsario.intelliflashapi.entity.spec;

import java.util.List;

public class VMwareServerQuerySpec {

    @Deprecated
    public String vcenterName;

    @Deprecated
    public String vcenterInstanceUuid;

    /**
     * Holds one entry per vCenter, where the deprecated fields above hold only a single name and
     * uuid pair.
     */
    public List<VCenterInfo> vcenters;

    public String esxiServerName;

    public String username;

    public String password;

    /**
     * Version of the VMware software of the VMware server. version string should follow the general
     * VSphere versioning scheme as 5.0, 5.1, 5.5, 6.0, 6.5 etc..
     * 
     */
    public String version;

    /**
     * Public key of an RSA key pair
     */
    public String publicKey;

    /**
     * Data encrypted with the registered public key
     */
    public String encryptData;
}
