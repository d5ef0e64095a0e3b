/*
 * Asks for a plugin operation on a target in a vCenter, and carries a username and password.
 */
package com.selsario.intelliflashapi.entity.spec;

import com.selsario.intelliflashapi.entity.PluginOperationType;

public class SATPPatchSpec {
    public PluginOperationType ops;

    public String vcenterName;
    public String vcenterInstanceUuid;
    public String target;
    public String username;
    public String password;
}
