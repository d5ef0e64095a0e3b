/*
 * Names a datastore, its hosts and its vCenter for an alarm query, with no alarm name.
 */
package com.selsario.intelliflashapi.entity.spec;

public class DSAlarmQuerySpec {
    public String dsName;
    public String dsMoRefId;
    public String[] hosts;
    public String vcenterName;
    public String vcenterInstanceUuid;
}
