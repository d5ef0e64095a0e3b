/*
 * Describes one user data target for an analytics query. The path constructor splits a
 * pool/project/dataset path with an optional bracketed protocol, a bare protocol name, or a VM
 * path into separate filter fields, and getFullName rebuilds that text. equals and hashCode both
 * use the aggregation type and the five filters, and leave out vmId and displayName.
 */
package com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query;

import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums.ProtocolType;
import com.selsario.intelliflashapi.entity.analytics.monitoring.dto.query.enums.UserDataAggregationType;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserDataAnalyticsEntity implements Serializable {
    private UserDataAggregationType userDataAggregationType;
    private ProtocolType protocolFilter;
    private String poolFilter;
    private String projectFilter;
    private String datasetFilter;
    private String vmFilter;
    private String vmId;
    /**
     * Starts empty rather than null, so toString shows an empty value until setDisplayName is
     * called.
     */
    private String displayName = "";

    /**
     * Leaves every filter null for filling through setters, and getFullName then returns an empty
     * string.
     */
    public UserDataAnalyticsEntity() {

    }

    /**
     * Parses path by aggregation level. A null level throws from the switch, and text that is not
     * a ProtocolType constant name makes valueOf throw IllegalArgumentException.
     */
    public UserDataAnalyticsEntity(String path, UserDataAggregationType userDataAggregationType) {
        this.userDataAggregationType = userDataAggregationType;
        String[] poolPathArray;

        switch(userDataAggregationType) {
            case POOL:
            case PROJECT:
            case DATASET:
                //<pool>/<project>/<dataset>[<protocol>]
                int protocolIndex = path.indexOf("[");
                // Example: for DATASET, "tank/projA/share1 [NFS]" has "[" at index 18 and yields
                // NFS. The path is then cut and trimmed to "tank/projA/share1", which splits into
                // pool tank, project projA and dataset share1.
                if (protocolIndex >=0) {
                    // If no "]" follows the "[", the pattern does not match and protocolFilter
                    // stays null, but the path is still cut at "[" below.
                    String regex = ".*\\[(.*)\\].*";
                    Pattern pattern = Pattern.compile(regex);
                    Matcher m = pattern.matcher(path);
                    if (m.matches()) {
                        this.protocolFilter = ProtocolType.valueOf(m.group(1));
                    }
                    path = path.substring(0, protocolIndex);
                    path = path.trim();
                }
                // PROJECT reads index 1 and DATASET reads index 2, so a path with too few segments
                // throws ArrayIndexOutOfBoundsException. Any extra segments are ignored.
                poolPathArray = path.split("/");
                this.poolFilter = poolPathArray[0];
                if (userDataAggregationType == UserDataAggregationType.PROJECT || userDataAggregationType == UserDataAggregationType.DATASET) {
                    this.projectFilter = poolPathArray[1];
                }
                if (userDataAggregationType == UserDataAggregationType.DATASET) {
                    this.datasetFilter = poolPathArray[2];
                }
                break;
            case PROTOCOL:
                // The whole string must be a constant name such as "NFS"; no brackets or segments
                // are parsed here.
                this.protocolFilter = ProtocolType.valueOf(path);
                break;
            case VM:
                this.vmFilter = path;
                break;
        }
    }

    public UserDataAggregationType getUserDataAggregationType() {
        return userDataAggregationType;
    }

    public void setUserDataAggregationType(UserDataAggregationType userDataAggregationType) {
        this.userDataAggregationType = userDataAggregationType;
    }

    public ProtocolType getProtocolFilter() {
        return protocolFilter;
    }

    public void setProtocolFilter(ProtocolType protocolFilter) {
        this.protocolFilter = protocolFilter;
    }

    public String getPoolFilter() {
        return poolFilter;
    }

    public void setPoolFilter(String poolFilter) {
        this.poolFilter = poolFilter;
    }

    public String getProjectFilter() {
        return projectFilter;
    }

    public void setProjectFilter(String projectFilter) {
        this.projectFilter = projectFilter;
    }

    public String getDatasetFilter() {
        return datasetFilter;
    }

    public void setDatasetFilter(String datasetFilter) {
        this.datasetFilter = datasetFilter;
    }


    /**
     * Mixes the same six fields that equals compares, so equal entities get equal hash codes.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 53 * hash + Objects.hashCode(this.userDataAggregationType);
        hash = 53 * hash + Objects.hashCode(this.protocolFilter);
        hash = 53 * hash + Objects.hashCode(this.poolFilter);
        hash = 53 * hash + Objects.hashCode(this.projectFilter);
        hash = 53 * hash + Objects.hashCode(this.datasetFilter);
        hash = 53 * hash + Objects.hashCode(this.vmFilter);
        return hash;
    }

    /**
     * Requires the exact same runtime class. Enums compare by identity, and strings compare with
     * Objects.equals, so two nulls match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final UserDataAnalyticsEntity other = (UserDataAnalyticsEntity) obj;
        if (!Objects.equals(this.poolFilter, other.poolFilter)) {
            return false;
        }
        if (!Objects.equals(this.projectFilter, other.projectFilter)) {
            return false;
        }
        if (!Objects.equals(this.datasetFilter, other.datasetFilter)) {
            return false;
        }
        if (!Objects.equals(this.vmFilter, other.vmFilter)) {
            return false;
        }
        if (this.userDataAggregationType != other.userDataAggregationType) {
            return false;
        }
        if (this.protocolFilter != other.protocolFilter) {
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the format the path constructor accepts. A VM path is returned first, and a
     * protocol without a pool returns the protocol name. Otherwise pool, project and dataset are
     * joined with "/" and any protocol is appended in brackets with no space, e.g.
     * tank/projA/share1[NFS].
     */
    public String getFullName() {
        if (vmFilter != null) {
            return vmFilter;
        }

        if ((protocolFilter != null) && (poolFilter == null)) {
            return protocolFilter.toString();
        }

        StringBuilder sb = new StringBuilder();
        if (poolFilter != null) {
            sb.append(poolFilter);
        }

        if (projectFilter != null) {
            sb.append("/");
            sb.append(projectFilter);
        }

        if (datasetFilter != null) {
            sb.append("/");
            sb.append(datasetFilter);
        }

        if (protocolFilter != null) {
            sb.append("[").append(protocolFilter).append("]");
        }

        return sb.toString();
    }

    /**
     * Leaves out the protocol and never reads the stored displayName. A VM path that splits into
     * exactly three segments yields the last one, so "a/b/vm1" gives "vm1"; other VM paths are
     * returned whole. A protocol-only entity gives an empty string.
     */
    public String getDisplayName() {
        StringBuilder sb = new StringBuilder();

        if (vmFilter != null) {
            String vm[] = vmFilter.split("/");
            if (vm.length == 3) {
                sb.append(vm[2]);
            }
            else {
                sb.append(vmFilter);
            }
            return sb.toString();
        }

        if (poolFilter != null) {
            sb.append(poolFilter);
        }

        if (projectFilter != null) {
            sb.append("/");
            sb.append(projectFilter);
        }

        if (datasetFilter != null) {
            sb.append("/");
            sb.append(datasetFilter);
        }

        return sb.toString();
    }

    /**
     * The stored value appears only in toString.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getVmFilter() {
        return vmFilter;
    }

    public void setVmFilter(String vmFilter) {
        this.vmFilter = vmFilter;
    }

    public String getVmId() {
        return vmId;
    }

    public void setVmId(String vmId) {
        this.vmId = vmId;
    }

    @Override
    public String toString() {
        return "UserDataAnalyticsEntity{" +
                "userDataAggregationType=" + userDataAggregationType +
                ", protocolFilter=" + protocolFilter +
                ", poolFilter=" + poolFilter +
                ", projectFilter=" + projectFilter +
                ", datasetFilter=" + datasetFilter +
                ", vmFilter=" + vmFilter +
                ", displayName=" + displayName +
                '}';
    }
}
