/*
 * Serializable response describing one report: its records, number, time, page URL, PDF URL and an
 * old-report flag.
 */
package com.elnovik.credit.net.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class ReportDetailResponse extends BaseResponse implements Serializable {
    /**
     * Elements are RecordItem, which is Serializable, so the list serializes with the response.
     */
    @JsonProperty("list")
    public ArrayList<RecordItem> reports;
    @JsonProperty("report_no")
    public String reportNo;
    @JsonProperty("report_time")
    public String reportTime;
    @JsonProperty("report_url")
    public String reportUrl;
    @JsonProperty("pdf_url")
    public String pdfUrl;
    @JsonProperty("old_report")
    public int oldReport;
    public final boolean isOldReport() {
        // True only for exactly 1; 0, 2 or an absent "old_report" (left at 0) give false.
        return oldReport == 1;
    }
}
