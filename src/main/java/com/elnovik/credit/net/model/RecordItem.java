/*
 * Serializable report record that holds either HTML or structured count and detail lists.
 */
package com.elnovik.credit.net.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public final class RecordItem implements Serializable {
    @JsonProperty("record_name")
    public String recordName;
    /**
     * Integer flag read beside the "html" string; its values are not tested here.
     */
    @JsonProperty("show_html")
    public int showHtml;
    @JsonProperty("html")
    public String html;
    /**
     * CountItem and DetailItem are Serializable too, so the whole record can be serialized.
     */
    @JsonProperty("count_list")
    public ArrayList<CountItem> countList;
    @JsonProperty("detail_list")
    public ArrayList<DetailItem> detailList;
}
