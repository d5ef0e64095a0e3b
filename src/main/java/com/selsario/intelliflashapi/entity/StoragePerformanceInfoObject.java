/*
 * Read and write ops, MiB/s and latency plus a millisecond timestamp; the boxed fields stay null
 * when unset.
 */
package com.selsario.intelliflashapi.entity;

public class StoragePerformanceInfoObject {

	public Double readOps;
	public Double writeOps;
	public Double readMiBps;
	public Double writeMiBps;
	public Double readLatency;
	public Double writeLatency;
	public Long timeInMillis;

}
