/*
 * Collects one node's network setup: its links, routes, hosts, system host, slots, FC ports,
 * cluster mode and local flag.
 */
package com.selsario.intelliflashapi.entity.ifa;

import java.util.List;

public class NetworkConfiguration {

    public List<PhysicalLink> physicalLinkList;
    public List<AggregatedLink> aggregatedLinkList;
    public List<IpmpGroup> ipmpGroupList;
    public List<Route> staticRouteList;
    public List<Host> hostList;
    public SystemHost systemHost;
    public int clusterMode;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean guiIpmpProbeEnabled;
    public List<Slot> slotList;
    public boolean local;
    public List<FcHbaPort> fcHbaPortList;
    public List<IpmpGroup> virtualIpmpGroupList;

}
