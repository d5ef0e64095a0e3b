/*
 * Sends each remote operation as an HTTP POST to one array host under one of two URL prefixes, a
 * vcp one and an analytics one, and returns the raw response body. The constructor first checks
 * the host's TLS certificate by connecting to the vcp prefix and records its SHA-1 thumbprint.
 * Only then does it build the pooled HTTP client with that thumbprint, so the prefixes must exist
 * before the check and the thumbprint before the build. Most operation methods take their URL
 * suffix from their own Java method name and forward their argument to invoke. For arrays whose
 * stored version is below 3.10, some specs are rewritten into maps without newer fields, and the
 * alarm operations are refused.
 */
package com.selsario.intelliflashapi.rest;

import com.selsario.intelliflashapi.entity.analytics.ifa.dto.AnalyticsTab;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.AnalyticsQuerySet;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.topN.UserDataAnalyticsQueryForTopN;
import com.selsario.intelliflashapi.entity.spec.DSAlarmDeleteSpec;
import com.selsario.intelliflashapi.entity.spec.DSAlarmQuerySpec;
import com.selsario.intelliflashapi.entity.spec.DSUpdateAlarmSpec;
import com.selsario.intelliflashapi.entity.spec.DSUsageQuerySpec;
import com.selsario.intelliflashapi.entity.spec.DatastoreCloneSpec;
import com.selsario.intelliflashapi.entity.spec.DatastoreDeleteSpec;
import com.selsario.intelliflashapi.entity.spec.DatastoreProvisionSpec;
import com.selsario.intelliflashapi.entity.spec.DatastoreQuerySpec;
import com.selsario.intelliflashapi.entity.spec.DatastoreRollbackSpec;
import com.selsario.intelliflashapi.entity.spec.QueryCloneListSpec;
import com.selsario.intelliflashapi.entity.spec.ReconfigureDatastoreSpec;
import com.selsario.intelliflashapi.entity.spec.RollbackAffectQuerySpec;
import com.selsario.intelliflashapi.entity.spec.SATPPatchSpec;
import com.selsario.intelliflashapi.entity.spec.SnapshotDeleteSpec;
import com.selsario.intelliflashapi.entity.spec.SnapshotQuerySpec;
import com.selsario.intelliflashapi.entity.spec.SelsarioDatasetQuerySpec;
import com.selsario.intelliflashapi.entity.spec.SelsarioDatastoreSnapshotCreationSpec;
import com.selsario.intelliflashapi.entity.spec.SelsarioESXiServerConfigSpec;
import com.selsario.intelliflashapi.entity.spec.SelsarioPoolQuerySpec;
import com.selsario.intelliflashapi.entity.spec.SelsarioProjectQuerySpec;
import com.selsario.intelliflashapi.entity.spec.UnmapSpec;
import com.selsario.intelliflashapi.entity.spec.VAAIPatchSpec;
import com.selsario.intelliflashapi.entity.spec.VMwareServerQuerySpec;
import com.selsario.intelliflashapi.exception.IFAZebiExceptionBean;
import com.selsario.intelliflashapi.exception.IntelliFlashAPIProviderExceptionBean;
import com.selsario.intelliflashapi.exception.InvalidCertificateException;
import com.selsario.intelliflashapi.exception.PluginExceptionBean;
import com.selsario.intelliflashapi.exception.PluginExceptionCode;
import com.selsario.intelliflashapi.httpclient.HttpClientUtil;
import com.selsario.intelliflashapi.httpclient.SelsarioHttpClientBuilder;
import com.selsario.intelliflashapi.httpclient.SelsarioHttpProcessException;
import com.selsario.intelliflashapi.httpclient.common.HttpConfig;
import com.selsario.intelliflashapi.httpclient.common.HttpHeader;
import com.selsario.intelliflashapi.httpclient.common.SSLs;
import com.selsario.intelliflashapi.httpclient.common.SelsarioHttpResponse;
import com.selsario.intelliflashapi.utils.ConstantsUtils;
import com.selsario.intelliflashapi.utils.StringUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;
import javax.xml.bind.DatatypeConverter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Header;
import org.apache.http.client.HttpClient;

public class PluginHttpClient implements IPluginHttpClient {
    private static final Log _logger = LogFactory.getLog(PluginHttpClient.class);

    private static final String ENCODING                = "utf-8";
    private static final String HTTPS                   = "https://";
    private static final String IFA_UI_API_PREFIX       = "/zebi/api/";
    private static final String VCP = "vcp/";
    private static final String ANALYTIC_SERVICE = "zebiAnalyticService/";

    /**
     * Built once in the constructor. The operation name is appended directly, so the trailing
     * slash from VCP or ANALYTIC_SERVICE is what separates the two parts.
     */
    private String VCP_API_ENDPOINT_PREFIX;
    private String IFA_ANALYTIC_API_ENDPOINT_PREFIX;
    private SelsarioHttpClientBuilder httpClientBuilder;
    private HttpClient client;
    /**
     * publicHeaders carries only the authorization value and is used for vcp calls.
     * selsarioUIHeaders adds one extra UI header set to "true" and is used only for analytics
     * calls.
     */
    private Header[] publicHeaders;
    private Header[] selsarioUIHeaders;
    /**
     * Uppercase, colon-separated hex SHA-1 thumbprint of the server certificate, assigned only
     * inside verifySSL.
     */
    private String thumbPrint;

    /**
     * Expected in "major.minor..." form. A value that can't be split and parsed makes both
     * getSpecByVersion and checkVersionCompatibility skip their version rules.
     */
    private String intelliFlashVersion;

    /**
     * The order of steps matters. The prefixes are computed first because verifySSL connects to
     * the vcp prefix. verifySSL must run before pool(...) because it is what sets this.thumbPrint,
     * which the pool receives. The thumbPrint parameter is only the expected value to compare
     * against.
     */
    public PluginHttpClient(String ip, String auth, String thumbPrint, String intelliFlashVersion) {
        VCP_API_ENDPOINT_PREFIX = HTTPS + ip + IFA_UI_API_PREFIX + VCP;
        IFA_ANALYTIC_API_ENDPOINT_PREFIX = HTTPS + ip + IFA_UI_API_PREFIX + ANALYTIC_SERVICE;
        try {
            verifySSL(thumbPrint);
            httpClientBuilder = SelsarioHttpClientBuilder.custom()
                    .timeout(300000)
                    .sslpv(SSLs.ProtocolVersion.DEFAULT_TLS)
                    .pool(100, 10, this.thumbPrint);
            // This one HttpClient is shared by every later request through HttpConfig.client in
            // invoke.
            client = httpClientBuilder.build();

            publicHeaders = HttpHeader.custom()
                                      .authorization(auth)
                                      .build();
            selsarioUIHeaders = HttpHeader.custom()
                                        .authorization(auth)
                                        .other("Selsario-UI", "true")
                                      .build();
            // The version is stored only after the client and headers are built.
            // setIntelliFlashVersion can replace it later, which changes how later specs are
            // shaped and which alarm calls are allowed.
            this.intelliFlashVersion = intelliFlashVersion;
        } catch (SelsarioHttpProcessException e) {
            // This catches exceptions of the HTTP process exception type, including the ones
            // verifySSL wraps, logs one line and rethrows the same object. Exceptions of other
            // types pass up without this log line.
            _logger.error("Can't create IntelliFlash API client, please try again later.");
            throw e;
        }
    }

    /**
     * The certificate is accepted in one of three ways: the default socket factory completes a
     * handshake, the caller passed ConstantsUtils.ACCEPT_CERTIFICATE, or the caller's thumbprint
     * equals the fetched one ignoring case. Otherwise it throws InvalidCertificateException
     * carrying the fetched thumbprint.
     */
    private void verifySSL(String thumbPrint) {
        try {
            HttpsURLConnection conn = null;
            boolean isTrusted = false;
            try {
                SSLSocketFactory defaultSSLSocketFactory = SSLs.getInstance().getDefaultSSLSocketFactory();
                // A missing default factory is turned into an SSLHandshakeException, so it takes
                // the same trust-all path as a handshake that fails.
                if (defaultSSLSocketFactory != null) {
                    conn = (HttpsURLConnection) new URL(VCP_API_ENDPOINT_PREFIX).openConnection();
                    conn.setSSLSocketFactory(defaultSSLSocketFactory);
                    conn.connect();
                    // isTrusted is set only after connect() returns, so a failed handshake leaves
                    // it false and forces the thumbprint comparison below.
                    isTrusted = true;
                } else {
                    throw new SSLHandshakeException("Fall through to exception");
                }
            }
            catch (SSLHandshakeException e) {
                // Not trusted by default: fetch the certificate anyway so its thumbprint can be checked below
                conn = (HttpsURLConnection) new URL(VCP_API_ENDPOINT_PREFIX).openConnection();
                // If this second connect throws something other than SSLHandshakeException, such
                // as an IOException, it reaches the outer catch and is wrapped as the HTTP process
                // exception.
                conn.setSSLSocketFactory(SSLs.getInstance().createTrustAllSslSocketFactory(SSLs.ProtocolVersion.DEFAULT_TLS));
                conn.connect();
            }
            Certificate[] certs = conn.getServerCertificates();

            _logger.debug("Retrieved " + certs.length + " certificates for connection to " + VCP_API_ENDPOINT_PREFIX);
            // Index 0 of the peer chain returned by HttpsURLConnection is the server's own
            // certificate. No other certificate in the chain is examined.
            Certificate cert = certs[0];
            if (cert instanceof X509Certificate) {
                X509Certificate x509 = (X509Certificate)cert;
                try {
                    // checkValidity runs on both paths. An expired certificate is reported below
                    // as "INVALID". A certificate that is not yet valid is caught by the outer
                    // handler and wrapped instead.
                    x509.checkValidity();
                    // colon-separated hex encoding of the SHA-1 digest
                    String fetchedThumbPrint = DatatypeConverter.printHexBinary(MessageDigest.getInstance("SHA-1").digest(cert.getEncoded()));
                    // The lookbehind inserts a colon before every hex pair except the first, so
                    // AB12CD becomes AB:12:CD. A 20-byte SHA-1 digest gives 40 hex digits, which
                    // becomes 59 characters with 19 colons.
                    fetchedThumbPrint = fetchedThumbPrint.replaceAll("(?<=..)(..)", ":$1");
                    // When the default handshake succeeded or the accept constant was passed, the
                    // fetched thumbprint is stored without comparing it to any expected value.
                    if (isTrusted || ConstantsUtils.ACCEPT_CERTIFICATE.equals(thumbPrint)) {
                        this.thumbPrint = fetchedThumbPrint;
                    } else if (thumbPrint != null && thumbPrint.trim().length() != 0 && thumbPrint.equalsIgnoreCase(fetchedThumbPrint)) {
                        this.thumbPrint = fetchedThumbPrint;
                    } else {
                        throw new InvalidCertificateException(PluginExceptionCode.INVALID_CERTIFICATE, fetchedThumbPrint);
                    }
                    return;
                } catch (CertificateExpiredException|CertificateEncodingException cee) {
                    _logger.error("Certificate is invalid for " + VCP_API_ENDPOINT_PREFIX, cee);
                    // "INVALID" takes the place of the thumbprint, since an expired or unencodable
                    // certificate has no usable one.
                    throw new InvalidCertificateException(PluginExceptionCode.INVALID_CERTIFICATE, "INVALID");
                }
            } else {
                _logger.error("Unknown Certificate for " + VCP_API_ENDPOINT_PREFIX);
                // A certificate that isn't X.509 is not fingerprinted, and "CANTVERIFY" is
                // reported in place of a thumbprint.
                throw new InvalidCertificateException(PluginExceptionCode.INVALID_CERTIFICATE, "CANTVERIFY");
            }
        } catch (IOException|CertificateNotYetValidException|KeyManagementException|NoSuchAlgorithmException e) {
            _logger.error("Certificate verification failed for " + VCP_API_ENDPOINT_PREFIX, e);
            // The checked exceptions from connecting, key setup and digest lookup are rethrown as
            // the HTTP process exception with the original as cause. That type is unchecked,
            // because neither this method nor the constructor declares it.
            throw new SelsarioHttpProcessException(e.getMessage(), e);
        }
    }

    /**
     * Returns the thumbprint chosen by verifySSL in colon-separated form, whichever acceptance
     * path stored it.
     */
    public String getThumbPrint() {
        return thumbPrint;
    }

    public String getIntelliFlashVersion() {
        return intelliFlashVersion;
    }

    public void setIntelliFlashVersion(String intelliFlashVersion) {
        this.intelliFlashVersion = intelliFlashVersion;
    }

    /**
     * Sends to the vcp prefix with the authorization-only headers.
     */
    public Object invokeVcpAPI(String operation, Object spec) {
        return invoke(operation, spec, VCP_API_ENDPOINT_PREFIX, publicHeaders);
    }

    /**
     * Sends to the analytics prefix with the headers that add the UI flag.
     */
    public Object invokeIFAAnalyticAPI(String operation, Object spec) {
        return invoke(operation, spec, IFA_ANALYTIC_API_ENDPOINT_PREFIX, selsarioUIHeaders);
    }

    /**
     * Every call is a POST to endPoint + operation, including read-only queries. The checks below
     * run in a fixed order: an empty body first, then the network-error text, then the status
     * code.
     */
    private Object invoke(String operation, Object spec, String endPoint, Header[] headers) {
        HttpConfig conf = HttpConfig.custom()
                .headers(headers)
                .url(endPoint + operation)
                .client(client)
                .encoding(ENCODING);
        // With a null spec no raw payload is set, so the POST goes out without a body. Otherwise
        // the spec, which may be an object, a map, a Long or a String, is serialized by
        // StringUtils.
        conf = spec == null ? conf : conf.raw(StringUtils.stringifyToHttpPostPayload(spec));
        
        SelsarioHttpResponse res = HttpClientUtil.post(conf);
        // An empty body is returned, not thrown. Any operation may therefore hand back this
        // exception bean as its result, so callers need to check the returned object's type.
        if (res.bodyString.isEmpty()) {
            return new IntelliFlashAPIProviderExceptionBean(PluginExceptionCode.EMPTY_RESPONSE);
        }
        // The "network error" text is matched ignoring case, and before the status check, so it
        // raises NETWORK_ERROR whatever the status code is.
        if(res.bodyString.equalsIgnoreCase("network error")){
            throw new IntelliFlashAPIProviderExceptionBean(PluginExceptionCode.NETWORK_ERROR);
        }
        
        // Only exactly 200 counts as success. Any other status, including other 2xx codes, prints
        // the body to stdout, parses it into the exception class given to unstringify and throws
        // it.
        if (res.statusCode != 200) {
        	System.out.println("selsario ifa-api: "+res.bodyString);
            throw StringUtils.unstringify(res.bodyString, IFAZebiExceptionBean.class);
        }
        // On success the body is returned as an unparsed String.
        return res.bodyString;
    }

    /**
     * The anonymous subclass exists only so that getEnclosingMethod() yields this method's name,
     * which becomes the URL suffix. Renaming any method that uses this pattern changes the
     * endpoint it calls.
     */
    @Override
    public Object getFloatingIPList() throws SelsarioHttpProcessException {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), null);
    }

    @Override
    public Object getSystemOSVersion() throws SelsarioHttpProcessException {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), null);
    }

    @Override
    public Object fetchAllDiskLuIDs() throws SelsarioHttpProcessException {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), null);
    }
    @Override
    public Object fetchSystemInfo() throws SelsarioHttpProcessException {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), null);
    }

    @Override
    public Object provisionDatastore(DatastoreProvisionSpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object deleteDatastore(DatastoreDeleteSpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object queryDatastoreInfoObject(DatastoreQuerySpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object reconfigureDatastore(ReconfigureDatastoreSpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object createDatastoreSnapshot(SelsarioDatastoreSnapshotCreationSpec spec) {
        // Snapshot creation, snapshot deletion and the server-query-spec operations below pass
        // their spec through getSpecByVersion. For arrays below 3.10 they may therefore send a map
        // without the listed fields in place of the object.
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), getSpecByVersion(spec));
    }

    @Override
    public Object rollbackToVMwareDatastoreSnapshot(DatastoreRollbackSpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object cloneDatastoreFromSnapshot(DatastoreCloneSpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object deleteDatastoreSnapshot(SnapshotDeleteSpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), getSpecByVersion(spec));
    }

    @Override
    public Object querySelsarioPool(SelsarioPoolQuerySpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object querySelsarioProject(SelsarioProjectQuerySpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object queryDatastoreSnapshot(SnapshotQuerySpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object querySelsarioDataset(SelsarioDatasetQuerySpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    /**
     * The analytics operations go through invokeIFAAnalyticAPI. This one passes no argument, so it
     * posts with no body.
     */
    @Override
    public Object getAnalyticsTabs() {
        return invokeIFAAnalyticAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), null);
    }

    @Override
    public Object createAnalyticsTab(AnalyticsTab tab) {
        return invokeIFAAnalyticAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), tab);
    }

    @Override
    public Object deleteAnalyticsTab(Long tabId) {
        // The Long id itself is serialized as the whole payload.
        return invokeIFAAnalyticAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), tabId);
    }

    @Override
    public Object saveAnalyticsTab(AnalyticsTab tab) {
        return invokeIFAAnalyticAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), tab);
    }

    @Override
    public Object getStaticAnalyticsFromQuerySet(AnalyticsQuerySet querySet) {
        return invokeIFAAnalyticAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), querySet);
    }

    @Override
    public Object getLiveAnalyticsFromQuerySet(AnalyticsQuerySet querySet) {
        return invokeIFAAnalyticAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), querySet);
    }

    @Override
    public Object getUserDataAnalyticsForTopN(UserDataAnalyticsQueryForTopN userDataAnalyticsQueryForTopN) {
        return invokeIFAAnalyticAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), userDataAnalyticsQueryForTopN);
    }

    @Override
    public Object patchVAAIFromIFA(VAAIPatchSpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object patchSATPRules(SATPPatchSpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object configureVMwareServer(SelsarioESXiServerConfigSpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object queryVMwareServer(VMwareServerQuerySpec spec) {
        // For arrays below 3.10 with a non-empty vcenters list, the payload becomes a map carrying
        // only the first entry's vcenterName and vcenterInstanceUuid.
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), getSpecByVersion(spec));
    }

    @Override
    public Object fetchAllSharepath() {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), null);
    }

    @Override
    public Object getCurrentDatastoresOnZebi(DatastoreQuerySpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object retrieveAlarmList(DSAlarmQuerySpec spec){
        // The name is computed once because it is both the URL suffix and the key that
        // checkVersionCompatibility looks up. The check throws before any request is sent.
        String methodName = new Object() {}.getClass().getEnclosingMethod().getName();
        checkVersionCompatibility(methodName);
        return invokeVcpAPI(methodName, spec);
    }

    @Override
    public Object updateUsageAlarm(DSUpdateAlarmSpec spec){
        String methodName = new Object() {}.getClass().getEnclosingMethod().getName();
        checkVersionCompatibility(methodName);
        return invokeVcpAPI(methodName, spec);
    }

    @Override
    public Object deleteUsageAlarm(DSAlarmDeleteSpec spec){
        String methodName = new Object() {}.getClass().getEnclosingMethod().getName();
        checkVersionCompatibility(methodName);
        return invokeVcpAPI(methodName, spec);
    }

    @Override
    public Object getDSUsage(DSUsageQuerySpec spec) {
        // The endpoint name is fixed as getUsageValues rather than taken from this method's name,
        // so renaming the method leaves the URL unchanged.
        return invokeVcpAPI("getUsageValues", spec);
    }

    @Override
    public Object getApplianceDisks() {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), null);
    }

    @Override
    public Object getPoolList() {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), null);
    }

    @Override
    public Object getNetworkData() {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), null);
    }

    @Override
    public Object getIFAUsage() {
        // Uses the fixed endpoint getUsageData instead of the method name.
        return invokeVcpAPI("getUsageData", null);
    }

    @Override
    public Object getVMByDatastore(Object spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object getIFATopologicalData() {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), null);
    }

    @Override
    public Object unmap(UnmapSpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object getCloneList(String path){
        // The path string itself is the payload.
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), path);
    }

    @Override
    public Object getRollbackAffectedEntities(RollbackAffectQuerySpec spec){
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object getCloneListForSnapshots(QueryCloneListSpec spec){
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), spec);
    }

    @Override
    public Object isVCCIConfigured (VMwareServerQuerySpec spec) throws SelsarioHttpProcessException {
        // The VCCI, uninstall, VM-information and array-registration operations that take a server
        // query spec all go through getSpecByVersion, so the same vcenters flattening applies to
        // them.
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), getSpecByVersion(spec));
    }

    @Override
    public Object shareVCCI (VMwareServerQuerySpec spec) throws SelsarioHttpProcessException {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), getSpecByVersion(spec));
    }

    @Override
    public Object getKeyForVCCI (VMwareServerQuerySpec spec) throws SelsarioHttpProcessException {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), getSpecByVersion(spec));
    }

    @Override
    public Object configureVCCI (VMwareServerQuerySpec spec) throws SelsarioHttpProcessException {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), getSpecByVersion(spec));
    }

    @Override
    public Object uninstallSelsarioLegacyPlugin (VMwareServerQuerySpec spec) throws SelsarioHttpProcessException {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), getSpecByVersion(spec));
    }

    @Override
    public Object getAllVMInformationOnIFA (VMwareServerQuerySpec spec) {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), getSpecByVersion(spec));
    }

    @Override
    public Object getArrayInfo() throws SelsarioHttpProcessException {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), null);
    }

    @Override
    public Object getArrayRegistered (VMwareServerQuerySpec spec) throws SelsarioHttpProcessException {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), getSpecByVersion(spec));
    }

    @Override
    public Object setArrayRegistered (VMwareServerQuerySpec spec) throws SelsarioHttpProcessException {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), getSpecByVersion(spec));
    }

    @Override
    public Object unsetArrayRegistered (VMwareServerQuerySpec spec) throws SelsarioHttpProcessException {
        return invokeVcpAPI(new Object() {
        }.getClass().getEnclosingMethod().getName(), getSpecByVersion(spec));
    }

    /**
     * Returns the spec untouched unless its exact runtime class is one of the three keys below and
     * the array version is below 3.10. The lookup uses getClass(), so a subclass is never
     * rewritten. Parsing takes the first two dot-separated parts, so "3.9.1" gives 3 and 9. A null
     * version, a single part such as "4", or a non-numeric part is caught, and the spec is
     * returned as is.
     */
    private Object getSpecByVersion(Object spec) {
        int majorVersion, minorVersion;
        try {
            String[] versionNumbers = intelliFlashVersion.split("\\.");
            majorVersion = Integer.parseInt(versionNumbers[0]);
            minorVersion = Integer.parseInt(versionNumbers[1]);
        } catch (Exception e) {
            return spec;
        }
        // Lists the fields dropped when a spec is converted to a map. The map is rebuilt on every
        // call.
        Map<Class, List<String>> excludedFields = new HashMap<>();
        excludedFields.put(VMwareServerQuerySpec.class, Arrays.asList("vcenterName", "vcenterInstanceUuid", "vcenters"));
        excludedFields.put(SelsarioDatastoreSnapshotCreationSpec.class, Arrays.asList("uid"));
        excludedFields.put(SnapshotDeleteSpec.class, Arrays.asList("uid"));

        if (excludedFields.containsKey(spec.getClass())) {
            if (spec instanceof VMwareServerQuerySpec) {
                // True exactly for versions below 3.10. For 2.12, major <= 3 and major != 3. For
                // 3.9, minor 9 < 10. 3.10 and 4.0 both fail the test. The minor part is compared
                // as a number, so 3.9 counts as older than 3.10.
                if ((majorVersion <= 3) && (majorVersion != 3 || minorVersion < 10)) {
                    VMwareServerQuerySpec originalSpec = (VMwareServerQuerySpec) spec;
                    // A null or empty vcenters list returns the original object with all its
                    // fields, even on an older array.
                    if (originalSpec.vcenters != null && originalSpec.vcenters.size() > 0) {
                        Map<String, Object> map = copyIncludedFieldsToMap(spec, excludedFields.get(spec.getClass()));
                        if (originalSpec.vcenters.size() > 1) {
                            // Only index 0 is sent. Any further entries are logged and dropped.
                            _logger.warn(String.format("IFA version is %s, will send only the 1st linked vCenter.", intelliFlashVersion));
                        }
                        // copyIncludedFieldsToMap has already removed the spec's own vcenterName
                        // and vcenterInstanceUuid. They are refilled here from the first vcenters
                        // entry, so values set directly on the spec are not what gets sent.
                        map.put("vcenterName", originalSpec.vcenters.get(0).vcenterName);
                        map.put("vcenterInstanceUuid", originalSpec.vcenters.get(0).vcenterInstanceUuid);
                        return map;
                    } else {
                        return spec;
                    }
                } else {
                    return spec;
                }
            } else if (spec instanceof SelsarioDatastoreSnapshotCreationSpec || spec instanceof SnapshotDeleteSpec) {
                if ((majorVersion <= 3) && (majorVersion != 3 || minorVersion < 10)) {
                    // For snapshot specs on older arrays, the payload is a map of the public
                    // non-null fields without uid.
                    return copyIncludedFieldsToMap(spec, excludedFields.get(spec.getClass()));
                } else {
                    return spec;
                }
            }
        }
        return spec;
    }

    /**
     * Builds a name-to-value map from getDeclaredFields of the runtime class only, so fields
     * inherited from a superclass are left out. Only public fields are read, and null values are
     * omitted rather than stored. invoke then serializes this map in place of the original object.
     */
    private Map<String, Object> copyIncludedFieldsToMap(Object spec, List<String> excludedFieldList) {
        Field[] fields = spec.getClass().getDeclaredFields();
        Map<String, Object> map = new HashMap<>();
        for (Field field : fields) {
            if (!excludedFieldList.contains(field.getName())) {
                int modifiers = field.getModifiers();
                if (Modifier.isPublic(modifiers)) {
                    try {
                        Object value = field.get(spec);
                        if (value != null) {
                            map.put(field.getName(), value);
                        }
                    } catch (IllegalAccessException e) {
                        // Only public fields reach field.get. Any access failure that still occurs
                        // is reported as REQUEST_NOT_SUPPORTED rather than passed up as
                        // IllegalAccessException.
                        throw new PluginExceptionBean(PluginExceptionCode.REQUEST_NOT_SUPPORTED);
                    }
                }
            }
        }
        return map;
    }

    /**
     * Only the three alarm method names are checked, and any other name returns at once. It uses
     * the same parse and the same "below 3.10" rule as getSpecByVersion. An older array throws
     * OPERATION_REQUIRES_NEW_VERSION_ARRAY, while an unparseable version lets the call go ahead.
     */
    private void checkVersionCompatibility(String methodName) {
        if (Arrays.asList("retrieveAlarmList", "updateUsageAlarm", "deleteUsageAlarm").contains(methodName)) {
            int majorVersion, minorVersion;
            try {
                String[] versionNumbers = intelliFlashVersion.split("\\.");
                majorVersion = Integer.parseInt(versionNumbers[0]);
                minorVersion = Integer.parseInt(versionNumbers[1]);
            } catch (Exception e) {
                return;
            }
            if ((majorVersion <= 3) && (majorVersion != 3 || minorVersion < 10)) {
                throw new PluginExceptionBean(PluginExceptionCode.OPERATION_REQUIRES_NEW_VERSION_ARRAY);
            }
        }
    }
}
