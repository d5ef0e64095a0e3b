/*
 * Extends the key/value query with protocol and pool name filters for projects.
 */
package com.selsario.intelliflashapi.entity.spec;

public class SelsarioProjectQuerySpec extends QuerySpecBase {
    public String protocol;
    public String poolName;
}
