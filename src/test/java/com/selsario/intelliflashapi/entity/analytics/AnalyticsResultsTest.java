/*
 * Tests for the analytics result types: how samples accumulate with latency weighted by operation
 * count, how totals and averages are derived from the merged values, how containers combine, and
 * rounding to two decimals.
 */
package com.selsario.intelliflashapi.entity.analytics;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.GenericAnalyticsResult;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.MonitoredEntityHistoryStats;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.MonitoredEntityStats;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.MultiTimestampResult;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.SingleTimestampResult;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.results.SingleTimestampResultContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

class AnalyticsResultsTest {

    @Test
    void singleTimestampResultMergesByOpsAndRounds() {
        SingleTimestampResult r = new SingleTimestampResult();
        // Arguments run write MBps, read MBps, write ops, read ops, write latency, read latency,
        // as the expected values trace: read latency (10×1 + 30×3) / 40 = 2.5, read MBps 2 + 4 =
        // 6.
        r.accumulate(1, 2, 10, 10, 1, 1);
        r.accumulate(3, 4, 30, 30, 3, 3);
        assertEquals(2.5, r.getReadLatency(), 1e-9);
        assertEquals(2.5, r.getWriteLatency(), 1e-9);
        assertEquals(6, r.getReadMBps(), 1e-9);
        // Totals come from the merged values: ops 40 + 40 = 80, MBps 4 + 6 = 10, and average
        // latency 2.5 because both directions sit at 2.5.
        r.computeAverages();
        assertEquals(80, r.getTotalOps(), 1e-9);
        assertEquals(10, r.getTotalMBps(), 1e-9);
        assertEquals(2.5, r.getAverageLatency(), 1e-9);

        SingleTimestampResult idle = new SingleTimestampResult();
        // With no operations the average latency is 0.0, not NaN from a zero divisor.
        idle.computeAverages();
        assertEquals(0.0, idle.getAverageLatency());

        r.setReadLatency(1.23456);
        r.roundDecimals();
        assertEquals(1.23, r.getReadLatency());
    }

    @Test
    void containersCombineAndSkipEmptyInput() {
        SingleTimestampResultContainer all = new SingleTimestampResultContainer();
        // Combining an empty container adds nothing and leaves the timestamp at 0.
        all.combineResults(new SingleTimestampResultContainer());
        assertTrue(all.isEmpty());
        assertEquals(0, all.getTimestamp());

        for (long ts : new long[] {5, 7}) {
            SingleTimestampResultContainer one = new SingleTimestampResultContainer();
            SingleTimestampResult r = new SingleTimestampResult();
            r.setReadMBps(1.006);
            one.setResult(new ArrayList<>(Arrays.asList(r)));
            one.setTimestamp(ts);
            all.combineResults(one);
        }
        assertEquals(2, all.getResult().size());
        // Results are appended, and the timestamp ends at 7, the later one combined.
        assertEquals(7, all.getTimestamp());
        all.roundDecimals();
        // Rounding reaches into every held result: 1.006 is expected to come out as 1.01.
        assertEquals(1.01, all.getResult().get(1).getReadMBps());
    }

    @Test
    void multiTimestampResultAccumulatesPerIndexAndMarksMissingSamples() {
        MultiTimestampResult r = new MultiTimestampResult();
        r.setWriteMBps(new double[] {1, 1});
        r.setReadMBps(new double[] {1, 1});
        r.setWriteOps(new double[] {0, 0});
        r.setReadOps(new double[] {10, 0});
        r.setWriteLatency(new double[] {0, 0});
        r.setReadLatency(new double[] {1, 0});
        // Index 0 merges 10 read ops at latency 1 with 30 at latency 3, giving (10 + 90) / 40 =
        // 2.5; write latency goes from 0 ops to 5 ops at 4, giving 4.
        r.accumulate(new double[] {2, 2}, new double[] {2, 2}, new double[] {5, 0}, new double[] {30, 0},
                new double[] {4, 0}, new double[] {3, 0});
        assertArrayEquals(new double[] {3, 3}, r.getWriteMBps());
        assertEquals(2.5, r.getReadLatency()[0], 1e-9);
        assertEquals(4, r.getWriteLatency()[0], 1e-9);

        // A NaN marks a missing sample; it carries through to that index's totals and average
        // latency.
        r.getReadOps()[1] = Double.NaN;
        r.computeAverages();
        assertEquals(45, r.getTotalOps()[0], 1e-9);
        assertEquals(6, r.getTotalMBps()[0], 1e-9);
        // Average latency weighs each direction by its ops: (2.5×40 + 4×5) / 45 ≈ 2.67.
        assertEquals((2.5 * 40 + 4 * 5) / 45, r.getAverageLatency()[0], 1e-9);
        assertTrue(Double.isNaN(r.getTotalOps()[1]));
        assertTrue(Double.isNaN(r.getAverageLatency()[1]));
    }

    @Test
    void monitoredStatsWeightLatencyByIopsAndIgnoreNullThroughput() {
        MonitoredEntityStats s = new MonitoredEntityStats();
        // The traced positions are read MBps first, read IOPS third, write IOPS fourth, read
        // latency fifth and write latency sixth: read latency (10×1 + 30×3) / 40 = 2.5, write
        // latency (20×2) / 20 = 2.
        s.add(1.0, 1.0, 10.0, 0.0, 1.0, 0.0);
        s.add(2.0, 1.0, 30.0, 20.0, 3.0, 2.0);
        // A null throughput drops the whole sample: read MBps stays 3 and read IOPS stays 40.
        s.add(null, 5.0, 5.0, 5.0, 5.0, 5.0);
        assertEquals(3.0, s.getReadMBytesPS());
        assertEquals(2.5, s.getReadLatency(), 1e-9);
        assertEquals(40.0, s.getReadIOPS());
        assertEquals(2.0, s.getWriteLatency());

        MonitoredEntityHistoryStats h = new MonitoredEntityHistoryStats();
        // The history form works per index: read latency (100×2 + 300×4) / 400 = 3.5, write
        // latency (10×7) / 10 = 7, and the all-null sample after it is ignored.
        h.add(new double[] {1}, new double[] {1}, new double[] {100}, new double[] {0}, new double[] {2},
                new double[] {0});
        h.add(new double[] {2}, new double[] {2}, new double[] {300}, new double[] {10}, new double[] {4},
                new double[] {7});
        h.add(null, null, null, null, null, null);
        assertArrayEquals(new double[] {3}, h.getReadMBytesPS());
        assertEquals(3.5, h.getReadLatency()[0], 1e-9);
        assertArrayEquals(new double[] {400}, h.getReadIOPS());
        assertArrayEquals(new double[] {7}, h.getWriteLatency());
    }

    @Test
    void genericResultRoundsEverySeries() {
        GenericAnalyticsResult g = new GenericAnalyticsResult();
        HashMap<String, double[]> data = new HashMap<>();
        data.put("cpu", new double[] {3.14159, 2.005});
        data.put("none", null);
        g.setData(data);
        // Every series is rounded to two decimals, and the null series is passed over without
        // error.
        g.roundDecimals();
        assertEquals(3.14, g.getData().get("cpu")[0]);
    }
}
