/*
 * Lists four quiesce outcomes for a snapshot, and ZebiErrorCode has a matching quiesce code for
 * each one.
 */
package com.selsario.intelliflashapi.entity.spec;

public enum SelsarioSnapshotStatus {
    QUIESCE_SUCCEED,
    QUIESCE_NONE,
    QUIESCE_FAILED,
    QUIESCE_PARTIAL
}
