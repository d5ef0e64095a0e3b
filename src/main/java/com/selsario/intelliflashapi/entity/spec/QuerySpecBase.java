/*
 * Shared key/value filter pair that several query specs in this package extend.
 */
package com.selsario.intelliflashapi.entity.spec;

public class QuerySpecBase {
    public String queryKey;
    public String queryValue;
}
