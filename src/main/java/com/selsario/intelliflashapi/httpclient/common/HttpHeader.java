/*
 * Collects request headers in call order and hands them over as the array that HttpConfig.headers
 * takes.
 */
package com.selsario.intelliflashapi.httpclient.common;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpHeaders;
import org.apache.http.message.BasicHeader;

public class HttpHeader {
    private final List<Header> headers = new ArrayList<>();

    public static HttpHeader custom() {
        return new HttpHeader();
    }

    public HttpHeader authorization(String authorization) {
        return other(HttpHeaders.AUTHORIZATION, authorization);
    }

    public HttpHeader other(String name, String value) {
        // Names aren't merged: a second call with the same name adds another header.
        headers.add(new BasicHeader(name, value));
        return this;
    }

    public Header[] build() {
        // Each build returns a new array, so headers added afterwards don't show in one already
        // built.
        return headers.toArray(new Header[0]);
    }
}
