/*
 * The system's host name, domain and IP settings, with local and DHCP flags.
 */
package com.selsario.intelliflashapi.entity.ifa;

public class SystemHost {

    public String hostName, domainName;
    public String ipAddress, netmask, ipLink, gateway;
    public boolean local, dhcp;

}
