/*
 * Fee breakdown for one period; every amount, like the time, is kept as the string sent.
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

public final class FeeItem {
    @JsonProperty("time")
    public String time;
    @JsonProperty("month_fee")
    public String monthFee;
    @JsonProperty("package_fee")
    public String packageFee;
    @JsonProperty("extra_fee")
    public String extraFee;
    @JsonProperty("value_added_fee")
    public String valueAddedFee;
}
