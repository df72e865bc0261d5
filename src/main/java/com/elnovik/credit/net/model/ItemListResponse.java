/*
 * Response whose "list" array is read as notice entries, each a title and text.
 */
package com.elnovik.credit.net.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class ItemListResponse extends BaseResponse{
    @JsonProperty("list")
    public ArrayList<NoticeItem> items;

}
