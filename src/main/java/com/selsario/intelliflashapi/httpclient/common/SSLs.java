/*
 * Builds SSL socket factories for Apache HttpClient. getSslConnFactory wraps an SSLContext whose
 * trust manager accepts a server only when the SHA-1 thumbprint of its first certificate equals
 * the expected string. createTrustAllSslSocketFactory uses SSLHandler instead, which raises no
 * certificate errors. getInstance returns one shared instance and custom returns fresh ones, and
 * each instance can also hold a default SSLSocketFactory through saveDefaultSSLSocketFactory and
 * getDefaultSSLSocketFactory.
 */
package com.selsario.intelliflashapi.httpclient.common;

import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.xml.bind.DatatypeConverter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;

public class SSLs {
    private SSLSocketFactory defaultSSLSocketFactory;

    /**
     * Both check methods return without throwing, and verify returns true for any host name.
     */
    private static class SSLHandler implements X509TrustManager, HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession sslSession) {
            return true;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s)
                throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s)
                throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Constant names differ from the protocol strings passed to SSLContext; for example, TLSv1_1
     * carries "TLSv1.1".
     */
    public enum ProtocolVersion {
        SSL("SSL"),
        SSLv3("SSLv3"),
        TLSv1("TLSv1"),
        TLSv1_1("TLSv1.1"),
        TLSv1_2("TLSv1.2");

        public static final ProtocolVersion DEFAULT_TLS = TLSv1_2;

        private String name;

        ProtocolVersion(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Compares upper-cased protocol strings, so "tlsv1.2" finds TLSv1_2, but "TLSv1_2" matches
         * nothing and throws. A null name throws NullPointerException at the first comparison.
         */
        public static ProtocolVersion find(String name) {
            for (ProtocolVersion pv : ProtocolVersion.values()) {
                if (pv.getName().toUpperCase().equals(name.toUpperCase()))
                    return pv;
            }

            throw new RuntimeException("Unsupported SSL version：" + name);
        }
    }

    private static final Log _logger = LogFactory.getLog(SSLs.class);
    private static final SSLHandler simpleVerifier = new SSLHandler();

    private static SSLSocketFactory sslFactory;

    private SSLConnectionSocketFactory sslConnFactory;

    /**
     * Created eagerly and returned by getInstance.
     */
    private static SSLs sslutil = new SSLs();

    public static SSLs custom() {
        return new SSLs();
    }
    public static SSLs getInstance() {
        return sslutil;
    }

    /**
     * Any failure while building the context is logged without its cause, and null is returned
     * instead of an exception being thrown.
     */
    public SSLConnectionSocketFactory getSslConnFactory(ProtocolVersion version, String thumbPrint) {
        try {
           return new SSLConnectionSocketFactory(createVerifySSL(version, thumbPrint));
        }catch(Exception e){
            _logger.error("Can't get SSL connection factory.");
        }
        return null;
    }
    /**
     * Generate a SSLSocketFactory for HttpClient in order to trust https request.
     */
    public SSLSocketFactory createTrustAllSslSocketFactory(ProtocolVersion version) throws NoSuchAlgorithmException, KeyManagementException {
        // version.name holds the same string that getName returns, such as "TLSv1.2".
        SSLContext sslContext = SSLContext.getInstance(version.name);
        sslContext.init(null, new TrustManager[]{simpleVerifier}, new SecureRandom());
        return sslContext.getSocketFactory();
    }

    public void saveDefaultSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.defaultSSLSocketFactory = sslSocketFactory;
    }

    public SSLSocketFactory getDefaultSSLSocketFactory() {
        return this.defaultSSLSocketFactory;
    }

    private SSLContext createVerifySSL(ProtocolVersion version, String thumbPrint) throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext sc = SSLContext.getInstance(version.getName());
        X509TrustManager trustManager = new X509TrustManager() {
            // Captured in a field so that this trust manager compares against the thumbprint given
            // for this context.
            final String storedThumbPrint = thumbPrint;

            @Override
            public void checkClientTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {

            }

            @Override
            public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
                // Only the first certificate in the chain is hashed; the rest of the chain is not
                // examined.
                X509Certificate cert = x509Certificates[0];
                String fetchedThumbPrint = null;
                try {
                    // SHA-1 over the DER encoding gives 20 bytes, which are printed as 40
                    // upper-case hex digits.
                    fetchedThumbPrint = DatatypeConverter.printHexBinary(MessageDigest.getInstance("SHA-1").digest(cert.getEncoded()));
                }
                catch (NoSuchAlgorithmException e) {
                    _logger.error("Can't validate certificate", e);
                    throw new CertificateException("Invalid certificate");
                }
                // Inserts a colon before each hex pair that has at least two characters before it,
                // so "ABCDEF" becomes "AB:CD:EF" and a full thumbprint becomes 20 pairs in 59
                // characters.
                fetchedThumbPrint = fetchedThumbPrint.replaceAll("(?<=..)(..)", ":$1");
                if (!verifyThumbPrint(fetchedThumbPrint))
                    throw new CertificateException("Invalid certificate");
            }

            private boolean verifyThumbPrint(String fetchedThumbPrint) {
                // The match is exact and case-sensitive, so the stored thumbprint must be
                // upper-case hex with colons; a null stored value rejects every certificate.
                return fetchedThumbPrint != null && fetchedThumbPrint.equals(this.storedThumbPrint);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };

        // Passing null key managers and a null random source lets the provider defaults apply.
        sc.init(null, new TrustManager[] { trustManager }, null);
        return sc;
    }
}
