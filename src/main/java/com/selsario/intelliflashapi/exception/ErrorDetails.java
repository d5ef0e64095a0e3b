/*
 * Holds an error message and a numeric code as public fields filled in by the constructor.
 */
package com.selsario.intelliflashapi.exception;

public class ErrorDetails {
    public String error;
    public int errorCode;

    /**
     * The message comes first and the code second.
     */
    public ErrorDetails(String error, int errorCode) {
        this.error = error;
        this.errorCode = errorCode;
    }
}
