/*
 * IPMP group membership and state strings for one interface.
 */
package com.selsario.intelliflashapi.entity.ifa;

public class IpmpInterface {

    public String groupName, linkName, linkState, probeState, ipmpState, activeState;

}
