/*
 * Plain data holder for a floating IP's address, netmask, pool, resource group and failover mode.
 */
package com.selsario.intelliflashapi.entity;

public class FloatingIP_V2_2 {
	public String description;
	public String ipAddress;
	public String netmask;
	public String poolName;
	public String resourceGroupName;
	public String failoverMode;
}
