/*
 * Monthly bill data for one card, plus bank branding and colours, mapped from snake_case JSON
 * keys.
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

public final class BillItem {
    @JsonProperty("card_id")
    public String cardId;
    @JsonProperty("us_month_cost")
    public String usMonthCost;
    @JsonProperty("month_cost")
    public String monthCost;
    @JsonProperty("min_repay")
    public String minRepay;
    @JsonProperty("us_min_repay")
    public String usMinRepay;
    @JsonProperty("repay_date")
    public String repayDate;
    @JsonProperty("month")
    public String month;
    @JsonProperty("remain_quota")
    public String remainQuota;
    @JsonProperty("bank_icon")
    public String bankIcon;
    @JsonProperty("bank_watermark")
    public String bankWatermark;
    @JsonProperty("title_bg_color")
    public String titleBgColor;
    @JsonProperty("title_text_color")
    public String titleTextColor;
    @JsonProperty("content_text_color")
    public String contentTextColor;
    
    public BillItem() {
	}


	// Hex RGB value made fully opaque.
	public int getContentColor() {
        // For "333333", parseInt gives 0x333333 and the OR yields 0xff333333. A null value, a
        // leading "#" or eight digits such as "ff333333" (above Integer.MAX_VALUE) throw
        // NumberFormatException.
        return 0xff000000 | Integer.parseInt(contentTextColor, 16);
    }
}
