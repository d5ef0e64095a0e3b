/*
 * Wraps one string-to-string map of share paths, which stays null until assigned.
 */
package com.selsario.intelliflashapi.entity;

import java.util.Map;

public class SharePathInfoObject {
	public Map<String, String> sharePathMap;
}
