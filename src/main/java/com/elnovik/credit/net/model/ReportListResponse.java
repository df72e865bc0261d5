/*
 * Response listing report summaries under the "report_list" JSON key.
 */
package com.elnovik.credit.net.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class ReportListResponse extends BaseResponse {
    @JsonProperty("report_list")
    public ArrayList<ReportSummary> reports;
}
