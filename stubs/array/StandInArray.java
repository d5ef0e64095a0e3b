/*
 * Stand-in array: a plain stand-in for the storage array that PluginHttpClient talks to. The real
 * array is a device that also commands VMware hosts and is not rebuilt here; this HTTPS server only
 * keeps datastores, snapshots, analytics tabs, host settings, vCenter registrations and alarms in
 * memory, measures nothing (every analytics figure is zero), and answers the client's operations
 * with JSON of the project's entity classes, so that the library can run and be tested. Its fixed
 * facts come from stubs/array.json. Start it with: mvn -q test-compile exec:java@array (port 8443,
 * or the first argument); it runs until Ctrl-C.
 */
package array;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selsario.intelliflashapi.entity.DatastoreAlarm;
import com.selsario.intelliflashapi.entity.DatastoreInfoObject;
import com.selsario.intelliflashapi.entity.ESXiServerInfoObject;
import com.selsario.intelliflashapi.entity.PluginOperationType;
import com.selsario.intelliflashapi.entity.LuIDInfoObject;
import com.selsario.intelliflashapi.entity.SelsarioDatasetInfoObject;
import com.selsario.intelliflashapi.entity.SelsarioPoolInfoObject;
import com.selsario.intelliflashapi.entity.SelsarioProjectInfoObject;
import com.selsario.intelliflashapi.entity.SharePathInfoObject;
import com.selsario.intelliflashapi.entity.SnapshotInfoObject;
import com.selsario.intelliflashapi.entity.analytics.ifa.dto.AnalyticsTab;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.AnalyticsQuerySet;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.SystemAnalyticsQuery;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.UserDataAnalyticsEntity;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums.TimeRangeType;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.graphing.UserDataAnalyticsQueryForGraph;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.topN.UserDataAnalyticsQueryForTopN;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.GenericAnalyticsResult;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.GenericAnalyticsResultPair;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.MultiTimestampResult;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.MultiTimestampResultContainer;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.MultiTimestampResultPair;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.MultiTimestampResultSet;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.SingleTimestampResult;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.SingleTimestampResultContainer;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.SingleTimestampResultPair;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.SingleTimestampResultSet;
import com.selsario.intelliflashapi.entity.ifa.SubProjectUsageStat;
import com.selsario.intelliflashapi.entity.ifa.VMInfo;
import com.selsario.intelliflashapi.entity.result.DeleteDatastoreResult;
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
import com.selsario.intelliflashapi.entity.spec.QuerySpecBase;
import com.selsario.intelliflashapi.entity.spec.ReconfigureDatastoreSpec;
import com.selsario.intelliflashapi.entity.spec.RollbackAffectQuerySpec;
import com.selsario.intelliflashapi.entity.spec.SATPPatchSpec;
import com.selsario.intelliflashapi.entity.spec.SelsarioDatasetQuerySpec;
import com.selsario.intelliflashapi.entity.spec.SelsarioDatastoreSnapshotCreationSpec;
import com.selsario.intelliflashapi.entity.spec.SelsarioESXiServerConfigSpec;
import com.selsario.intelliflashapi.entity.spec.SelsarioPoolQuerySpec;
import com.selsario.intelliflashapi.entity.spec.SelsarioProjectQuerySpec;
import com.selsario.intelliflashapi.entity.spec.SelsarioSnapshotStatus;
import com.selsario.intelliflashapi.entity.spec.SnapshotDeleteSpec;
import com.selsario.intelliflashapi.entity.spec.SnapshotQuerySpec;
import com.selsario.intelliflashapi.entity.spec.UnmapSpec;
import com.selsario.intelliflashapi.entity.spec.VAAIPatchSpec;
import com.selsario.intelliflashapi.entity.spec.VCenterInfo;
import com.selsario.intelliflashapi.entity.spec.VMwareServerQuerySpec;
import com.selsario.intelliflashapi.exception.ZebiErrorCode;
import com.selsario.intelliflashapi.utils.StringUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInArray {
    private static final String API_PREFIX = "/zebi/api/";
    private static final String HOST = "127.0.0.1";
    private static final File KEY_STORE = new File("target/stand-in-array.p12");
    private static final char[] KEY_STORE_PASSWORD = "stand-in".toCharArray();
    private static final String VAAI_PLUGIN_VERSION = "1.0.0";

    /** A datastore with what DatastoreInfoObject does not hold: its size and the snapshot it was cloned from. */
    private static class Datastore {
        DatastoreInfoObject info = new DatastoreInfoObject();
        Double size;
        String sizeMetric;
        String origin;
        List<SnapshotInfoObject> snapshots = new ArrayList<>();
    }

    /** An error the array answers with a status and the ErrorDetails of a code. */
    private static class ArrayError extends RuntimeException {
        final int status;
        final ZebiErrorCode code;

        ArrayError(int status, ZebiErrorCode code) {
            this.status = status;
            this.code = code;
        }
    }

    private final Map<String, Function<JsonElement, Object>> vcp = new HashMap<>();
    private final Map<String, Function<JsonElement, Object>> analytics = new HashMap<>();
    private final Map<String, Datastore> datastores = new LinkedHashMap<>();
    private final Map<Long, AnalyticsTab> tabs = new LinkedHashMap<>();
    private long lastTabId;
    private final Map<String, ESXiServerInfoObject> hosts = new HashMap<>();
    private final Map<String, VCenterInfo> registered = new LinkedHashMap<>();
    private final Map<String, String> vcciKeys = new HashMap<>();
    private final Map<String, String> vcciData = new HashMap<>();
    private final Map<String, DatastoreAlarm> alarms = new LinkedHashMap<>();
    private final JsonObject inventory;
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static void main(String[] args) throws Exception {
        StandInArray array = new StandInArray(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("Stand-in array listening on https://localhost:" + array.getPort() + API_PREFIX + " (Ctrl-C stops it)");
    }

    public StandInArray(int port) throws IOException, GeneralSecurityException, InterruptedException {
        try (Reader reader = new InputStreamReader(new FileInputStream("stubs/array.json"), StandardCharsets.UTF_8)) {
            inventory = JsonParser.parseReader(reader).getAsJsonObject();
        }
        registerOperations();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore(), KEY_STORE_PASSWORD);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(HOST, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        // The client's certificate check leaves an idle connection open, so each exchange needs a thread of its own.
        server.setExecutor(executor);
        server.createContext(API_PREFIX, this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The array's self-signed certificate for localhost and 127.0.0.1, made by the JDK's keytool on first use. */
    public static KeyStore keyStore() throws IOException, GeneralSecurityException, InterruptedException {
        if (!KEY_STORE.exists()) {
            KEY_STORE.getParentFile().mkdirs();
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "array", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", KEY_STORE.getPath(), "-storepass", new String(KEY_STORE_PASSWORD))
                    .inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool could not make " + KEY_STORE);
            }
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            keyStore.load(in, KEY_STORE_PASSWORD);
        }
        return keyStore;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
                throw new ArrayError(401, ZebiErrorCode.EZEBI_PERMISSION_DENIED);
            }
            String[] service = exchange.getRequestURI().getPath().substring(API_PREFIX.length()).split("/", 2);
            Map<String, Function<JsonElement, Object>> operations = service[0].equals("vcp") ? vcp
                    : service[0].equals("zebiAnalyticService") ? analytics : new HashMap<>();
            Function<JsonElement, Object> operation = service.length == 2 ? operations.get(service[1]) : null;
            if (operations == analytics && !"true".equals(exchange.getRequestHeaders().getFirst("Selsario-UI"))) {
                throw new ArrayError(401, ZebiErrorCode.EZEBI_PERMISSION_DENIED);
            }
            if (operation == null) {
                throw new ArrayError(404, ZebiErrorCode.EZEBI_RESOURCE_NOT_FOUND);
            }
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            JsonElement argument = body.trim().isEmpty() ? null : JsonParser.parseString(body).getAsJsonArray().get(0);
            Object result;
            synchronized (this) {
                result = operation.apply(argument);
            }
            answer = result == null ? "" : StringUtils.stringify(result);
        } catch (ArrayError e) {
            status = e.status;
            answer = StringUtils.stringify(e.code.getErrorDetails());
        } catch (RuntimeException e) {
            status = 500;
            answer = StringUtils.stringify(ZebiErrorCode.EZEBI_INVALID_ARGUMENT.getErrorDetails());
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static <T> T read(JsonElement argument, Class<T> cls) {
        return argument == null ? null : StringUtils.unstringify(argument.toString(), cls);
    }

    private void registerOperations() {
        // The array's own facts, answered as stubs/array.json holds them.
        for (Map.Entry<String, JsonElement> fact : inventory.entrySet()) {
            vcp.put(fact.getKey(), a -> fact.getValue());
        }
        vcp.put("querySelsarioPool", a -> filter(Arrays.asList(read(inventory.get("querySelsarioPool"),
                SelsarioPoolInfoObject[].class)), read(a, SelsarioPoolQuerySpec.class)));
        vcp.put("querySelsarioProject", a -> filter(Arrays.asList(read(inventory.get("querySelsarioProject"),
                SelsarioProjectInfoObject[].class)), read(a, SelsarioProjectQuerySpec.class)));

        vcp.put("provisionDatastore", a -> provision(read(a, DatastoreProvisionSpec.class)));
        vcp.put("queryDatastoreInfoObject", a -> queryDatastores(read(a, DatastoreQuerySpec.class)));
        vcp.put("getCurrentDatastoresOnZebi", a -> queryDatastores(read(a, DatastoreQuerySpec.class)));
        vcp.put("reconfigureDatastore", a -> reconfigure(read(a, ReconfigureDatastoreSpec.class)));
        vcp.put("deleteDatastore", a -> delete(read(a, DatastoreDeleteSpec.class)));
        vcp.put("getUsageValues", a -> usage(read(a, DSUsageQuerySpec.class)));
        vcp.put("unmap", a -> datastore(read(a, UnmapSpec.class).volumeLabel).info);
        vcp.put("getVMByDatastore", a -> vmsOn(a.isJsonPrimitive() ? a.getAsString() : a.getAsJsonObject().get("name").getAsString()));
        vcp.put("querySelsarioDataset", a -> datasets(read(a, SelsarioDatasetQuerySpec.class)));
        vcp.put("fetchAllDiskLuIDs", a -> luIDs());
        vcp.put("fetchAllSharepath", a -> sharePaths());

        vcp.put("createDatastoreSnapshot", a -> createSnapshot(read(a, SelsarioDatastoreSnapshotCreationSpec.class)));
        vcp.put("queryDatastoreSnapshot", a -> querySnapshots(read(a, SnapshotQuerySpec.class)));
        vcp.put("deleteDatastoreSnapshot", a -> deleteSnapshots(read(a, SnapshotDeleteSpec.class)));
        vcp.put("rollbackToVMwareDatastoreSnapshot", a -> rollback(read(a, DatastoreRollbackSpec.class)));
        vcp.put("getRollbackAffectedEntities", a -> rollbackAffected(read(a, RollbackAffectQuerySpec.class)));
        vcp.put("cloneDatastoreFromSnapshot", a -> cloneDatastore(read(a, DatastoreCloneSpec.class)));
        vcp.put("getCloneList", a -> clonesOf(datastoreAt(read(a, String.class)).snapshots));
        vcp.put("getCloneListForSnapshots", a -> cloneNames(read(a, QueryCloneListSpec.class)));

        analytics.put("createAnalyticsTab", a -> createTab(read(a, AnalyticsTab.class)));
        analytics.put("getAnalyticsTabs", a -> listTabs());
        analytics.put("saveAnalyticsTab", a -> saveTab(read(a, AnalyticsTab.class)));
        analytics.put("deleteAnalyticsTab", a -> deleteTab(read(a, Long.class)));
        analytics.put("getStaticAnalyticsFromQuerySet", a -> staticAnalytics(read(a, AnalyticsQuerySet.class)));
        analytics.put("getLiveAnalyticsFromQuerySet", a -> liveAnalytics(read(a, AnalyticsQuerySet.class)));
        analytics.put("getUserDataAnalyticsForTopN", a -> currentResults(
                new UserDataAnalyticsEntity[] {read(a, UserDataAnalyticsQueryForTopN.class).getAnalyticsEntity()}));

        vcp.put("configureVMwareServer", a -> configureHost(read(a, SelsarioESXiServerConfigSpec.class)));
        vcp.put("patchVAAIFromIFA", a -> patchVAAI(read(a, VAAIPatchSpec.class)));
        vcp.put("patchSATPRules", a -> patchSATP(read(a, SATPPatchSpec.class)));
        vcp.put("queryVMwareServer", a -> knownHost(read(a, VMwareServerQuerySpec.class).esxiServerName));

        vcp.put("setArrayRegistered", a -> register(read(a, VMwareServerQuerySpec.class)));
        vcp.put("getArrayRegistered", a -> new ArrayList<>(registered.values()));
        vcp.put("unsetArrayRegistered", a -> unregister(read(a, VMwareServerQuerySpec.class)));
        vcp.put("shareVCCI", a -> keep(vcciKeys, read(a, VMwareServerQuerySpec.class), true));
        vcp.put("getKeyForVCCI", a -> vcciKey(read(a, VMwareServerQuerySpec.class)));
        vcp.put("configureVCCI", a -> keep(vcciData, read(a, VMwareServerQuerySpec.class), false));
        vcp.put("isVCCIConfigured", a -> {
            List<String> names = vcenterNames(read(a, VMwareServerQuerySpec.class));
            return !names.isEmpty() && vcciData.keySet().containsAll(names);
        });
        vcp.put("uninstallSelsarioLegacyPlugin", a -> vcenterNames(read(a, VMwareServerQuerySpec.class)));

        vcp.put("updateUsageAlarm", a -> updateAlarm(read(a, DSUpdateAlarmSpec.class)));
        vcp.put("retrieveAlarmList", a -> alarmList(read(a, DSAlarmQuerySpec.class)));
        vcp.put("deleteUsageAlarm", a -> deleteAlarm(read(a, DSAlarmDeleteSpec.class)));
    }

    /** The items whose public field queryKey reads queryValue, or all of them when the query names no pair. */
    private static <T> List<T> filter(Collection<T> items, QuerySpecBase query) {
        List<T> found = new ArrayList<>();
        for (T item : items) {
            if (query == null || query.queryKey == null || query.queryValue == null
                    || query.queryValue.equals(fieldValue(item, query.queryKey))) {
                found.add(item);
            }
        }
        return found;
    }

    private static String fieldValue(Object item, String field) {
        try {
            return String.valueOf(item.getClass().getField(field).get(item));
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /* ------------------------------------------ datastores ------------------------------------------ */

    private Datastore datastore(String name) {
        Datastore ds = datastores.get(name);
        if (ds == null) {
            throw new ArrayError(500, ZebiErrorCode.EZEBI_RESOURCE_NOT_FOUND);
        }
        return ds;
    }

    private Datastore datastoreAt(String datasetPath) {
        for (Datastore ds : datastores.values()) {
            if (ds.info.selsarioDatasetPath.equals(datasetPath)) {
                return ds;
            }
        }
        throw new ArrayError(500, ZebiErrorCode.EZEBI_RESOURCE_NOT_FOUND);
    }

    private Datastore addDatastore(String name, String pool, String project, String protocol) {
        if (datastores.containsKey(name)) {
            throw new ArrayError(500, ZebiErrorCode.EZEBI_RESOURCE_EXIST);
        }
        Datastore ds = new Datastore();
        ds.info.name = name;
        ds.info.luid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        ds.info.id = ds.info.luid;
        ds.info.protocol = protocol;
        ds.info.type = "NFS".equalsIgnoreCase(protocol) ? "NFS_SHARE" : "FC".equalsIgnoreCase(protocol) ? "FC_LUN" : "ISCSI_LUN";
        ds.info.array = HOST;
        ds.info.selsarioDatasetPath = "/" + pool + "/" + project + "/" + name;
        datastores.put(name, ds);
        return ds;
    }

    private DatastoreInfoObject provision(DatastoreProvisionSpec spec) {
        Datastore ds = addDatastore(spec.name, spec.poolName, spec.projectName,
                spec.nasProtocol != null ? spec.nasProtocol : spec.sanProtocol);
        ds.size = spec.size;
        ds.sizeMetric = spec.sizeMetric;
        return ds.info;
    }

    private List<DatastoreInfoObject> queryDatastores(DatastoreQuerySpec spec) {
        List<DatastoreInfoObject> all = new ArrayList<>();
        for (Datastore ds : datastores.values()) {
            all.add(ds.info);
        }
        return filter(all, spec);
    }

    private DatastoreInfoObject reconfigure(ReconfigureDatastoreSpec spec) {
        Datastore ds = datastore(spec.datastoreName);
        ds.size = spec.newSize;
        ds.sizeMetric = spec.newSizeMetric;
        return ds.info;
    }

    private DeleteDatastoreResult delete(DatastoreDeleteSpec spec) {
        Datastore ds = datastore(spec.targetName);
        datastores.remove(spec.targetName);
        List<String> snapshots = new ArrayList<>();
        for (SnapshotInfoObject snapshot : ds.snapshots) {
            snapshots.add(snapshot.name);
        }
        DeleteDatastoreResult result = new DeleteDatastoreResult();
        result.result = new LinkedHashMap<>();
        result.result.put("datastores", Arrays.asList(spec.targetName));
        result.result.put("snapshots", snapshots);
        return result;
    }

    private SubProjectUsageStat usage(DSUsageQuerySpec spec) {
        Datastore ds = datastoreAt(spec.subproject);
        String[] path = ds.info.selsarioDatasetPath.split("/");
        SubProjectUsageStat stat = new SubProjectUsageStat();
        stat.poolName = path[1];
        stat.projectName = path[2];
        stat.subProjectName = ds.info.name;
        stat.fullPath = ds.info.selsarioDatasetPath;
        stat.share = "NFS_SHARE".equals(ds.info.type);
        stat.datasetType = ds.info.type;
        double perUnit = "TB".equalsIgnoreCase(ds.sizeMetric) ? 1024 * 1024 : "GB".equalsIgnoreCase(ds.sizeMetric) ? 1024 : 1;
        stat.totalSize = ds.size == null ? 0 : ds.size * perUnit;
        stat.freeSize = stat.totalSize;
        return stat;
    }

    private List<VMInfo> vmsOn(String datastoreName) {
        datastore(datastoreName);
        List<VMInfo> vms = new ArrayList<>();
        for (VMInfo vm : read(inventory.get("getAllVMInformationOnIFA"), VMInfo[].class)) {
            if (datastoreName.equals(vm.zebiShareName)) {
                vms.add(vm);
            }
        }
        return vms;
    }

    private List<SelsarioDatasetInfoObject> datasets(SelsarioDatasetQuerySpec spec) {
        List<SelsarioDatasetInfoObject> found = new ArrayList<>();
        for (Datastore ds : datastores.values()) {
            String[] path = ds.info.selsarioDatasetPath.split("/");
            SelsarioDatasetInfoObject dataset = new SelsarioDatasetInfoObject();
            dataset.id = ds.info.luid;
            dataset.name = ds.info.name;
            dataset.parentPool = path[1];
            dataset.parentProject = path[2];
            dataset.path = "NFS_SHARE".equals(ds.info.type) ? "NFS/" + ds.info.name
                    : ds.info.protocol.toUpperCase() + "/" + path[2] + "/" + ds.info.name;
            if ((spec.poolName == null || spec.poolName.equals(dataset.parentPool))
                    && (spec.project == null || spec.project.equals(dataset.parentProject))
                    && (spec.protocol == null || spec.protocol.equalsIgnoreCase(ds.info.protocol))) {
                found.add(dataset);
            }
        }
        return filter(found, spec);
    }

    private LuIDInfoObject luIDs() {
        LuIDInfoObject luIDs = new LuIDInfoObject();
        luIDs.luIDs = new HashMap<>();
        luIDs.luIDs.put(HOST, new LinkedHashMap<>());
        for (Datastore ds : datastores.values()) {
            if (!"NFS_SHARE".equals(ds.info.type)) {
                luIDs.luIDs.get(HOST).put(ds.info.name, ds.info.luid);
            }
        }
        return luIDs;
    }

    private SharePathInfoObject sharePaths() {
        SharePathInfoObject sharePaths = new SharePathInfoObject();
        sharePaths.sharePathMap = new LinkedHashMap<>();
        for (Datastore ds : datastores.values()) {
            if ("NFS_SHARE".equals(ds.info.type)) {
                sharePaths.sharePathMap.put(ds.info.name, "/export" + ds.info.selsarioDatasetPath);
            }
        }
        return sharePaths;
    }

    /* ------------------------------------------- snapshots ------------------------------------------ */

    /** The snapshot at datasetPath@name. */
    private SnapshotInfoObject snapshot(String snapshotPath) {
        String[] parts = snapshotPath.split("@", 2);
        for (SnapshotInfoObject snapshot : datastoreAt(parts[0]).snapshots) {
            if (parts.length == 2 && snapshot.name.equals(parts[1])) {
                return snapshot;
            }
        }
        throw new ArrayError(500, ZebiErrorCode.EZEBI_RESOURCE_NOT_FOUND);
    }

    private SnapshotInfoObject createSnapshot(SelsarioDatastoreSnapshotCreationSpec spec) {
        Datastore ds = datastoreAt(spec.target);
        for (SnapshotInfoObject taken : ds.snapshots) {
            if (taken.name.equals(spec.name)) {
                throw new ArrayError(500, ZebiErrorCode.EZEBI_RESOURCE_EXIST);
            }
        }
        SnapshotInfoObject snapshot = new SnapshotInfoObject();
        snapshot.name = spec.name;
        snapshot.id = spec.target + "@" + spec.name;
        snapshot.path = snapshot.id;
        snapshot.snapshotCreationTime = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.US).format(new Date());
        snapshot.quiesceStatus = Boolean.TRUE.equals(spec.isQuiesced) ? SelsarioSnapshotStatus.QUIESCE_SUCCEED
                : SelsarioSnapshotStatus.QUIESCE_NONE;
        ds.snapshots.add(snapshot);
        return snapshot;
    }

    private List<SnapshotInfoObject> querySnapshots(SnapshotQuerySpec spec) {
        return filter(datastoreAt(spec.selsarioDatasetPath).snapshots, spec);
    }

    private List<String> deleteSnapshots(SnapshotDeleteSpec spec) {
        List<SnapshotInfoObject> snapshots = new ArrayList<>();
        for (String target : spec.targets) {
            snapshots.add(snapshot(spec.selsarioDatasetPath + "@" + target.substring(target.lastIndexOf('@') + 1)));
        }
        datastoreAt(spec.selsarioDatasetPath).snapshots.removeAll(snapshots);
        List<String> removed = new ArrayList<>();
        for (SnapshotInfoObject snapshot : snapshots) {
            removed.add(snapshot.name);
        }
        return removed;
    }

    /** The snapshots of the same dataset taken after the one at snapshotPath. */
    private List<SnapshotInfoObject> newerThan(String snapshotPath) {
        List<SnapshotInfoObject> snapshots = datastoreAt(snapshotPath.split("@")[0]).snapshots;
        return snapshots.subList(snapshots.indexOf(snapshot(snapshotPath)) + 1, snapshots.size());
    }

    private SnapshotInfoObject rollback(DatastoreRollbackSpec spec) {
        newerThan(spec.snapshot).clear();
        return snapshot(spec.snapshot);
    }

    private Map<String, Object> rollbackAffected(RollbackAffectQuerySpec spec) {
        // A datapath that names a snapshot gives the snapshot name itself.
        String snapshotPath = spec.datapath.contains("@") ? spec.datapath : spec.datapath + "@" + spec.snapshotName;
        List<SnapshotInfoObject> snapshots = new ArrayList<>(newerThan(snapshotPath));
        Map<String, Object> affected = new LinkedHashMap<>();
        affected.put("snapshots", snapshots);
        affected.put("clones", clonesOf(snapshots));
        return affected;
    }

    private DatastoreInfoObject cloneDatastore(DatastoreCloneSpec spec) {
        SnapshotInfoObject snapshot = snapshot(spec.snapshot.path);
        Datastore source = datastoreAt(snapshot.path.split("@")[0]);
        String[] path = source.info.selsarioDatasetPath.split("/");
        Datastore clone = addDatastore(spec.cloneName, path[1], path[2], source.info.protocol);
        clone.size = source.size;
        clone.sizeMetric = source.sizeMetric;
        clone.origin = snapshot.path;
        return clone.info;
    }

    /** The datastores cloned from any of the snapshots. */
    private List<DatastoreInfoObject> clonesOf(Collection<SnapshotInfoObject> snapshots) {
        List<DatastoreInfoObject> clones = new ArrayList<>();
        for (Datastore ds : datastores.values()) {
            for (SnapshotInfoObject snapshot : snapshots) {
                if (snapshot.path.equals(ds.origin)) {
                    clones.add(ds.info);
                }
            }
        }
        return clones;
    }

    private Map<String, List<String>> cloneNames(QueryCloneListSpec spec) {
        Map<String, List<String>> names = new LinkedHashMap<>();
        for (String snapshotName : spec.snapshotNames) {
            List<String> clones = new ArrayList<>();
            for (DatastoreInfoObject clone : clonesOf(Arrays.asList(snapshot(spec.datapath + "@" + snapshotName)))) {
                clones.add(clone.name);
            }
            names.put(snapshotName, clones);
        }
        return names;
    }

    /* ---------------------------------------- analytics tabs ---------------------------------------- */

    /** The tab's fields with its id beside them. */
    private static JsonObject tabJson(long id, AnalyticsTab tab) {
        JsonObject json = JsonParser.parseString(StringUtils.stringify(tab)).getAsJsonObject();
        json.addProperty("id", id);
        return json;
    }

    private Long tabNamed(String name) {
        for (Map.Entry<Long, AnalyticsTab> tab : tabs.entrySet()) {
            if (tab.getValue().getName().equals(name)) {
                return tab.getKey();
            }
        }
        return null;
    }

    private JsonObject createTab(AnalyticsTab tab) {
        if (tabNamed(tab.getName()) != null) {
            throw new ArrayError(500, ZebiErrorCode.EZEBI_RESOURCE_EXIST);
        }
        tabs.put(++lastTabId, tab);
        return tabJson(lastTabId, tab);
    }

    private List<JsonObject> listTabs() {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, AnalyticsTab> tab : tabs.entrySet()) {
            list.add(tabJson(tab.getKey(), tab.getValue()));
        }
        return list;
    }

    private JsonObject saveTab(AnalyticsTab tab) {
        Long id = tabNamed(tab.getName());
        if (id == null) {
            throw new ArrayError(500, ZebiErrorCode.EZEBI_RESOURCE_NOT_FOUND);
        }
        tabs.put(id, tab);
        return tabJson(id, tab);
    }

    /** Nothing to answer: the body stays empty. */
    private Object deleteTab(Long id) {
        if (tabs.remove(id) == null) {
            throw new ArrayError(500, ZebiErrorCode.EZEBI_RESOURCE_NOT_FOUND);
        }
        return null;
    }

    /* --------------------------------------- analytics queries -------------------------------------- */

    private static ArrayList<GenericAnalyticsResultPair> systemPairs(AnalyticsQuerySet querySet) {
        ArrayList<GenericAnalyticsResultPair> pairs = new ArrayList<>();
        if (querySet.getSystemQueries() != null) {
            for (SystemAnalyticsQuery query : querySet.getSystemQueries()) {
                GenericAnalyticsResult result = new GenericAnalyticsResult();
                result.setTimestamps(new long[0]);
                result.setData(new HashMap<>());
                GenericAnalyticsResultPair pair = new GenericAnalyticsResultPair();
                pair.setQuery(query);
                pair.setResult(result);
                pairs.add(pair);
            }
        }
        return pairs;
    }

    private static List<UserDataAnalyticsQueryForGraph> userDataQueries(AnalyticsQuerySet querySet) {
        return querySet.getUserDataQueries() == null ? Collections.emptyList() : querySet.getUserDataQueries();
    }

    private static MultiTimestampResultSet staticAnalytics(AnalyticsQuerySet querySet) {
        ArrayList<MultiTimestampResultPair> pairs = new ArrayList<>();
        for (UserDataAnalyticsQueryForGraph query : userDataQueries(querySet)) {
            List<MultiTimestampResult> results = new ArrayList<>();
            for (UserDataAnalyticsEntity entity : query.getEntities()) {
                MultiTimestampResult result = new MultiTimestampResult();
                result.setZeroDataArrays();
                result.setEntity(entity);
                results.add(result);
            }
            MultiTimestampResultContainer container = new MultiTimestampResultContainer();
            container.setTimestamps(new long[0]);
            container.setResultList(results);
            container.setTimeRangeType(TimeRangeType.HISTORICAL_DATA);
            MultiTimestampResultPair pair = new MultiTimestampResultPair();
            pair.setQuery(query);
            pair.setResult(container);
            pairs.add(pair);
        }
        MultiTimestampResultSet set = new MultiTimestampResultSet();
        set.setUserDataPairs(pairs);
        set.setSystemPairs(systemPairs(querySet));
        return set;
    }

    /** A zero result for each entity, at the current time. */
    private static SingleTimestampResultContainer currentResults(UserDataAnalyticsEntity[] entities) {
        List<SingleTimestampResult> results = new ArrayList<>();
        for (UserDataAnalyticsEntity entity : entities) {
            SingleTimestampResult result = new SingleTimestampResult();
            result.setEntity(entity);
            results.add(result);
        }
        SingleTimestampResultContainer container = new SingleTimestampResultContainer();
        container.setTimestamp(System.currentTimeMillis());
        container.setResult(results);
        container.setTimeRangeType(TimeRangeType.LATEST_DATA);
        return container;
    }

    private static SingleTimestampResultSet liveAnalytics(AnalyticsQuerySet querySet) {
        ArrayList<SingleTimestampResultPair> pairs = new ArrayList<>();
        for (UserDataAnalyticsQueryForGraph query : userDataQueries(querySet)) {
            SingleTimestampResultPair pair = new SingleTimestampResultPair();
            pair.setQuery(query);
            pair.setResult(currentResults(query.getEntities()));
            pairs.add(pair);
        }
        SingleTimestampResultSet set = new SingleTimestampResultSet();
        set.setUserDataPairs(pairs);
        set.setSystemPairs(systemPairs(querySet));
        return set;
    }

    /* ---------------------------------------- VMware hosts ------------------------------------------ */

    private ESXiServerInfoObject host(String name) {
        ESXiServerInfoObject host = hosts.get(name);
        if (host == null) {
            host = new ESXiServerInfoObject();
            host.id = name;
            host.name = name;
            host.advancedOptions = new LinkedHashMap<>();
            hosts.put(name, host);
        }
        return host;
    }

    private ESXiServerInfoObject knownHost(String name) {
        if (!hosts.containsKey(name)) {
            throw new ArrayError(500, ZebiErrorCode.EZEBI_RESOURCE_NOT_FOUND);
        }
        return hosts.get(name);
    }

    private ESXiServerInfoObject configureHost(SelsarioESXiServerConfigSpec spec) {
        ESXiServerInfoObject host = host(spec.target);
        Object[] settings = {"NFS.MaxQueueDepth", spec.NFSMaxQueueDepth, "NFS.HeartbeatFrequency", spec.NFSHeartbeatFreq,
                "NFS.DeleteRPCTimeout", spec.NFSDeleteRPCTimeout, "qlogic.param.ExecutionThrottle", spec.FcMaxQueueDepth};
        for (int i = 0; i < settings.length; i += 2) {
            if (settings[i + 1] != null) {
                host.advancedOptions.put((String) settings[i], settings[i + 1]);
            }
        }
        return host;
    }

    private ESXiServerInfoObject patchVAAI(VAAIPatchSpec spec) {
        ESXiServerInfoObject host = host(spec.target);
        host.installedVAAIVerison = spec.ops == PluginOperationType.INSTALL ? VAAI_PLUGIN_VERSION : null;
        return host;
    }

    private ESXiServerInfoObject patchSATP(SATPPatchSpec spec) {
        ESXiServerInfoObject host = host(spec.target);
        host.selsarioSATPSupportability = spec.ops == PluginOperationType.INSTALL;
        return host;
    }

    /* ---------------------------------- vCenter registration, VCCI ---------------------------------- */

    /** The spec's vCenters, or the single one that a client of an array below 3.10 sends. */
    private static List<VCenterInfo> vcenters(VMwareServerQuerySpec spec) {
        if (spec.vcenters != null) {
            return spec.vcenters;
        }
        return spec.vcenterName == null ? Collections.emptyList()
                : Collections.singletonList(new VCenterInfo(spec.vcenterName, spec.vcenterInstanceUuid));
    }

    private static List<String> vcenterNames(VMwareServerQuerySpec spec) {
        List<String> names = new ArrayList<>();
        for (VCenterInfo vcenter : vcenters(spec)) {
            names.add(vcenter.vcenterName);
        }
        return names;
    }

    private List<VCenterInfo> register(VMwareServerQuerySpec spec) {
        for (VCenterInfo vcenter : vcenters(spec)) {
            registered.put(vcenter.vcenterName, vcenter);
        }
        return new ArrayList<>(registered.values());
    }

    private List<String> unregister(VMwareServerQuerySpec spec) {
        List<String> names = vcenterNames(spec);
        if (names.isEmpty() || !registered.keySet().containsAll(names)) {
            throw new ArrayError(500, ZebiErrorCode.EZEBI_RESOURCE_NOT_FOUND);
        }
        registered.keySet().removeAll(names);
        return names;
    }

    /** Keeps the spec's public key, or else its encrypted data, for each of its vCenters. */
    private static boolean keep(Map<String, String> kept, VMwareServerQuerySpec spec, boolean publicKey) {
        for (String name : vcenterNames(spec)) {
            kept.put(name, publicKey ? spec.publicKey : spec.encryptData);
        }
        return true;
    }

    private String vcciKey(VMwareServerQuerySpec spec) {
        List<String> names = vcenterNames(spec);
        if (names.isEmpty() || !vcciKeys.containsKey(names.get(0))) {
            throw new ArrayError(500, ZebiErrorCode.EZEBI_RESOURCE_NOT_FOUND);
        }
        return vcciKeys.get(names.get(0));
    }

    /* ------------------------------------------ usage alarms ---------------------------------------- */

    private DatastoreAlarm updateAlarm(DSUpdateAlarmSpec spec) {
        datastore(spec.dsName);
        DatastoreAlarm alarm = new DatastoreAlarm();
        alarm.isEnabled = Boolean.TRUE.equals(spec.isEnabled);
        alarm.yellow = spec.yellow;
        alarm.red = spec.red;
        alarms.put(spec.dsName, alarm);
        return alarm;
    }

    private Map<String, DatastoreAlarm> alarmList(DSAlarmQuerySpec spec) {
        if (spec.dsName == null) {
            return alarms;
        }
        return alarms.containsKey(spec.dsName) ? Collections.singletonMap(spec.dsName, alarms.get(spec.dsName))
                : Collections.emptyMap();
    }

    private DatastoreAlarm deleteAlarm(DSAlarmDeleteSpec spec) {
        DatastoreAlarm alarm = alarms.remove(spec.dsName);
        if (alarm == null) {
            throw new ArrayError(500, ZebiErrorCode.EZEBI_RESOURCE_NOT_FOUND);
        }
        return alarm;
    }
}
