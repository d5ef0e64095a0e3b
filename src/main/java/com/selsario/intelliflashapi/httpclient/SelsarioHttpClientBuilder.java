/*
 * Configures an Apache HttpClientBuilder whose HTTPS connections accept a server only when its
 * certificate matches a given thumbprint. The protocol version set through sslpv is read at the
 * moment ssl or pool is called, so it must be set first. pool installs a pooling connection
 * manager with its own https socket factory and sets isConnectionPoolSet. HttpClientBuilder
 * ignores setSSLSocketFactory once a connection manager is set, so ssl only takes effect for
 * clients built without pool.
 */
package com.selsario.intelliflashapi.httpclient;

import com.selsario.intelliflashapi.httpclient.common.SSLs;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

public class SelsarioHttpClientBuilder extends HttpClientBuilder {

    /**
     * Public flag that only pool sets to true; nothing here resets it.
     */
    public boolean isConnectionPoolSet = false;

    private SSLs.ProtocolVersion sslpv = SSLs.ProtocolVersion.DEFAULT_TLS;
    private SSLs ssls = SSLs.getInstance();

    /**
     * Private, so instances come only from custom().
     */
    private SelsarioHttpClientBuilder() {
        super();
    }

    public static SelsarioHttpClientBuilder custom() {
        return new SelsarioHttpClientBuilder();
    }

    public SelsarioHttpClientBuilder timeout(int timeout) {
        return timeout(timeout, true);
    }

    /**
     * One value in milliseconds is used for the pool-lease, connect and socket-read timeouts; for
     * example, timeout(5000) allows up to 5 s for each.
     */
    public SelsarioHttpClientBuilder timeout(int timeout, boolean redirectEnable) {
        RequestConfig config = RequestConfig.custom()
                .setConnectionRequestTimeout(timeout)
                .setConnectTimeout(timeout)
                .setSocketTimeout(timeout)
                .setRedirectsEnabled(redirectEnable)
                .build();

        // The parent setter returns this, so the cast always succeeds and chaining continues on
        // the subtype.
        return (SelsarioHttpClientBuilder) this.setDefaultRequestConfig(config);
    }

    public SelsarioHttpClientBuilder ssl(String thumbPrint) throws SelsarioHttpProcessException {
        return (SelsarioHttpClientBuilder) this.setSSLSocketFactory(ssls.getSslConnFactory(sslpv, thumbPrint));
    }

    /**
     * maxTotal caps connections across all routes and defaultMaxPerRoute caps them per host, so
     * pool(20, 5, tp) allows 5 connections to one host and 20 in total.
     */
    public SelsarioHttpClientBuilder pool(int maxTotal, int defaultMaxPerRoute, String thumbPrint) throws SelsarioHttpProcessException {
        Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory>create().
                register("http", PlainConnectionSocketFactory.INSTANCE).
                register("https", ssls.getSslConnFactory(sslpv, thumbPrint)).
                build();

        PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
        connectionManager.setMaxTotal(maxTotal);
        connectionManager.setDefaultMaxPerRoute(defaultMaxPerRoute);
        isConnectionPoolSet = true;
        return (SelsarioHttpClientBuilder) this.setConnectionManager(connectionManager);
    }

    public SelsarioHttpClientBuilder sslpv(String sslpv) {
        // Looks the name up without regard to case and throws RuntimeException for an unknown
        // name, which leaves the current version unchanged.
        return sslpv(SSLs.ProtocolVersion.find(sslpv));
    }

    public SelsarioHttpClientBuilder sslpv(SSLs.ProtocolVersion sslpv) {
        this.sslpv = sslpv;
        return this;
    }
}
