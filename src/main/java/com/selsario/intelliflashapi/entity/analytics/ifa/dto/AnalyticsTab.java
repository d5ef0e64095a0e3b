package com.selsario.intelliflashapi.entity.analytics.ifa.dto;

import java.util.Map;

/**
 * Saved settings for one analytics tab: display flags, a time window, filters, panel selections
 * and a map of per-graph states. Only plain get and set methods exist, with no checks.
 */
public class AnalyticsTab {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Name and userName are free strings; nothing here checks for emptiness or uniqueness.
	 */
	private String name;
	private String userName;

	/**
	 * Primitive flags start false, so a new tab is not live and hides neither legends nor
	 * controls.
	 */
	private boolean live;
	private boolean hideLegends;
	private boolean hideControls;
	/**
	 * Nothing ties durationSeconds to endTimestamp minus startTimestamp. For example, start 1000,
	 * end 4000 and duration 60 are all accepted together.
	 */
	private int durationSeconds;
	/**
	 * Filter values are stored as given; no accepted set is enforced here.
	 */
	private String dataRwFilter;
	private String poolRwFilter;
	private String networkIoFilter;
	/**
	 * Both timestamps default to 0 and are never compared with each other.
	 */
	private long startTimestamp;
	private long endTimestamp;
	/**
	 * Null until setGraphStates is called. The getter hands back this same map, so changes made
	 * through it affect the tab.
	 */
	private Map<String, AnalyticsGraphState> graphStates;
	/**
	 * Selection fields start null and are independent of one another.
	 */
	private String poolPerfPool;
	private String cacheController;
	private String cpuController; 
	private String networkController ;
	private String networkView;
	/**
	 * The array reference is stored and returned as is, so the caller and the tab share the same
	 * elements.
	 */
	private String[] dataDatasources;
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the live
	 */
	public boolean isLive() {
		return live;
	}
	/**
	 * @param live the live to set
	 */
	public void setLive(boolean live) {
		this.live = live;
	}
	/**
	 * @return the hideLegends
	 */
	public boolean isHideLegends() {
		return hideLegends;
	}
	/**
	 * @param hideLegends the hideLegends to set
	 */
	public void setHideLegends(boolean hideLegends) {
		this.hideLegends = hideLegends;
	}
	/**
	 * @return the hideControls
	 */
	public boolean isHideControls() {
		return hideControls;
	}
	/**
	 * @param hideControls the hideControls to set
	 */
	public void setHideControls(boolean hideControls) {
		this.hideControls = hideControls;
	}
	/**
	 * @return the durationSeconds
	 */
	public int getDurationSeconds() {
		return durationSeconds;
	}
	/**
	 * @param durationSeconds the durationSeconds to set
	 */
	public void setDurationSeconds(int durationSeconds) {
		this.durationSeconds = durationSeconds;
	}
	/**
	 * @return the dataRwFilter
	 */
	public String getDataRwFilter() {
		return dataRwFilter;
	}
	/**
	 * @param dataRwFilter the dataRwFilter to set
	 */
	public void setDataRwFilter(String dataRwFilter) {
		this.dataRwFilter = dataRwFilter;
	}
	/**
	 * @return the networkIoFilter
	 */
	public String getNetworkIoFilter() {
		return networkIoFilter;
	}
	/**
	 * @param networkIoFilter the networkIoFilter to set
	 */
	public void setNetworkIoFilter(String networkIoFilter) {
		this.networkIoFilter = networkIoFilter;
	}
	/**
	 * @return the startTimestamp
	 */
	public long getStartTimestamp() {
		return startTimestamp;
	}
	/**
	 * @param startTimestamp the startTimestamp to set
	 */
	public void setStartTimestamp(long startTimestamp) {
		this.startTimestamp = startTimestamp;
	}
	/**
	 * @return the endTimestamp
	 */
	public long getEndTimestamp() {
		return endTimestamp;
	}
	/**
	 * @param endTimestamp the endTimestamp to set
	 */
	public void setEndTimestamp(long endTimestamp) {
		this.endTimestamp = endTimestamp;
	}
	/**
	 * @return the graphStates
	 */
	public Map<String, AnalyticsGraphState> getGraphStates() {
		return graphStates;
	}
	/**
	 * @param graphStates the graphStates to set
	 */
	public void setGraphStates(Map<String, AnalyticsGraphState> graphStates) {
		this.graphStates = graphStates;
	}
	/**
	 * @return the cacheController
	 */
	public String getCacheController() {
		return cacheController;
	}
	/**
	 * @param cacheController the cacheController to set
	 */
	public void setCacheController(String cacheController) {
		this.cacheController = cacheController;
	}
	/**
	 * @return the cpuController
	 */
	public String getCpuController() {
		return cpuController;
	}
	/**
	 * @param cpuController the cpuController to set
	 */
	public void setCpuController(String cpuController) {
		this.cpuController = cpuController;
	}
	/**
	 * @return the networkController
	 */
	public String getNetworkController() {
		return networkController;
	}
	/**
	 * @param networkController the networkController to set
	 */
	public void setNetworkController(String networkController) {
		this.networkController = networkController;
	}
	/**
	 * @return the dataDatasources
	 */
	public String[] getDataDatasources() {
		return dataDatasources;
	}
	/**
	 * @param dataDatasources the dataDatasources to set
	 */
	public void setDataDatasources(String[] dataDatasources) {
		this.dataDatasources = dataDatasources;
	}
	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}
	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * @return the poolRwFilter
	 */
	public String getPoolRwFilter() {
		return poolRwFilter;
	}
	/**
	 * @param poolRwFilter the poolRwFilter to set
	 */
	public void setPoolRwFilter(String poolRwFilter) {
		this.poolRwFilter = poolRwFilter;
	}
	/**
	 * @return the poolPerfPool
	 */
	public String getPoolPerfPool() {
		return poolPerfPool;
	}
	/**
	 * @param poolPerfPool the poolPerfPool to set
	 */
	public void setPoolPerfPool(String poolPerfPool) {
		this.poolPerfPool = poolPerfPool;
	}
	/**
	 * @return the networkView
	 */
	public String getNetworkView() {
		return networkView;
	}
	/**
	 * @param networkView the networkView to set
	 */
	public void setNetworkView(String networkView) {
		this.networkView = networkView;
	}
	
	
}
