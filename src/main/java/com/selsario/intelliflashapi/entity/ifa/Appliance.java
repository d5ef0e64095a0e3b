/*
 * Adds to the chassis fields a map of JBODs keyed by integer, a list of unknown disks, a warning
 * text buffer and host identity strings.
 */
package com.selsario.intelliflashapi.entity.ifa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Appliance extends Chassis {

    /**
     * final only fixes the map reference, so entries can still be added and removed.
     */
    final public HashMap<Integer, JBOD> jbodMap = new HashMap<Integer, JBOD>();
    public List<Disk> unknownDiskList = new ArrayList<Disk>();
    public StringBuilder warning = new StringBuilder();

    public String zebiGuid = "";
    public String controllerNo = "";
    public String hostName = "";
    public boolean local;

}
