/*
 * Response for a year of bills: per-card monthly bill items, totals as strings, a status and a
 * list of times.
 */
package com.elnovik.credit.net.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class YearBillResponse extends BaseResponse {
    @JsonProperty("list")
    public ArrayList<BillItem> bills;
    @JsonProperty("status")
    public int status;
    @JsonProperty("total_month_cost")
    public String totalMonthCost;
    @JsonProperty("year_cost")
    public String yearCost;
    /**
     * Each time string comes wrapped in a TimeEntry object, not as a bare string.
     */
    @JsonProperty("time_list")
    public ArrayList<TimeEntry> timeList;
}
