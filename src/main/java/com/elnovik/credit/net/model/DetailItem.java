/*
 * Serializable record detail: a name, an integer count and a list of content lines.
 */
package com.elnovik.credit.net.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public final class DetailItem implements Serializable {
    @JsonProperty("detail_name")
    public String detailName;
    @JsonProperty("detail_count")
    public int detailCount;
    @JsonProperty("content_list")
    public ArrayList<ContentItem> contentList;
}
