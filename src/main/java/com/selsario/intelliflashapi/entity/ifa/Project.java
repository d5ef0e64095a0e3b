/*
 * Identifies a project by pool, name and guid, with its mount point, intended protocols and
 * purpose.
 */
package com.selsario.intelliflashapi.entity.ifa;

import java.util.List;

public class Project {

    public String poolName, projectName, guid;
    public boolean localDataset;
    public String mountPoint;
    public List<String> intendedProtocolList;
    public String purpose;

}
