package com.selsario.intelliflashapi.entity.analytics.ifa.dto;

/**
 * Read and write rates for HDD and SSD, each given as ops and MBps, for a total of eight doubles.
 */
public class DiskWidgetData {
	
	private static final long serialVersionUID = 1L;

	/**
	 * An explicit 0 matches the double default, so every metric reads 0 until it is set.
	 */
	private double hddReadOps = 0;
	private double hddReadMBps = 0;
	private double hddWriteOps = 0;
	private double hddWriteMBps = 0;
	private double ssdReadOps = 0;
	private double ssdReadMBps = 0;
	private double ssdWriteOps = 0;
	private double ssdWriteMBps = 0;
	/**
	 * @return the hddReadOps
	 */
	public double getHddReadOps() {
		return hddReadOps;
	}
	/**
	 * @param hddReadOps the hddReadOps to set
	 */
	public void setHddReadOps(double hddReadOps) {
		this.hddReadOps = hddReadOps;
	}
	/**
	 * @return the hddReadMBps
	 */
	public double getHddReadMBps() {
		return hddReadMBps;
	}
	/**
	 * @param hddReadMBps the hddReadMBps to set
	 */
	public void setHddReadMBps(double hddReadMBps) {
		this.hddReadMBps = hddReadMBps;
	}
	/**
	 * @return the hddWriteOps
	 */
	public double getHddWriteOps() {
		return hddWriteOps;
	}
	/**
	 * @param hddWriteOps the hddWriteOps to set
	 */
	public void setHddWriteOps(double hddWriteOps) {
		this.hddWriteOps = hddWriteOps;
	}
	/**
	 * @return the hddWriteMBps
	 */
	public double getHddWriteMBps() {
		return hddWriteMBps;
	}
	/**
	 * @param hddWriteMBps the hddWriteMBps to set
	 */
	public void setHddWriteMBps(double hddWriteMBps) {
		this.hddWriteMBps = hddWriteMBps;
	}
	/**
	 * @return the ssdReadOps
	 */
	public double getSsdReadOps() {
		return ssdReadOps;
	}
	/**
	 * @param ssdReadOps the ssdReadOps to set
	 */
	public void setSsdReadOps(double ssdReadOps) {
		this.ssdReadOps = ssdReadOps;
	}
	/**
	 * @return the ssdReadMBps
	 */
	public double getSsdReadMBps() {
		return ssdReadMBps;
	}
	/**
	 * @param ssdReadMBps the ssdReadMBps to set
	 */
	public void setSsdReadMBps(double ssdReadMBps) {
		this.ssdReadMBps = ssdReadMBps;
	}
	/**
	 * @return the ssdWriteOps
	 */
	public double getSsdWriteOps() {
		return ssdWriteOps;
	}
	/**
	 * @param ssdWriteOps the ssdWriteOps to set
	 */
	public void setSsdWriteOps(double ssdWriteOps) {
		this.ssdWriteOps = ssdWriteOps;
	}
	/**
	 * @return the ssdWriteMBps
	 */
	public double getSsdWriteMBps() {
		return ssdWriteMBps;
	}
	/**
	 * @param ssdWriteMBps the ssdWriteMBps to set
	 */
	public void setSsdWriteMBps(double ssdWriteMBps) {
		this.ssdWriteMBps = ssdWriteMBps;
	}
	/**
	 * Lists all eight fields as name:value pairs separated by spaces. A new instance prints
	 * hddReadOps:0.0 hddReadMBps:0.0 and so on through ssdWriteMBps:0.0.
	 */
	public String toString(){
		return "hddReadOps:"+this.hddReadOps+" hddReadMBps:"+this.hddReadMBps+" hddWriteOps:"+this.hddWriteOps+" hddWriteMBps:"+this.hddWriteMBps+
				" ssdReadOps:"+this.ssdReadOps+" ssdReadMBps:"+this.ssdReadMBps+" ssdWriteOps:"+this.ssdWriteOps+" ssdWriteMBps:"+this.ssdWriteMBps;
	}
}
