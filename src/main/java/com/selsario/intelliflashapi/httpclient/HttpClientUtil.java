/*
 * Sends one POST built from an HttpConfig and reduces the reply to its body text and status code.
 * Transport failures don't escape: they are logged and come back as a response with status 0, so
 * callers check the status or body rather than catch.
 */
package com.selsario.intelliflashapi.httpclient;

import com.selsario.intelliflashapi.httpclient.common.HttpConfig;
import com.selsario.intelliflashapi.httpclient.common.SelsarioHttpResponse;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public class HttpClientUtil {
    private static final Log _logger = LogFactory.getLog(HttpClientUtil.class);

    /**
     * Posts the raw text as a JSON body (none when raw is null). An array that can't be reached
     * gives the body "network error".
     */
    public static SelsarioHttpResponse post(HttpConfig config) {
        HttpPost post = new HttpPost(config.getUrl());
        post.setHeaders(config.getHeaders());
        if (config.getRaw() != null) {
            // The same encoding labels the JSON body here and decodes the reply body below.
            post.setEntity(new StringEntity(config.getRaw(), ContentType.create("application/json", config.getEncoding())));
        }
        try {
            HttpResponse response = config.getClient().execute(post);
            // A reply without an entity gives an empty body rather than null.
            String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), config.getEncoding());
            return new SelsarioHttpResponse(body, response.getStatusLine().getStatusCode());
        } catch (IOException e) {
            _logger.error("Request failed for " + config.getUrl(), e);
            // HTTP itself never answers with status 0, so 0 marks a request that got no reply at
            // all.
            return new SelsarioHttpResponse("network error", 0);
        }
    }
}
