/*
 * An IPMP group link that extends BaseLink with a failure-detection time, VLAN, MTU, member link
 * names and member link records.
 */
package com.selsario.intelliflashapi.entity.ifa;

import java.util.ArrayList;
import java.util.List;

public class IpmpGroup extends BaseLink {

    public String fdTime;
    public int groupVlan = -2;
    public List<String> groupLinks = new ArrayList<>();
    public List<Integer> inconsistentGroupVlans = new ArrayList<>();
    public int groupMtu = 0;
    public boolean logicalHost = false;
    public List<BaseLink> ipmpLinks;

}
