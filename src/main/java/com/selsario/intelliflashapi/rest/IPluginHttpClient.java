/*
 * Declares the operations a plugin client performs against the remote system: datastores,
 * snapshots and clones, pool, project and dataset queries, analytics tabs and queries, VMware
 * server and VCCI setup, array registration and usage alarms. Most methods take a spec object that
 * describes the request. Each one returns an untyped Object, so callers must know the concrete
 * result type of every call. SelsarioHttpProcessException is unchecked, so callers need not handle
 * it where it is declared.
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
import com.selsario.intelliflashapi.httpclient.SelsarioHttpProcessException;

public interface IPluginHttpClient {

    /**
     * Datastore lifecycle operations (provision, delete, query, reconfigure), each driven by its
     * own spec type.
     */
    public Object provisionDatastore(DatastoreProvisionSpec object);

    public Object deleteDatastore(DatastoreDeleteSpec spec);

    public Object queryDatastoreInfoObject(DatastoreQuerySpec spec);

    public Object reconfigureDatastore(ReconfigureDatastoreSpec specObject);

    /**
     * Snapshot operations on a datastore: create one, roll back to one, clone from one and delete
     * one.
     */
    public Object createDatastoreSnapshot(SelsarioDatastoreSnapshotCreationSpec object);

    public Object rollbackToVMwareDatastoreSnapshot(DatastoreRollbackSpec object);

    public Object cloneDatastoreFromSnapshot(DatastoreCloneSpec object);

    public Object deleteDatastoreSnapshot(SnapshotDeleteSpec object);

    /**
     * Queries for pools, projects, datastore snapshots and datasets, each described by its spec.
     */
    public Object querySelsarioPool(SelsarioPoolQuerySpec object);

    public Object querySelsarioProject(SelsarioProjectQuerySpec object);

    public Object queryDatastoreSnapshot(SnapshotQuerySpec object);

    public Object querySelsarioDataset(SelsarioDatasetQuerySpec object);

    /**
     * Parameterless system lookups, each declaring SelsarioHttpProcessException.
     */
    public Object getFloatingIPList() throws SelsarioHttpProcessException;

    public Object getSystemOSVersion() throws SelsarioHttpProcessException;

    public Object fetchAllDiskLuIDs() throws SelsarioHttpProcessException;

    public Object fetchSystemInfo() throws SelsarioHttpProcessException;

    /**
     * Analytics tab management; delete identifies the tab only by its Long id, while create and
     * save take the whole tab.
     */
    public Object getAnalyticsTabs();

    public Object createAnalyticsTab(AnalyticsTab analyticsTabObj);

    public Object deleteAnalyticsTab(Long id);

    public Object saveAnalyticsTab(AnalyticsTab analyticsTabObj);

    /**
     * Static and live analytics requests take the same AnalyticsQuerySet type, and the top-N
     * request has its own query type.
     */
    public Object getStaticAnalyticsFromQuerySet(AnalyticsQuerySet analyticsQuerySetObjectDTO);

    public Object getLiveAnalyticsFromQuerySet(AnalyticsQuerySet analyticsQuerySetObjectDTO);

    public Object getUserDataAnalyticsForTopN(UserDataAnalyticsQueryForTopN analyticsQueryObjectDTO);

    /**
     * VAAI and SATP patches, followed by VMware server configuration and lookup.
     */
    public Object patchVAAIFromIFA(VAAIPatchSpec specObject);

    public Object patchSATPRules(SATPPatchSpec specObject);

    public Object configureVMwareServer(SelsarioESXiServerConfigSpec selsarioESXiServerConfigSpecObject);

    public Object queryVMwareServer(VMwareServerQuerySpec vmwareQuerySpecObj);

    /**
     * Parameterless listings of share paths, disks, network data, pools, usage and topology, mixed
     * with spec-based datastore and usage queries.
     */
    public Object fetchAllSharepath();

    public Object getCurrentDatastoresOnZebi(DatastoreQuerySpec spec);

    public Object getDSUsage(DSUsageQuerySpec usageObject);

    public Object getApplianceDisks();

    public Object getNetworkData();

    public Object getPoolList();

    public Object getIFAUsage();

    /**
     * The datastore argument is a plain Object, so the compiler checks nothing about what is
     * passed.
     */
    public Object getVMByDatastore(Object dsObject);

    public Object getIFATopologicalData();

    /**
     * getCloneList identifies the share only by a plain string, unlike the spec-based unmap and
     * rollback-impact requests.
     */
    public Object unmap(UnmapSpec specObject);

    public Object getCloneList(String currentShare);

    public Object getRollbackAffectedEntities(RollbackAffectQuerySpec spec);

    /**
     * The VCCI and legacy-plugin operations all take VMwareServerQuerySpec, the same spec type
     * that queryVMwareServer uses.
     */
    public Object isVCCIConfigured(VMwareServerQuerySpec spec) throws SelsarioHttpProcessException;

    public Object shareVCCI(VMwareServerQuerySpec spec) throws SelsarioHttpProcessException;

    public Object getKeyForVCCI(VMwareServerQuerySpec spec) throws SelsarioHttpProcessException;

    public Object configureVCCI(VMwareServerQuerySpec spec) throws SelsarioHttpProcessException;

    public Object uninstallSelsarioLegacyPlugin(VMwareServerQuerySpec spec) throws SelsarioHttpProcessException;

    public Object getArrayInfo() throws SelsarioHttpProcessException;

    public Object getAllVMInformationOnIFA(VMwareServerQuerySpec spec);

    /**
     * Get, set and unset array registration, each keyed by a VMwareServerQuerySpec.
     */
    public Object getArrayRegistered(VMwareServerQuerySpec spec) throws SelsarioHttpProcessException;

    public Object setArrayRegistered(VMwareServerQuerySpec spec) throws SelsarioHttpProcessException;

    public Object unsetArrayRegistered(VMwareServerQuerySpec spec) throws SelsarioHttpProcessException;

    /**
     * Clone listing for snapshots, described by a QueryCloneListSpec rather than the share string
     * that getCloneList takes.
     */
    public Object getCloneListForSnapshots(QueryCloneListSpec spec);

    /**
     * Usage alarm update, listing and deletion, each with its own spec type.
     */
    public Object updateUsageAlarm(DSUpdateAlarmSpec spec);

    public Object retrieveAlarmList(DSAlarmQuerySpec spec);

    public Object deleteUsageAlarm(DSAlarmDeleteSpec spec);
}
