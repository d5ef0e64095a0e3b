/*
 * Wraps one ArrayNetworkConfig, which stays null until set.
 */
package com.selsario.intelliflashapi.entity.ifa;

public class QuickWizardNetworkData {

	public ArrayNetworkConfig arrayNetworkConfig;

}
