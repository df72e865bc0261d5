/*
 * Response carrying one "mobile" string.
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class MobileResponse extends BaseResponse {
    @JsonProperty("mobile")
    public String mobile;
}
