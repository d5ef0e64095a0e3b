/*
 * Common link fields and string constants naming the link classes; IPMP group, physical and VLAN
 * link records extend it.
 */
package com.selsario.intelliflashapi.entity.ifa;

import java.util.List;

public class BaseLink {

    public static String FIELD_SEPARATOR = ":";
    public static String LINK_PHYS = "phys", LINK_VLAN = "vlan", LINK_AGGR = "aggr", LINK_IPMP = "ipmp";
    public String flags, linkName;
    public String linkClass;
    public int linkMTU = 0;
    public String linkBridge;
    public String linkOver;
    public String linkState;
    public IPInterface ipInterface;
    /**
     * Holds aliases separately from the primary ipInterface.
     */
    public List<IPInterface> ipAliases;

}
