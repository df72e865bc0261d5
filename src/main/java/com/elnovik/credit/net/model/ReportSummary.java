/*
 * One report's id and time, both strings.
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

public final class ReportSummary {
    @JsonProperty("report_id")
    public String reportId;
    @JsonProperty("report_time")
    public String reportTime;
}
