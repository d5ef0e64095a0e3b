/*
 * A VLAN link over a parent link, with a vlan id that defaults to 0.
 */
package com.selsario.intelliflashapi.entity.ifa;

public class VlanLink extends BaseLink {

    public int vlan = 0;
    public BaseLink vlanParentLink;
    public IpmpInterface ipmpStatus;

}
