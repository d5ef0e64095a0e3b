/*
 * Tests how UserDataAnalyticsEntity splits a path according to its aggregation type into pool,
 * project, dataset and protocol filters, and how it rebuilds its full and display names.
 */
package com.selsario.intelliflashapi.entity.analytics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.UserDataAnalyticsEntity;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums.ProtocolType;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums.UserDataAggregationType;

import org.junit.jupiter.api.Test;

class UserDataAnalyticsEntityTest {

    @Test
    void datasetPathIsParsedAndRebuilt() {
        // The slash-separated parts give pool, project and dataset, and the bracketed suffix gives
        // the protocol; the full name drops the space before the bracket, and the display name
        // drops the protocol.
        UserDataAnalyticsEntity e = new UserDataAnalyticsEntity("p1/projA/ds1 [NFS]", UserDataAggregationType.DATASET);
        assertEquals("p1", e.getPoolFilter());
        assertEquals("projA", e.getProjectFilter());
        assertEquals("ds1", e.getDatasetFilter());
        assertEquals(ProtocolType.NFS, e.getProtocolFilter());
        assertEquals("p1/projA/ds1[NFS]", e.getFullName());
        assertEquals("p1/projA/ds1", e.getDisplayName());

        assertEquals("p1/projA", new UserDataAnalyticsEntity("p1/projA", UserDataAggregationType.PROJECT).getFullName());
        // A suffix such as NFS4 that matches no ProtocolType constant is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new UserDataAnalyticsEntity("p1/projA/ds1 [NFS4]", UserDataAggregationType.DATASET));
    }

    @Test
    void protocolAndVmPathsGiveTheirOwnNames() {
        UserDataAnalyticsEntity protocol = new UserDataAnalyticsEntity("ISCSI", UserDataAggregationType.PROTOCOL);
        assertEquals("ISCSI", protocol.getFullName());
        // A protocol entity keeps its name as the full name but has an empty display name.
        assertEquals("", protocol.getDisplayName());

        UserDataAnalyticsEntity vm = new UserDataAnalyticsEntity("dc/host/vm1", UserDataAggregationType.VM);
        assertEquals("dc/host/vm1", vm.getFullName());
        // A three-part VM path shows only its last part as display name, while the two-part
        // "vm1/x" is shown whole.
        assertEquals("vm1", vm.getDisplayName());
        assertEquals("vm1/x", new UserDataAnalyticsEntity("vm1/x", UserDataAggregationType.VM).getDisplayName());
    }
}
