/*
 * Response with a list of fee periods plus totals; the totals are strings and status an integer.
 */
package com.elnovik.credit.net.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class FeeResponse extends BaseResponse {
    /**
     * The key "list" also appears in other responses; the declared element type here selects
     * FeeItem.
     */
    @JsonProperty("list")
    public ArrayList<FeeItem> feeItems;
    @JsonProperty("status")
    public int status;
    @JsonProperty("total_fee")
    public String totalFee;
    @JsonProperty("total_point")
    public String totalPoint;
}
