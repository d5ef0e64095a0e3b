package com.selsario.intelliflashapi.entity.ifa;

public class VMWareVM {

	public String name;
	public String esxServer;
	public VMInfo vminfo;
	public String moRefId; // moRefID for accessing vm in VMware
	/**
	 * Each VM gets its own metrics object at construction, so the field starts non-null.
	 */
	public VMWareMetricsBase metrics = new VMWareMetricsBase();
	public String analyticId;

}
