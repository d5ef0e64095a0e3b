package com.selsario.intelliflashapi.entity;

/**
 *  The info object is the representation of a managed entity.
 */
public class InfoObjectBase extends DynamicData{
	//ID of the resource for this information object
	public String id;
	//Name of the resource for this information object
	public String name;
}
