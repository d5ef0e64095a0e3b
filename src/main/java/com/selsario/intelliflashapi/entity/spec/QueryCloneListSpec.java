/*
 * Pairs a datapath with a list of snapshot names for a clone-list query.
 */
package com.selsario.intelliflashapi.entity.spec;

import java.util.List;

public class QueryCloneListSpec {
    public String datapath;
    public List<String> snapshotNames;
}
