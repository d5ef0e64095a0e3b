/*
 * Example: what a caller of the library does, against the array at the address given as the first
 * argument (default localhost:8443, where the stand-in array listens). Run it against a freshly
 * started stand-in: mvn -q test-compile exec:java@example
 */
import com.selsario.intelliflashapi.entity.DatastoreInfoObject;
import com.selsario.intelliflashapi.entity.spec.DatastoreDeleteSpec;
import com.selsario.intelliflashapi.entity.spec.DatastoreProvisionSpec;
import com.selsario.intelliflashapi.entity.spec.DatastoreQuerySpec;
import com.selsario.intelliflashapi.entity.spec.SelsarioDatastoreSnapshotCreationSpec;
import com.selsario.intelliflashapi.entity.spec.SnapshotQuerySpec;
import com.selsario.intelliflashapi.exception.IFAZebiExceptionBean;
import com.selsario.intelliflashapi.rest.PluginHttpClient;
import com.selsario.intelliflashapi.utils.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Example {

    /**
     * Fills every field a provision call needs here, with pool1/proj1 and 100 GB fixed; callers
     * pass null for whichever of the NAS or SAN protocol they don't use.
     */
    private static DatastoreProvisionSpec provisionSpec(String name, String nasProtocol, String sanProtocol) {
        DatastoreProvisionSpec spec = new DatastoreProvisionSpec();
        spec.name = name;
        spec.nasProtocol = nasProtocol;
        spec.sanProtocol = sanProtocol;
        spec.poolName = "pool1";
        spec.projectName = "proj1";
        spec.size = 100.0;
        spec.sizeMetric = "GB";
        return spec;
    }

    public static void main(String[] args) {
        String host = args.length > 0 ? args[0] : "localhost:8443";
        // HTTP Basic credentials: "admin:admin" as UTF-8 bytes, Base64-encoded, after the "Basic "
        // scheme word; the tests send the same header.
        String auth = "Basic " + Base64.getEncoder().encodeToString("admin:admin".getBytes(StandardCharsets.UTF_8));
        // The third argument is compared with the array certificate's thumbprint while the client
        // is built, and a wrong one is refused; "ACCEPT" and "3.10" are also the values the tests
        // build their client with.
        PluginHttpClient client = new PluginHttpClient(host, auth, "ACCEPT", "3.10");
        // The thumbprint is the SHA-1 of the array's certificate, as uppercase hex pairs joined by
        // colons.
        System.out.println("Thumbprint: " + client.getThumbPrint());
        System.out.println("Version: " + client.getSystemOSVersion());

        // The client hands back the array's answer as JSON text typed Object; it is kept so that
        // the snapshot step below can read the new dataset path from it.
        Object nfs = client.provisionDatastore(provisionSpec("ds-nfs", "NFS", null));
        System.out.println("Provisioned: " + nfs);
        System.out.println("Provisioned: " + client.provisionDatastore(provisionSpec("ds-iscsi", null, "iSCSI")));
        System.out.println("Datastores: " + client.queryDatastoreInfoObject(new DatastoreQuerySpec()));

        SelsarioDatastoreSnapshotCreationSpec snapshot = new SelsarioDatastoreSnapshotCreationSpec();
        // Parsing the answer gives the dataset path, /pool1/proj1/ds-nfs for this spec, which
        // becomes the snapshot target and then the key of the snapshot query.
        snapshot.target = StringUtils.unstringify((String) nfs, DatastoreInfoObject.class).selsarioDatasetPath;
        snapshot.name = "snap1";
        System.out.println("Snapshot: " + client.createDatastoreSnapshot(snapshot));
        SnapshotQuerySpec snapshots = new SnapshotQuerySpec();
        snapshots.selsarioDatasetPath = snapshot.target;
        System.out.println("Snapshots: " + client.queryDatastoreSnapshot(snapshots));

        try {
            // Same name again: the array answers with an error that the client throws as
            // IFAZebiExceptionBean, carrying the array's text and code.
            client.provisionDatastore(provisionSpec("ds-nfs", "NFS", null));
        } catch (IFAZebiExceptionBean e) {
            System.out.println("Array error: " + e.getMessage() + " (code " + e.getErrorCode() + ")");
        }

        DatastoreDeleteSpec delete = new DatastoreDeleteSpec();
        delete.targetName = "ds-iscsi";
        System.out.println("Deleted: " + client.deleteDatastore(delete));
        // Only ds-nfs should be listed now.
        System.out.println("Datastores: " + client.queryDatastoreInfoObject(new DatastoreQuerySpec()));
    }
}
