/*
 * Carries new alarm settings for one datastore along with its hosts and vCenter.
 */
package com.selsario.intelliflashapi.entity.spec;

public class DSUpdateAlarmSpec {
    public String dsName;
    public String dsMoRefId;
    public Boolean isEnabled;
    /**
     * The red and yellow thresholds are primitive ints, so an unset one reads as 0, while an unset
     * isEnabled stays null.
     */
    public int red;
    public int yellow;
    public String[] hosts;
    public String vcenterName;
    public String vcenterInstanceUuid;
}
