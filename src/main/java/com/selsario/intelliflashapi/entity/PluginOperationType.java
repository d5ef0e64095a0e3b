/*
 * Enum of the two plugin operations: install and uninstall.
 */
package com.selsario.intelliflashapi.entity;

public enum PluginOperationType {

	
	INSTALL,
	
	UNINSTALL;
}
