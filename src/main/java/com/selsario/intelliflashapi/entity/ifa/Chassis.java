/*
 * Describes one enclosure. Its identity strings default to empty, its index to 0 and slotId to -1,
 * and it holds its disks and allocation info.
 */
package com.selsario.intelliflashapi.entity.ifa;

import java.util.ArrayList;
import java.util.List;

public class Chassis {

	public String chassisModel = "";
	public String chassisRevision = "";
	public String chassisId = "";
	public String chassisSerial = "";
	public int chassisIndex = 0;
	public int slotId = -1;

	public String bayCount;
	/**
	 * Starts as an empty list, so disks can be added without a null check.
	 */
	public List<Disk> diskList = new ArrayList<>();
	public String storageInfo;
	public ChassisDiskAllocationInfo chassisDiskAllocInfo;

}
