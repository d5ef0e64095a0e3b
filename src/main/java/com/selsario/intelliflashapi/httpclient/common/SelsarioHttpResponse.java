/*
 * Holds the text body and the numeric HTTP status of one response in public, mutable fields.
 */
package com.selsario.intelliflashapi.httpclient.common;

public class SelsarioHttpResponse {

    public String bodyString;
    public int statusCode;

    public SelsarioHttpResponse(String body, int statusCode) {
        this.bodyString = body;
        this.statusCode = statusCode;
    }

}
