/*
 * Public-field holder for an aggregated link's policy and LACP strings, its member VLAN and
 * physical links, and its IPMP status.
 */
package com.selsario.intelliflashapi.entity.ifa;

import java.util.List;

public class AggregatedLink {

    public String aggrPolicy, aggrAddrPolicy, aggrLacpActivity, aggrLacpTimer;
    public List<VlanLink> vlanLinks;
    public List<PhysicalLink> physicalLinks;
    public IpmpInterface ipmpStatus;
    public String linkToRemove = "";

}
