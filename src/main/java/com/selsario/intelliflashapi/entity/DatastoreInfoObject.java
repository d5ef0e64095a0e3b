package com.selsario.intelliflashapi.entity;

/**
 * Links a vSphere datastore to the array dataset behind it. Id and name come from InfoObjectBase.
 * All strings start null and sanClustered starts false until filled, so readers must allow for
 * unset values.
 */
public class DatastoreInfoObject extends InfoObjectBase {
	/**
	 * Managed Object Reference, an identifier for objects in vSphere
	 * E.g. datastore-270
	 */
	public String mor;
	/**
	 * The mount point of this datastore
	 * E.g. /vmfs/volumes/58b7f424-109741f7-3b45-000c297b69b9
	 */
	public String mountpoint;
	/**
	 * The choice of protocol this datastore is provisioned for
	 * E.g. NFS, iSCSI, FC
	 */
	public String protocol;
	/**
	 * LUID of the backing NFS share or iSCSI LUN.
	 */
	public String luid;
	/**
	 * Type of the Datastore namely NFS Share or iSCSI/FC LUN
	 * E.g. NFS_SHARE, ISCSI_LUN, FC_LUN
	 */
	public String type;
	/**
	 * The IP address of the array from which the datastore is backed up
	 */
	public String array;
	/**
	 * The full path for the Selsario dataset which this Datastore is backed up. This will start with project name at root.
	 * E.g. /proj-01/pool-01/ds-01
	 */
	public String selsarioDatasetPath;
	/**
	 * Whether this datastore is SAN clustered.
	 */
	public boolean sanClustered;
}
