/*
 * Serializable alarm settings: off by default, with yellow threshold 75 and red threshold 85.
 */
package com.selsario.intelliflashapi.entity;

import java.io.Serializable;

public class DatastoreAlarm implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean isEnabled = false;

	public int yellow = 75;

	public int red = 85;
}
