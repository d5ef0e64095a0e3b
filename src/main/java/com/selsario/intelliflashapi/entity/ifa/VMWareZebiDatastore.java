package com.selsario.intelliflashapi.entity.ifa;

import java.util.ArrayList;
import java.util.HashSet;

public class VMWareZebiDatastore {

	/**
	 * Starts at 0L rather than null, even though the field is a boxed Long.
	 */
	public Long id = 0L;

	/*
	 * The controllerId is used to capture the mgmtip of the active controller when
	 * it is needed.
	 */
	public String controllerId;
	public String vijavaMor;
	public VMWareMetricsBase metrics = new VMWareMetricsBase();
	public String entityName; // as it appears in vmware UI and later in analytics.
	/**
	 * The array starts null; there is no empty default.
	 */
	public String[] formulateDatasourceNames;
	// this is the share name as exposed through NFS service. e.g "/share name"
	// where share name is maybe poolname/some/share
	public String name;
	// The ZEBI share type (NFS , ISCSI)
	public String type;
	// The SAN protocol - none for NFS
	public String sanProtocol;
	public String nasProtocol;
	// The main LUID for ISCSI
	public String luId;
	// This is useful for snapshot-only case.
	public String mountpoint;
	public VMWareHost vmwareHost;
	public String clusterHosts;
	// which hosts in the cluster are actually using it
	public String sharedHosts;
	/**
	 * Starts as an empty set, so each VM name is kept only once.
	 */
	public HashSet<String> vmNames = new HashSet<String>();
	public double size;
	public String sizeMetric;
	public String subproject;
	public double capacity;
	public String capacityMetric;
	// The IP address to access this share or iscsi target
	public String serviceIp;
	// Tells the version of zebi datasource
	public int fileSystemVersion;
	// The isThinProvisioning attribute
	public Boolean thinProvisioning = false;
	public String manualSnapshotName;
	// purpose tells, system or user created dataset
	public String purpose;
	public String compressionString;
	/**
	 * Both thresholds are ints that default to 0 when unset.
	 */
	public int diskUsageAlertThreshold;
	public int diskUsageWarningThreshold;
	public boolean isAlarmEnabled = false;
	public String status;
	/**
	 * Starts as an empty list, and unlike vmNames it keeps duplicate entries.
	 */
	public ArrayList<String> nfsV4ServiceIPs = new ArrayList<>();
	// can be defined for NFS v4 shares
	public boolean nfsV4ReadOnly = false;
	public boolean nfsV4Kerberos = false;

}
