/*
 * End-to-end tests of PluginHttpClient: each test starts a fresh StandInArray, builds a client for
 * it, drives one area of the API with spec objects, and parses the JSON text the client returns.
 * Areas covered are certificate pinning, the datastore, snapshot and clone lifecycle, inventory
 * reads, array and network errors, analytics tabs and queries, VMware host settings, vCenter
 * registration and usage alarms. Version-dependent behaviour is checked by switching the client to
 * 3.9 after running the same calls at 3.10. Because array and client are rebuilt before every
 * test, no datastore or version state carries from one test to another.
 */
package com.selsario.intelliflashapi.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import array.StandInArray;
import com.selsario.intelliflashapi.entity.DatastoreAlarm;
import com.selsario.intelliflashapi.entity.DatastoreInfoObject;
import com.selsario.intelliflashapi.entity.ESXiServerInfoObject;
import com.selsario.intelliflashapi.entity.LuIDInfoObject;
import com.selsario.intelliflashapi.entity.PluginOperationType;
import com.selsario.intelliflashapi.entity.SelsarioPoolInfoObject;
import com.selsario.intelliflashapi.entity.SnapshotInfoObject;
import com.selsario.intelliflashapi.entity.analytics.ifa.dto.AnalyticsTab;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.AnalyticsQuerySet;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.UserDataAnalyticsEntity;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums.UserDataAggregationType;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.graphing.UserDataAnalyticsQueryForGraph;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.MultiTimestampResultContainer;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.MultiTimestampResultSet;
import com.selsario.intelliflashapi.entity.ifa.SubProjectUsageStat;
import com.selsario.intelliflashapi.entity.ifa.VMInfo;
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
import com.selsario.intelliflashapi.entity.spec.SelsarioDatastoreSnapshotCreationSpec;
import com.selsario.intelliflashapi.entity.spec.SelsarioESXiServerConfigSpec;
import com.selsario.intelliflashapi.entity.spec.SelsarioPoolQuerySpec;
import com.selsario.intelliflashapi.entity.spec.SelsarioSnapshotStatus;
import com.selsario.intelliflashapi.entity.spec.SnapshotDeleteSpec;
import com.selsario.intelliflashapi.entity.spec.SnapshotQuerySpec;
import com.selsario.intelliflashapi.entity.spec.UnmapSpec;
import com.selsario.intelliflashapi.entity.spec.VAAIPatchSpec;
import com.selsario.intelliflashapi.entity.spec.VCenterInfo;
import com.selsario.intelliflashapi.entity.spec.VMwareServerQuerySpec;
import com.selsario.intelliflashapi.exception.IFAZebiExceptionBean;
import com.selsario.intelliflashapi.exception.IntelliFlashAPIProviderExceptionBean;
import com.selsario.intelliflashapi.exception.InvalidCertificateException;
import com.selsario.intelliflashapi.exception.PluginExceptionBean;
import com.selsario.intelliflashapi.httpclient.HttpClientUtil;
import com.selsario.intelliflashapi.httpclient.SelsarioHttpClientBuilder;
import com.selsario.intelliflashapi.httpclient.common.HttpConfig;
import com.selsario.intelliflashapi.httpclient.common.HttpHeader;
import com.selsario.intelliflashapi.httpclient.common.SSLs;
import com.selsario.intelliflashapi.utils.StringUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The client as a caller uses it, against the stand-in array started in-process on a free port. */
class PluginHttpClientTest {
    /**
     * Basic credentials for admin:admin, sent by every client built here.
     */
    static final String AUTH = "Basic " + Base64.getEncoder().encodeToString("admin:admin".getBytes(StandardCharsets.UTF_8));

    StandInArray array;
    String host;
    PluginHttpClient client;

    @BeforeEach
    void start() throws Exception {
        // Port 0 lets the array take a free port, so the host is built from the port it reports.
        array = new StandInArray(0);
        host = "localhost:" + array.getPort();
        // A new client per test keeps a version change made by setIntelliFlashVersion inside its
        // own test.
        client = new PluginHttpClient(host, AUTH, "ACCEPT", "3.10");
    }

    @AfterEach
    void stop() {
        // Stopping after each test frees the port even when a test has failed.
        array.stop();
    }

    /**
     * Client calls return the answer as Object holding JSON text; it is cast to String and parsed
     * with the library's own Gson setup, so an answer of any other type fails with
     * ClassCastException.
     */
    static <T> T answer(Object json, Class<T> cls) {
        return StringUtils.unstringify((String) json, cls);
    }

    /**
     * Provisions into pool1/proj1 with the size in GB and returns the parsed answer; an array
     * error escapes as IFAZebiExceptionBean.
     */
    DatastoreInfoObject provision(String name, String nasProtocol, String sanProtocol, double gigabytes) {
        DatastoreProvisionSpec spec = new DatastoreProvisionSpec();
        spec.name = name;
        spec.nasProtocol = nasProtocol;
        spec.sanProtocol = sanProtocol;
        spec.poolName = "pool1";
        spec.projectName = "proj1";
        spec.size = gigabytes;
        spec.sizeMetric = "GB";
        return answer(client.provisionDatastore(spec), DatastoreInfoObject.class);
    }

    @Test
    void certificateIsCheckedByThumbprint() throws Exception {
        StringBuilder real = new StringBuilder();
        // The expected thumbprint is the SHA-1 of the certificate's encoded form, written as
        // uppercase two-digit hex joined by colons, so bytes 0x0A, 0xFF would read "0A:FF".
        for (byte b : MessageDigest.getInstance("SHA-1").digest(StandInArray.keyStore().getCertificate("array").getEncoded())) {
            real.append(real.length() == 0 ? "" : ":").append(String.format("%02X", b));
        }
        assertEquals(real.toString(), client.getThumbPrint());

        // A pinned lowercase copy of the thumbprint is accepted, so the comparison ignores case.
        PluginHttpClient pinned = new PluginHttpClient(host, AUTH, real.toString().toLowerCase(), "3.10");
        assertEquals("\"3.10.0.0\"", pinned.getSystemOSVersion());

        // A wrong thumbprint fails the constructor, and the exception carries the real thumbprint
        // for the caller to show.
        InvalidCertificateException refused = assertThrows(InvalidCertificateException.class,
                () -> new PluginHttpClient(host, AUTH, "00:11:22", "3.10"));
        assertEquals(real.toString(), refused.getThumbPrint());
        // With no thumbprint the default trust decides, and by default it does not accept the
        // array's certificate.
        assertThrows(InvalidCertificateException.class, () -> new PluginHttpClient(host, AUTH, null, "3.10"));

        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(StandInArray.keyStore());
        SSLContext context = SSLContext.getInstance("TLSv1.2");
        context.init(null, trust.getTrustManagers(), null);
        // Installs a default TLSv1.2 socket factory that trusts the array's key store; with it a
        // client built without a thumbprint connects.
        SSLs.getInstance().saveDefaultSSLSocketFactory(context.getSocketFactory());
        try {
            assertEquals(real.toString(), new PluginHttpClient(host, AUTH, null, "3.10").getThumbPrint());
        } finally {
            // Resetting to null in finally keeps the trust change out of the other tests.
            SSLs.getInstance().saveDefaultSSLSocketFactory(null);
        }

        // A pool built without sslpv speaks TLS and pins the thumbprint it is given; no value skips the check.
        HttpConfig version = HttpConfig.custom().url("https://" + host + "/zebi/api/vcp/getSystemOSVersion")
                .headers(HttpHeader.custom().authorization(AUTH).build());
        // A pool pinned to the real thumbprint gets status 200 from the array.
        assertEquals(200, HttpClientUtil.post(version.client(SelsarioHttpClientBuilder.custom().pool(1, 1, real.toString()).build())).statusCode);
        // The same config with its client replaced: a thumbprint that isn't the certificate's
        // makes the request fail, which post reports as its "network error" body.
        assertEquals("network error", HttpClientUtil.post(version.client(SelsarioHttpClientBuilder.custom().pool(1, 1, "NOCHECK").build())).bodyString);
    }

    @Test
    void datastoreLifecycle() {
        DatastoreInfoObject nfs = provision("ds-nfs", "NFS", null, 10);
        // An NFS datastore reports type NFS_SHARE and the dataset path /pool1/proj1/<name>.
        assertEquals("NFS_SHARE", nfs.type);
        assertEquals("/pool1/proj1/ds-nfs", nfs.selsarioDatasetPath);
        assertEquals("ISCSI_LUN", provision("ds-iscsi", null, "iSCSI", 1).type);

        DatastoreQuerySpec query = new DatastoreQuerySpec();
        // An empty query spec lists every datastore, here the two just provisioned.
        assertEquals(2, answer(client.queryDatastoreInfoObject(query), DatastoreInfoObject[].class).length);
        // queryKey and queryValue filter on a field of the datastore; type ISCSI_LUN leaves only
        // ds-iscsi.
        query.queryKey = "type";
        query.queryValue = "ISCSI_LUN";
        DatastoreInfoObject[] luns = answer(client.getCurrentDatastoresOnZebi(query), DatastoreInfoObject[].class);
        assertEquals("ds-iscsi", luns[0].name);
        assertEquals(1, luns.length);

        ReconfigureDatastoreSpec grow = new ReconfigureDatastoreSpec();
        grow.datastoreName = "ds-nfs";
        grow.newSize = 2.0;
        grow.newSizeMetric = "TB";
        // Reconfigure names the datastore and gives the new size with its own unit.
        client.reconfigureDatastore(grow);
        DSUsageQuerySpec usage = new DSUsageQuerySpec();
        usage.subproject = nfs.selsarioDatasetPath;
        // Growing to 2 TB is expected to read back as 2 × 1024 × 1024, the size counted in MB with
        // 1024 steps per unit.
        assertEquals(2 * 1024 * 1024, answer(client.getDSUsage(usage), SubProjectUsageStat.class).totalSize);

        UnmapSpec unmap = new UnmapSpec();
        unmap.volumeLabel = "ds-iscsi";
        assertEquals("ds-iscsi", answer(client.unmap(unmap), DatastoreInfoObject.class).name);
        // The array reports vm-01 on ds-nfs.
        assertEquals("vm-01", answer(client.getVMByDatastore("ds-nfs"), VMInfo[].class)[0].vmName);

        DatastoreDeleteSpec delete = new DatastoreDeleteSpec();
        delete.targetName = "ds-iscsi";
        // Delete names its target by datastore name.
        client.deleteDatastore(delete);
        DatastoreInfoObject[] left = answer(client.queryDatastoreInfoObject(new DatastoreQuerySpec()), DatastoreInfoObject[].class);
        assertEquals(1, left.length);
        assertEquals("ds-nfs", left[0].name);
        // Deleting the same datastore again is an array error, since it no longer exists.
        assertThrows(IFAZebiExceptionBean.class, () -> client.deleteDatastore(delete));
    }

    @Test
    void snapshotsAndClones() {
        String path = provision("ds-nfs", "NFS", null, 10).selsarioDatasetPath;
        SelsarioDatastoreSnapshotCreationSpec create = new SelsarioDatastoreSnapshotCreationSpec();
        create.target = path;
        create.name = "s1";
        client.createDatastoreSnapshot(create);
        create.name = "s2";
        // A quiesced snapshot comes back QUIESCE_SUCCEED, while s1, taken without it, reads
        // QUIESCE_NONE.
        create.isQuiesced = true;
        SnapshotInfoObject s2 = answer(client.createDatastoreSnapshot(create), SnapshotInfoObject.class);
        assertEquals(SelsarioSnapshotStatus.QUIESCE_SUCCEED, s2.quiesceStatus);

        SnapshotQuerySpec query = new SnapshotQuerySpec();
        query.selsarioDatasetPath = path;
        SnapshotInfoObject[] snapshots = answer(client.queryDatastoreSnapshot(query), SnapshotInfoObject[].class);
        assertEquals(SelsarioSnapshotStatus.QUIESCE_NONE, snapshots[0].quiesceStatus);
        assertEquals(2, snapshots.length);

        DatastoreCloneSpec clone = new DatastoreCloneSpec();
        clone.cloneName = "ds-clone";
        clone.snapshot = s2;
        // The clone lands beside its source, its path differing only in the dataset name.
        assertEquals(path.replace("ds-nfs", "ds-clone"), answer(client.cloneDatastoreFromSnapshot(clone), DatastoreInfoObject.class).selsarioDatasetPath);
        assertEquals("ds-clone", answer(client.getCloneList(path), DatastoreInfoObject[].class)[0].name);
        QueryCloneListSpec clones = new QueryCloneListSpec();
        clones.datapath = path;
        clones.snapshotNames = Arrays.asList("s1", "s2");
        // The answer is raw JSON mapping each asked snapshot to its clones; s1 has none and s2 has
        // ds-clone.
        assertEquals("{\"s1\":[],\"s2\":[\"ds-clone\"]}", client.getCloneListForSnapshots(clones));

        RollbackAffectQuerySpec affected = new RollbackAffectQuerySpec();
        affected.datapath = path;
        affected.snapshotName = "s1";
        // Rolling back to s1 would affect what came after it: the later snapshot s2 and the clone
        // made from s2. Gson reads the answer as nested maps and lists.
        Map<?, ?> entities = answer(client.getRollbackAffectedEntities(affected), Map.class);
        assertEquals("s2", ((Map<?, ?>) ((List<?>) entities.get("snapshots")).get(0)).get("name"));
        assertEquals("ds-clone", ((Map<?, ?>) ((List<?>) entities.get("clones")).get(0)).get("name"));

        DatastoreRollbackSpec rollback = new DatastoreRollbackSpec();
        // The rollback target is written as <dataset path>@<snapshot>.
        rollback.snapshot = path + "@s1";
        client.rollbackToVMwareDatastoreSnapshot(rollback);
        // Rollback to s1 removed s2, leaving one snapshot.
        assertEquals(1, answer(client.queryDatastoreSnapshot(query), SnapshotInfoObject[].class).length);

        SnapshotDeleteSpec delete = new SnapshotDeleteSpec();
        delete.selsarioDatasetPath = path;
        // Delete targets take the form "uid" + path + "@" + name, and the answer lists the names
        // deleted.
        delete.targets = new String[] {"uid" + path + "@s1"};
        assertEquals("[\"s1\"]", client.deleteDatastoreSnapshot(delete));
        assertEquals(0, answer(client.queryDatastoreSnapshot(query), SnapshotInfoObject[].class).length);
    }

    @Test
    void inventoryReads() {
        // The version comes back as a JSON string, quotes included.
        assertEquals("\"3.10.0.0\"", client.getSystemOSVersion());
        SelsarioPoolQuerySpec pools = new SelsarioPoolQuerySpec();
        pools.queryKey = "name";
        pools.queryValue = "pool2";
        assertEquals("pool-0002", answer(client.querySelsarioPool(pools), SelsarioPoolInfoObject[].class)[0].id);

        provision("ds-nfs", "NFS", null, 10);
        String lun = provision("ds-fc", null, "FC", 10).luid;
        // The first value of luIDs maps the LUN datastore to its luid; the NFS datastore isn't in
        // it, so only ds-fc appears.
        assertEquals(Collections.singletonMap("ds-fc", lun),
                answer(client.fetchAllDiskLuIDs(), LuIDInfoObject.class).luIDs.values().iterator().next());
    }

    @Test
    void arrayErrorsAndUnreachableArray() {
        // The first provision must succeed so that the second one collides.
        provision("ds-nfs", "NFS", null, 10);
        IFAZebiExceptionBean exists = assertThrows(IFAZebiExceptionBean.class, () -> provision("ds-nfs", "NFS", null, 10));
        // The array's error code and text reach the caller unchanged.
        assertEquals(10021, exists.getErrorCode());
        assertEquals("Resource already exists.", exists.getMessage());

        array.stop();
        // With the array stopped, the client throws PluginExceptionBean with "Network error"
        // instead of an array error.
        PluginExceptionBean unreachable = assertThrows(PluginExceptionBean.class, client::getSystemOSVersion);
        assertEquals("Network error", unreachable.getMessage());
    }

    @Test
    void analyticsTabs() {
        for (String name : new String[] {"io", "cpu"}) {
            AnalyticsTab tab = new AnalyticsTab();
            tab.setName(name);
            client.createAnalyticsTab(tab);
        }
        AnalyticsTab changed = new AnalyticsTab();
        changed.setName("io");
        changed.setLive(true);
        // Saving a tab named io with live set changes the existing tab; the count that follows
        // stays 2, so nothing new is added.
        client.saveAnalyticsTab(changed);
        Map<?, ?>[] tabs = answer(client.getAnalyticsTabs(), Map[].class);
        assertEquals(true, tabs[0].get("live"));
        assertEquals(2, tabs.length);

        // Gson reads JSON numbers inside a Map as Double, hence the Number cast for the id. Delete
        // returns an IntelliFlashAPIProviderExceptionBean object rather than throwing, and the tab
        // is gone afterwards.
        assertInstanceOf(IntelliFlashAPIProviderExceptionBean.class,
                client.deleteAnalyticsTab(((Number) tabs[1].get("id")).longValue()));
        assertEquals(1, answer(client.getAnalyticsTabs(), Map[].class).length);
    }

    @Test
    void staticAnalyticsFollowTheQuery() {
        UserDataAnalyticsQueryForGraph query = new UserDataAnalyticsQueryForGraph();
        query.setBunchedEntities(new UserDataAnalyticsEntity[] {
                new UserDataAnalyticsEntity("pool1/proj1/ds-nfs [NFS]", UserDataAggregationType.DATASET),
                new UserDataAnalyticsEntity("NFS", UserDataAggregationType.PROTOCOL)});
        AnalyticsQuerySet querySet = new AnalyticsQuerySet();
        querySet.setUserDataQueries(new ArrayList<>(Arrays.asList(query)));
        MultiTimestampResultContainer result = answer(client.getStaticAnalyticsFromQuerySet(querySet),
                MultiTimestampResultSet.class).getUserDataPairs().get(0).getResult();
        // One result comes back per queried entity, in query order, each carrying its entity.
        assertEquals(query.getEntities()[0], result.getResultList().get(0).getEntity());
        assertEquals(query.getEntities()[1], result.getResultList().get(1).getEntity());
        assertEquals(2, result.getResultList().size());
    }

    @Test
    void vmwareHostSettings() {
        SelsarioESXiServerConfigSpec config = new SelsarioESXiServerConfigSpec();
        config.target = "esx-01";
        config.NFSMaxQueueDepth = 64L;
        client.configureVMwareServer(config);
        VAAIPatchSpec vaai = new VAAIPatchSpec();
        vaai.target = "esx-01";
        vaai.ops = PluginOperationType.INSTALL;
        // INSTALL puts a VAAI version on the host, checked below as non-null.
        client.patchVAAIFromIFA(vaai);

        VMwareServerQuerySpec query = new VMwareServerQuerySpec();
        query.esxiServerName = "esx-01";
        ESXiServerInfoObject host = answer(client.queryVMwareServer(query), ESXiServerInfoObject.class);
        // The queue depth set above shows as advanced option NFS.MaxQueueDepth; Gson gives the
        // number as 64.0.
        assertEquals(64.0, host.advancedOptions.get("NFS.MaxQueueDepth"));
        assertTrue(host.installedVAAIVerison != null);
        query.esxiServerName = "esx-02";
        // An ESXi host the array doesn't know is an array error.
        assertThrows(IFAZebiExceptionBean.class, () -> client.queryVMwareServer(query));
    }

    @Test
    void vcenterRegistrationFollowsArrayVersion() {
        VMwareServerQuerySpec spec = new VMwareServerQuerySpec();
        spec.vcenters = Arrays.asList(new VCenterInfo("vc-a", "uuid-a"), new VCenterInfo("vc-b", "uuid-b"));
        client.setArrayRegistered(spec);
        // At 3.10 both vCenters are registered.
        assertEquals(2, answer(client.getArrayRegistered(spec), VCenterInfo[].class).length);
        client.unsetArrayRegistered(spec);
        client.setIntelliFlashVersion("3.9");
        // After unsetting, registering again at 3.9 keeps only the first vCenter, uuid-a.
        client.setArrayRegistered(spec);
        VCenterInfo[] registered = answer(client.getArrayRegistered(spec), VCenterInfo[].class);
        assertEquals("uuid-a", registered[0].vcenterInstanceUuid);
        assertEquals(1, registered.length);

        // VCCI reads "false" until the key is shared and the encrypted data configured; the shared
        // key comes back JSON-quoted.
        assertEquals("false", client.isVCCIConfigured(spec));
        spec.publicKey = "public-key-a";
        client.shareVCCI(spec);
        assertEquals("\"public-key-a\"", client.getKeyForVCCI(spec));
        spec.encryptData = "sealed";
        client.configureVCCI(spec);
        assertEquals("true", client.isVCCIConfigured(spec));
    }

    @Test
    void usageAlarmsNeedArrayVersion310() {
        provision("ds-nfs", "NFS", null, 10);
        DSUpdateAlarmSpec update = new DSUpdateAlarmSpec();
        update.dsName = "ds-nfs";
        update.isEnabled = true;
        update.yellow = 70;
        update.red = 90;
        client.updateUsageAlarm(update);
        DSAlarmQuerySpec query = new DSAlarmQuerySpec();
        query.dsName = "ds-nfs";
        Map<?, ?> alarm = (Map<?, ?>) answer(client.retrieveAlarmList(query), Map.class).get("ds-nfs");
        // Alarms come back keyed by datastore name; Gson reads the red threshold as 90.0.
        assertEquals(90.0, alarm.get("red"));
        DSAlarmDeleteSpec delete = new DSAlarmDeleteSpec();
        delete.dsName = "ds-nfs";
        // Delete returns the removed alarm, after which the list is the empty object "{}".
        assertEquals(70, answer(client.deleteUsageAlarm(delete), DatastoreAlarm.class).yellow);
        assertEquals("{}", client.retrieveAlarmList(query));

        client.setIntelliFlashVersion("3.9");
        // At 3.9 the client refuses alarm calls with PluginExceptionBean and a newer-version
        // message.
        PluginExceptionBean refused = assertThrows(PluginExceptionBean.class, () -> client.retrieveAlarmList(query));
        assertEquals("This operation requires a newer version of IntelliFlash", refused.getMessage());
    }
}
