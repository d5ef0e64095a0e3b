/*
 * Fixed catalogue of plugin error codes, each pairing a numeric id with a message read through
 * getId and getMessage. Ids are grouped in ranges: 1 to 8 for base errors, 21 to 23 for array
 * registration and reachability, 41 to 43 for certificate, linked-vCenter and version limits, and
 * 51 for permissions.
 */
package com.selsario.intelliflashapi.exception;

public enum PluginExceptionCode {
    /* Base Exception codes */
    GENERAL_ERROR(1, "Internal server error"),
    INVALID_ARGUMENT(2, "Invalid input error"),
    NETWORK_ERROR(3, "Network error"),
    EMPTY_RESPONSE(4, "Empty Response"),
    RESOURCE_NOT_FOUND(5, "Resource not found"),
    REQUEST_NOT_SUPPORTED(6, "Request not supported"),
    UNABLE_TO_CONNECT(7, "Unable to connect IFA with given target IFA and auth method."),
    NOT_BACKED_BY_SELSARIO(8, "This data resource is not backed with selsario intelliflash."),

    /* IFA Specific codes */
    IFA_ALREADY_EXIST(21, "Target array already registered."),
    IFA_CREDENTIALS_INVALID(22, "Invalid Username or Password"),
    IFA_NOT_REACHABLE(23, "Target array is not reachable."),

    /* Other Exceptions */
    INVALID_CERTIFICATE(41, "Invalid Certificate"),
    
    /* IFA limitations */
    NO_LINKED_VCENTER_SUPPORT(42, "Linked vCenters are not supported by this IFA"),
    
    /* IFA Version limits */
    OPERATION_REQUIRES_NEW_VERSION_ARRAY(43, "This operation requires a newer version of IntelliFlash"),

    /* Role related exception */
    NO_PERMISSION(51, "User does not have the required permissions for this operation");

    private final int id;
    private final String message;

    private PluginExceptionCode(int id, String msg) {
        this.id = id;
        this.message = msg;
    }
    
    /**
     * A constant declared without arguments would get id 0 and the general internal-error message,
     * while every constant listed above passes both values.
     */
    private PluginExceptionCode() {
        this.id = 0;
        this.message = "Internal server error";
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

}
