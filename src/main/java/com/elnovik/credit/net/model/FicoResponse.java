/*
 * Response holding a total score, its level and a level description, all as strings.
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class FicoResponse extends BaseResponse {
    @JsonProperty("fico_total")
    public String ficoTotal;
    @JsonProperty("fico_level")
    public String ficoLevel;
    @JsonProperty("fico_level_des")
    public String ficoLevelDes;
}
