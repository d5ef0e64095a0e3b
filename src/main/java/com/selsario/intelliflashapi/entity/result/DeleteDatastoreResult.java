/*
 * Carries the outcome of a datastore delete as a public map from each string key to a list of
 * strings.
 */
package com.selsario.intelliflashapi.entity.result;

import java.util.List;
import java.util.Map;

public class DeleteDatastoreResult {
    public Map<String, List<String>> result;
}
