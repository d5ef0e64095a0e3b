/*
 * An IP address with its host names; usedHostnames stays null until set.
 */
package com.selsario.intelliflashapi.entity.ifa;

import java.util.List;

public class Host {

    public String ipAddress, hostNames;
    public List<String> usedHostnames = null;

}
