package com.selsario.intelliflashapi.exception;

/**
 * An error answered by the array, read from its ErrorDetails body: the array's text and code.
 */
public class IFAZebiExceptionBean extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private String error;
    private int errorCode;

    @Override
    public String getMessage() {
        return error;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
