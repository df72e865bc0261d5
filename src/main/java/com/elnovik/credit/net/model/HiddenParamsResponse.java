/*
 * Response carrying a single "hidden_params" string and nothing else of its own.
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class HiddenParamsResponse extends BaseResponse {
    @JsonProperty("hidden_params")
    public String hiddenParams;
}
