/*
 * Response listing the user's email accounts under the "email_list" JSON key.
 */
package com.elnovik.credit.net.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class EmailListResponse extends BaseResponse {
    @JsonProperty("email_list")
    public ArrayList<EmailItem> emails;
}
