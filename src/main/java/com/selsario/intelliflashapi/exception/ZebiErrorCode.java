/*
 * Catalogue of array error codes, each wrapping a numeric code and a message in one ErrorDetails,
 * built when the enum class initialises and returned on every getErrorDetails call. Codes fall in
 * ranges: 10000 to 10012 for TDPA command and Volume Shadow Copy results, 10013 to 10034 for
 * general, quiesce and pool errors, 20004 and 20007 for name and inheritance rules, and 30000
 * upward for input validation. Declaration order is not numeric order, since 30111 sits between
 * 30011 and 30012, so ordinal() cannot stand in for the code.
 */
package com.selsario.intelliflashapi.exception;

public enum ZebiErrorCode {
    
     /* IntelliSnap Specific Error Codes */
    
    COMMAND_SUCCEED(10000, "TDPA Command Successful."),
    /**
     * The code just above, 10000, reports success, so being in this enum does not by itself mean
     * an error.
     */
    COMMAND_NOT_ATTEMPTED(10001, "TDPA command is not attempted."),
    COMMAND_FAILED(10002, "TDPA command failed."),
    COMMAND_NOT_SUPPORTED(10003, "TDPA command not supported."),
    E_TDPA_VSSTIMEOUT(10004, "Volume Shadow Copy Operation timed out."),
    E_TDPA_OPERATIONCANCELED(10005, "Volume Shadow Copy Requester Operation was canceled."),
    E_TDPA_REQUESTEDLUN_NOTFOUND(10006, 
            "Failed to find the requested Selsario dataset(s) (i.e. LUNs or shares). "
            + "They were not currently formatted, mounted, surfaced, owned, connected or "
            + "configured for Selsario snapshots on the current Windows host."),
    E_TDPA_DIFFSYSTEMLUN(10007, "Dataset (i.e. LUN or share) is from a different a different storage"
            + " system than the one that is being processed."),
    E_TDPA_NONTEGILE_LUN(10008, "Dataset (i.e. LUN or share) requested was not a recognized Selsario "
            + "make or model. If you think think this is not the case try upgrading the host"
            + " or storage array software."),
    E_TDPA_NOREQUESTEDLUNS_FOUND(10009, "None of the datasets (i.e. LUNs or shares) "
            + "requested for snapshot were present on the current Windows system."),
    E_TDPA_INVALIDEMPTYREQUEST(10010, "Invalid empty list of items to process was "
            + "passed to the agent. Please try again."),
    E_TDPA_VSSWRITERSTATE(10011, "Volume Shadow copy writer is in an unstable state. "
            + "Please retry the backup."),
    E_TDPA_DUPLICATEID(10012, "Duplicate ID requested for processing."),
    
    /**
     * The generic codes continue the TDPA numbering without a gap, starting at 10013.
     */
    EZEBI_GENERAL(10013, "General Error."),
    EZEBI_INVALID_ARGUMENT(10014, "Invalid Argument Exception."),
    EZEBI_PERMISSION_DENIED(10015, "Permission Denied Exception."),
    EZEBI_NOMEMORY(10016, "Out of Memory Exception."),
    EZEBI_NOSPACE(10017, "Drive Out of Space Exception"),
    EZEBI_RESOURCE_SUSPENDED(10018, "Resource operation is suspended."),
    EZEBI_RESOURCE_BUSY(10019, "Resource busy, try again later."),
    EZEBI_RESOURCE_INUSE(10020, "Resource required is used by others."),
    EZEBI_RESOURCE_EXIST(10021, "Resource already exists."),
    EZEBI_RESOURCE_CORRUPTED(10022, "Resource is corrupted."),
    EZEBI_RESOURCE_NOT_FOUND(10023, "Resource is not found."),
    EZEBI_REQUEST_EXIST(10024, "Request is in progress already."),
    EZEBI_REQUEST_INTERRUPTED(10025, "Request is interrupted."),
    EZEBI_REQUEST_TIMEOUT(10026, "Request is timed out."),
    EZEBI_HOST_UNREACHABLE(10027, "Host is unreachable."),
    EZEBI_HOST_UNKNOWN(10028, "Host Unknown."),
    /**
     * These five quiesce results match SelsarioSnapshotStatus, plus rename-needed, which has no
     * status counterpart.
     */
    EZEBI_QUIESCE_SUCCEED(10029, "Quiesce Succeed."),
    /**
     * Rename-needed at 10030 splits the quiesce block, so the codes that map to
     * SelsarioSnapshotStatus are 10029, 10031, 10032 and 10033.
     */
    EZEBI_QUIESCE_SNAPSHOT_RENAME_NEEDED(10030, "Quiesce Snapshot rename needed."),
    EZEBI_QUIESCE_FAILED(10031, "Quiesce Failed."),
    EZEBI_QUIESCE_PARTIAL(10032, "Quiesce Partial."),
    EZEBI_QUIESCE_NONE(10033, "Quiesce None."),    
    
    /**
     * This is the highest code in the 10000 range.
     */
    EZEBI_POOL_OP_NOT_SUPPORTED(10034, "Pool operation not supported."),
    
    
    
     /* General Error Codes */
    EZEBI_INVALID_WINDOWS_DISPLAY_NAME(20004, 
            "Please enter a display name with at most 80 characters, having "
            + "no special characters like *,#,\\,!,@,~,(,),[,],{,},=,%. "
            + "The display name can end with a $ to make the share hidden on windows."),
    EZEBI_INVALID_INHERITABLE_PROPERTY_FROM_PROJECT(20007,"Supported Inheritable Properties includes: "
            +" Compression, Dedup, Copies, PrimaryCache, SecondaryCache, Readonly, Logbias, Sync, "
            + " CompressedLog, ProjectSnapshotSettings, MountPoint, Sharenfs, Sharesmb, AclInherit, Views."), 
    EZEBI_INVALID_DATASET_TYPE(30000, "Supported Dataset Type should be either Share or Volume."),
    EZEBI_INVALID_NUMBER_VALUE_GENERAL(30002, "Please specify a non-negative number!"),
    /**
     * The units named here, MB, GB and TB, are the same set that the size-metric fields of the
     * provisioning and reconfigure specs list as valid.
     */
    EZEBI_INVALID_SPACE_METRIC_UNIT(30003, "Please supply a valid  metric unit, should be MB, GB or TB."),   
    EZEBI_INVALID_TOGGLE_VALUE(30004, "Configuration value should be On or Off"),
    EZEBI_INVALID_COPY_VALUE(30005, "Supported Copies config value includes: 1, 2, 3."),
    EZEBI_INVALID_CACHE_TYPE(30006, "Supported Primary Cache config value includes: All, None, Metadata"),
    EZEBI_INVALID_LOG_BIAS_TYPE(30007, "Supported Log-Bias config value includes: Latency, Throughput"),
    EZEBI_INVALID_SYNC_TYPE(30008, "Supported Data Sync Preference includes: Standard, Always."),
    EZEBI_INVALID_COMPRESSION_LOG_VALUE(30009,"Log Compression config value should be lz4 or Off"),
    EZEBI_INVALID_BLOCK_SIZE_VALUE_GENERAL(30010,"Supported Block size includes:4K[i]B, 8K[i]B, " 
            + "16K[i]B, 32K[i]B, 64K[i]B and 128K[i]B"),
    EZEBI_INVALID_SAN_PROTOCOL(30011, "Supported Protocol includes FC, iSCSI"),
    /**
     * Code 30111 breaks the 30000 sequence and sits next to the SAN protocol check at 30011. That
     * check allows only FC and iSCSI, while this one also accepts NFS and SMB.
     */
    EZEBI_INVALID_PROJECT_PROTOCOL(30111, "Supported Intended Protocol suite includes: FC, iSCSI, "
            + "NFS, SMB"),
    EZEBI_INVALID_NON_READONLY_PROPERTY_GENERAL(30012, "Please supply non-Readonly property!"),
    EZEBI_INVALID_ACL_API_PARAM_GENERAL(30013, "Please refer to ACL related APIs to update ACL."),
    EZEBI_INVALID_SMB_API_PARAM_GENERAL(30014, "Please refer to SMB related APIs to update SMB settings."),
    /**
     * Quota and reservation both accept 0 for no limit, while the default volume size in the next
     * code has no zero case and needs at least 1048576 bytes.
     */
    EZEBI_INVALID_QUOTA_RESERVATION_VALUE(30015, "Please set quotaInByte, reservationInByte to "
            + "configure quota/reservation feature. "
            + "quotaInByte/reservationInByte value should be at least 1MB(1048576), or set to 0 for no limit."),
    EZEBI_INVALID_DEFAULT_VOLUME_SIZE(30016, "Please set defaultVolumeSizeInByte to configure "
            + "default volume size. defaultVolumeSizeInByte must be greater than or equal to 1MB(1048576)."),
    EZEBI_OPERATION_NOT_ALLOWED(30017, "Project protocol does not support this operation."),
    EZEBI_INVALID_COMPRESSION_CLASS(30018, "Invalid Compression Class"),
    EZEBI_SMB3_NFS_SHARE_NOT_ALLOWED(30019, "SMB3 server does not allow NFS co-sharing"),
    EZEBI_INVALID_SCHEDULE(30020, "Invalid schedule. Please change the scheduling rules."),
    /**
     * This is the last validation code, 30021, though 30111 is the largest number overall.
     */
    EZEBI_VCENTER_NOT_REGISTERED(30021, "VCenter requested was not registered with the storage array."),
    
    /**
     * The lone semicolon ends the constant list, and the trailing comma before it lets a new
     * constant be added above without editing the line before.
     */
    ;

    
    /**
     * Each call returns this same object, and ErrorDetails fields are public and not final, so a
     * change made through one caller is seen by every later caller.
     */
    private ErrorDetails errorDetails;

    /**
     * Takes the code first and the message second, then swaps them for ErrorDetails, whose
     * constructor takes the message first.
     */
    private ZebiErrorCode(int errorCode, String error) {
        this.errorDetails = new ErrorDetails(error, errorCode);
    }

    public ErrorDetails getErrorDetails() {
        return errorDetails;
    }

    
}
