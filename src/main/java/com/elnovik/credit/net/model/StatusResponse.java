/*
 * Response carrying a single integer "status".
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class StatusResponse extends BaseResponse {
    @JsonProperty("status")
    public int status;
}
