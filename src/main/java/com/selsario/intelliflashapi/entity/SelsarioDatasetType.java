package com.selsario.intelliflashapi.entity;

/**
 * Type of the Selsario dataset namely NFS/SMB Share or iSCSI/FC LUN
 * E.g. NFS_SHARE, ISCSI_LUN, FC_LUN
 */
public enum SelsarioDatasetType {
	/**
	 * Unlike the DatastoreInfoObject type examples, this also includes SMB_SHARE.
	 */
	NFS_SHARE, SMB_SHARE, ISCSI_LUN, FC_LUN
}
