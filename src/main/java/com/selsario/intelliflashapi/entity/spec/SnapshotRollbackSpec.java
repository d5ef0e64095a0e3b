/*
 * Declares no fields, so an instance carries no rollback parameters.
 */
package com.selsario.intelliflashapi.entity.spec;

public class SnapshotRollbackSpec {
}
