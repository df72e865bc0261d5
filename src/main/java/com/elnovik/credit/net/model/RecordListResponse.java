/*
 * Response holding a list of ReportData records.
 */
package com.elnovik.credit.net.model;

import java.util.ArrayList;

import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.model.ReportData;

public final class RecordListResponse extends BaseResponse {
    /**
     * With no JsonProperty, the mapper matches this public field to the JSON key "records".
     */
    public ArrayList<ReportData> records;
}
