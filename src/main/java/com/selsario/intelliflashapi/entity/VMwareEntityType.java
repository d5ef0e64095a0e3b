/*
 * Enum of six VMware entity kinds, including an ANY value.
 */
package com.selsario.intelliflashapi.entity;

public enum VMwareEntityType {
	ANY,
	DATECENTER,
	DATASTORE,
	VIRTUALMACHINE,
	ESXIHOST,
	VCENTER;
}
