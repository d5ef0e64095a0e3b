/*
 * A slot's id, its type and the names of its physical links, held in a list that starts empty.
 */
package com.selsario.intelliflashapi.entity.ifa;

import java.util.ArrayList;
import java.util.List;

public class Slot {

    public int slotId;
    public String type;
    public List<String> physicalLinkList = new ArrayList<>();

}
