/*
 * Unchecked wrapper for HTTP processing failures, so the compiler does not enforce the throws
 * clauses that name it; it can carry a cause, a message or both.
 */
package com.selsario.intelliflashapi.httpclient;

public class SelsarioHttpProcessException extends RuntimeException {
    private static final long serialVersionUID = -2749168865492921426L;

    public SelsarioHttpProcessException(Exception e) {
        super(e);
    }

    public SelsarioHttpProcessException(String msg) {
        super(msg);
    }

    public SelsarioHttpProcessException(String message, Exception e) {
        super(message, e);
    }

}
