package com.selsario.intelliflashapi.entity;

public class SelsarioDatasetInfoObject extends InfoObjectBase {
	/**
	 * Pool and project names start null; path holds the type-rooted form described below.
	 */
	public String parentPool;
	public String parentProject;

	/*
	 * The full path for the Selsario dataset. This will start with DatasetType
	 * at root. That is for NFS, iSCSI and FC Dataset respectively,
	 * NFS/sharename, ISCSI/volgroup/lunname and FC/volgroup/lunname
	 * correspondingly.
	 * E.g. NFS/share-01
	 */
	public String path;

}
