package com.selsario.intelliflashapi.entity.ifa;

import java.util.HashSet;
import java.util.List;

public class VMInfo {

	public String vmName;
	public String zebiShareName;
	public String zebiPoolName;
	/*
	 * The file list is needed to know if the VMware vm uses one or more Zebi NFS
	 * datastores.
	 */
	public List<String> fileList;
	public List<String> mountpointList;
	public String esxServer;
	public String poolName;
	public String moRefId;

	/* vmFilter is required to enable the filtering of VM's during fetch. */
	public String vmFilter;

	/**
	 * Starts as an empty set, unlike fileList and mountpointList. Adding a string that is already
	 * present has no effect.
	 */
	public HashSet<String> processedDatastoreSet = new HashSet<>();

}
