/*
 * Carries a host, its version, login credentials, a volume label and a unit for an unmap request.
 */
package com.selsario.intelliflashapi.entity.spec;

public class UnmapSpec {
    public String host;
    public String hostVersion;
    public String username;
    public String password;
    public String volumeLabel;
    public String unit;
}
