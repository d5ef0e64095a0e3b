/*
 * A physical link that extends BaseLink with media, speed, duplex, device, address, the VLANs on
 * it, IPMP status and an id.
 */
package com.selsario.intelliflashapi.entity.ifa;

import java.util.List;

public class PhysicalLink extends BaseLink {
	// media: Ethernet, Infiniband etc ...
	public String media;
	public String speed;
	public String maxSpeed;
	public String duplex;
	public String deviceName;
	public String address;
	public List<VlanLink> vlanLinks;
	public IpmpInterface ipmpStatus;

	public String linkId;
	public int linkStateId;

}
