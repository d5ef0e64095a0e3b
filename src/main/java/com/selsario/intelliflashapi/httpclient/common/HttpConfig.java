/*
 * Fluent, mutable description of one request: each setter stores its value and returns the same
 * instance so calls chain, and HttpClientUtil.post reads the values back through the getters.
 * Fields left unset stay null, and a later setter call overwrites the earlier value, as the
 * thumbprint test does when it swaps the client between two posts.
 */
package com.selsario.intelliflashapi.httpclient.common;

import org.apache.http.Header;
import org.apache.http.client.HttpClient;

/**
 * One request for HttpClientUtil: url, headers, the client to send it through, the body text and
 * its encoding.
 */
public class HttpConfig {
    private Header[] headers;
    private String url;
    private HttpClient client;
    private String encoding;
    private String raw;

    /**
     * Starts an empty config; nothing is checked until the request is sent.
     */
    public static HttpConfig custom() {
        return new HttpConfig();
    }

    public HttpConfig headers(Header[] headers) {
        this.headers = headers;
        return this;
    }

    public HttpConfig url(String url) {
        this.url = url;
        return this;
    }

    public HttpConfig client(HttpClient client) {
        this.client = client;
        return this;
    }

    public HttpConfig encoding(String encoding) {
        this.encoding = encoding;
        return this;
    }

    public HttpConfig raw(String raw) {
        this.raw = raw;
        return this;
    }

    public Header[] getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    public HttpClient getClient() {
        return client;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getRaw() {
        return raw;
    }
}
