/*
 * Wraps one string-keyed map of system information values of any type.
 */
package com.selsario.intelliflashapi.entity;

import java.util.Map;

public class SystemInfoObject {
	public Map<String, Object> systemInfo;
}
