/*
 * Public fields that pick out one datastore alarm to delete by datastore name and reference, alarm
 * name, hosts and vCenter.
 */
package com.selsario.intelliflashapi.entity.spec;

public class DSAlarmDeleteSpec {
    public String dsName;
    public String dsMoRefId;
    public String dsAlarmName;
    public String[] hosts;
    public String vcenterName;
    public String vcenterInstanceUuid;
}
