package com.selsario.intelliflashapi.entity;

/**
 * Adds the vSphere mor to the inherited id and name; mor starts null.
 */
public class VirtualMachineInfoObject extends InfoObjectBase {
	/**
	 * Managed Object Reference, an identifier for objects in vSphere
	 * E.g. vm-11711
	 */
	public String mor;
}
