/*
 * Asks for a snapshot by name on a target, with a quiesce flag that may be null and a uid.
 */
package com.selsario.intelliflashapi.entity.spec;

public class SelsarioDatastoreSnapshotCreationSpec {
    
    public String name; // ifa snap name
    public Boolean isQuiesced;
    public String target;
    public String uid;
}
