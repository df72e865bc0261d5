/*
 * One banner entry from an image list, with a title, image URL and target URL.
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

public final class BannerItem {
    @JsonProperty("title")
    public String title;
    @JsonProperty("img_url")
    public String imgUrl;
    @JsonProperty("url")
    public String url;
}
