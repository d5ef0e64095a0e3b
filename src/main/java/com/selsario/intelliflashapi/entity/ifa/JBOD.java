/*
 * A chassis record with an extra SSD list that stays null until it is assigned.
 */
package com.selsario.intelliflashapi.entity.ifa;

import java.util.List;

public class JBOD extends Chassis {

	public List<Disk> ssdList;

}
