/*
 * Response carrying a single string from the camel-case "tcId" key.
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class TcIdResponse extends BaseResponse {
    @JsonProperty("tcId")
    public String tcId;
}
