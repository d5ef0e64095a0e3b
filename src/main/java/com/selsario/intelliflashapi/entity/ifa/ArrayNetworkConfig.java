/*
 * Bundles the two node configurations, A and B, with sync flags, the array management host name
 * and address, NPIV ports and save flags.
 */
package com.selsario.intelliflashapi.entity.ifa;

import java.util.List;

public class ArrayNetworkConfig {
    public NetworkConfiguration networkConfigA;
    public NetworkConfiguration networkConfigB;
    public boolean networkConfigSync, networkConfigSyncActualStatus;
    public String arrayMgmtHostName, arrayMgmtAddress;
    public List<FcHbaPort> npivPortList;
    public boolean saveNetwork, saveNpiv;

}
