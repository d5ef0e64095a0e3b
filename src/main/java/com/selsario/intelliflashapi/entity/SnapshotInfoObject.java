package com.selsario.intelliflashapi.entity;

import com.selsario.intelliflashapi.entity.spec.SelsarioSnapshotStatus;

public class SnapshotInfoObject extends InfoObjectBase {

	/*
	 * The full path for the Selsario dataset. This will start with DatasetType
	 * at root. That is for NFS shares, iSCSI Lun and FC Lun respectively,
	 * NFS/sharename, ISCSI/volgroup/lunname and FC/volgroup/lunname
	 * correspondingly.
	 * E.g. NFS/share-01@snap1
	 */
	public String path;
	/**
	 * The amount of space consumed by this Dataset
	 */
	public String usedSpace;
	
	/**
	 * Kept as a string like usedSpace, so any numeric parsing falls to the reader.
	 */
	public String refSpace;
	/**
	 * The time stamp when the snapshot was created, in format
	 * Mon Sep 19 12:15:00 2016
	 */
	public String snapshotCreationTime;
	
	/**
	 * Null until assigned; its possible values come from SelsarioSnapshotStatus.
	 */
	public SelsarioSnapshotStatus quiesceStatus;
}
