/*
 * One route with its addressing, flags and an ifp that defaults to empty.
 */
package com.selsario.intelliflashapi.entity.ifa;

public class Route {

    public String type, ip, mask, gateway;
    public boolean permanent;
    public String ifp = "";
    public boolean floating = false;

}
