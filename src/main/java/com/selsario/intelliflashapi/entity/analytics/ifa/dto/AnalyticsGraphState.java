package com.selsario.intelliflashapi.entity.analytics.ifa.dto;

/**
 * Display state for one graph, held as a value in AnalyticsTab graphStates under a string key.
 */
public class AnalyticsGraphState {
	
	private static final long serialVersionUID = 1L;

	private long tabId;
	private String graphId;
	private boolean enabled;
	/**
	 * Both zoom bounds default to 0, and nothing here checks that zoomStart is not after zoomEnd.
	 */
	private long zoomStart ; 
	private long zoomEnd ; 
	/**
	 * Boxed Integer, so the height may be null, unlike the primitive fields, which start at false
	 * or 0.
	 */
	private Integer graphHeight;
	private boolean keyEnabled;
	/**
	 * @return the graphId
	 */
	public String getGraphId() {
		return graphId;
	}
	/**
	 * @param graphId the graphId to set
	 */
	public void setGraphId(String graphId) {
		this.graphId = graphId;
	}
	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}
	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	/**
	 * @return the zoomStart
	 */
	public long getZoomStart() {
		return zoomStart;
	}
	/**
	 * @param zoomStart the zoomStart to set
	 */
	public void setZoomStart(long zoomStart) {
		this.zoomStart = zoomStart;
	}
	/**
	 * @return the zoomEnd
	 */
	public long getZoomEnd() {
		return zoomEnd;
	}
	/**
	 * @param zoomEnd the zoomEnd to set
	 */
	public void setZoomEnd(long zoomEnd) {
		this.zoomEnd = zoomEnd;
	}
	/**
	 * @return the graphHeight
	 */
	public Integer getGraphHeight() {
		return graphHeight;
	}
	/**
	 * @param graphHeight the graphHeight to set
	 */
	public void setGraphHeight(Integer graphHeight) {
		this.graphHeight = graphHeight;
	}
	/**
	 * @return the keyEnabled
	 */
	public boolean isKeyEnabled() {
		return keyEnabled;
	}
	/**
	 * @param keyEnabled the keyEnabled to set
	 */
	public void setKeyEnabled(boolean keyEnabled) {
		this.keyEnabled = keyEnabled;
	}
	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * @return the tabId
	 */
	public long getTabId() {
		return tabId;
	}
	/**
	 * @param tabId the tabId to set
	 */
	public void setTabId(long tabId) {
		this.tabId = tabId;
	}
}
