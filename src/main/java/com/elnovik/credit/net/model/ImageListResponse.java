/*
 * Response whose "list" array is read as banner entries with title, image and link.
 */
package com.elnovik.credit.net.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class ImageListResponse extends BaseResponse {
    @JsonProperty("list")
    public ArrayList<BannerItem> images;
}
