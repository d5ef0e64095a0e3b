/*
 * Holds shared string constants: datastore type and NFS protocol labels, vCenter connection status
 * values, names and paths for the NAS VAAI plugin package and its metadata, and a certificate
 * acceptance value.
 */
package com.selsario.intelliflashapi.utils;

public class ConstantsUtils {

    public static final String DS_DELIMITER = "/";
    public static final String VMWARE_NAS_DATASTORE = "NAS";
    public static final String VMWARE_SAN_DATASTORE = "SAN";
    public static final String VMWARE_NAS_PROTOCOL_NFS3 = "NFS3";
    public static final String VMWARE_NAS_PROTOCOL_NFS41 = "NFS41";
    public static final String VMWARE_ISCSI_DATASTORE = "iSCSI";
    public static final String VMWARE_FC_DATASTORE = "FC";

    public static final String VCENTER_CONNECTION_STATUS_OK = "OK";
    public static final String VCENTER_CONNECTION_STATUS_FAILED = "Failed";

    public static final String ZEBI_NFS_VAAI_PLUGIN_BULLETIN_ID = "tgl-vaai-nas-diskplugin";
    /**
     * Built from the bulletin ID, so it resolves to "vibs/tgl-vaai-nas-diskplugin".
     */
    public static final String VIB_CONFIG_XML_FILE_PREFIX = "vibs/" + ZEBI_NFS_VAAI_PLUGIN_BULLETIN_ID;
    public static final String VIB_METADATA_ENTRY_TYPE_VERSION = "version";
    public static final String VIB_METADATA_ENTRY_TYPE_ACCEPTANCE_LEVEL = "acceptance-level";
    /**
     * Repeats the directory inside VIB_CONFIG_XML_FILE_PREFIX as a separate literal, so the two
     * must change together.
     */
    public static final String VIB_CONFIG_XML_FILE_DIR = "vibs/";

    /**
     * Also derived from the bulletin ID, giving "/zebi/apps/vaai-nas/tgl-vaai-nas-diskplugin.vib".
     */
    public static final String ZEBI_VAAI_PLUGIN_VIB_URL_PATTERN = "/zebi/apps/vaai-nas/" + ZEBI_NFS_VAAI_PLUGIN_BULLETIN_ID +".vib";
    public static final String ZEBI_VAAI_PLUGIN_METADATA_URL_PATTERN = "/zebi/apps/vaai-nas/metadata.zip";

    public static final String ACCEPT_CERTIFICATE = "ACCEPT";
}
