/*
 * Info object adding a nullable SATP supportability flag, the installed VAAI version and an
 * advanced options map.
 */
package com.selsario.intelliflashapi.entity;

import java.util.Map;

public class ESXiServerInfoObject extends InfoObjectBase {

	public Boolean selsarioSATPSupportability;

	public String installedVAAIVerison;

	public Map<String, Object> advancedOptions;
}
