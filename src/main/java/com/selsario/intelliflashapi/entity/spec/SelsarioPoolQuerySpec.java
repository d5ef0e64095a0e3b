package com.selsario.intelliflashapi.entity.spec;

/**
 * includeSystemPool is boxed, so null differs from an explicit false.
 */
public class SelsarioPoolQuerySpec extends QuerySpecBase {
    /**
     * Indication of whether this query would like to include the system pool in the result
     * 
     */
    public Boolean includeSystemPool;
}
