/*
 * One Fibre Channel HBA port's identifiers, speeds, state and driver details, all as strings.
 */
package com.selsario.intelliflashapi.entity.ifa;

public class FcHbaPort {

    public String portFcId, portMode, portWWN, nodeWWN, currentSpeed, supportedSpeeds, state, type, manufacturer,
            model, firmwareVersion, driverName, driverVersion;

}
