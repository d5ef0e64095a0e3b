/*
 * Asks for a plugin operation on a target in a vCenter, with the host acceptance level held as a
 * string.
 */
package com.selsario.intelliflashapi.entity.spec;

import com.selsario.intelliflashapi.entity.PluginOperationType;

public class VAAIPatchSpec {
    public String vcenterName;
    public String vcenterInstanceUuid;

    public PluginOperationType ops;
    public String target;
    public String hostAcceptanceLevel;
}
