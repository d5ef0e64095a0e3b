/*
 * Names the protocol filters. UserDataAnalyticsEntity resolves parsed text to these constants with
 * valueOf, so the text must match a name exactly.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums;

public enum ProtocolType {
    ALL("ALL"),
    NFS("NFS"),
    SMB("SMB"),
    ISCSI("ISCSI"),
    FC("FC"),
    VMNFS("VMNFS"),
    VMSMB("VMSMB");

    public final String protocol;
    ProtocolType(String protocol) {
        this.protocol = protocol;
    }
}
