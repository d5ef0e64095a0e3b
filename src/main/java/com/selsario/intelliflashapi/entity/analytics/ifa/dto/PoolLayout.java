package com.selsario.intelliflashapi.entity.analytics.ifa.dto;

public class PoolLayout {

    public enum PoolType {

        UNKNOWN,
        ALLFLASH_POOL,
        HYBRID_POOL
    };

    /**
     * Starts as UNKNOWN rather than null, but the setter still accepts null.
     */
    private PoolType poolType = PoolType.UNKNOWN;

    /**
     * @return the poolType
     */
    public PoolType getPoolType() {
	return poolType;
    }

    /**
     * @param poolType the poolType to set
     */
    public void setPoolType(PoolType poolType) {
	this.poolType = poolType;
    }

}
