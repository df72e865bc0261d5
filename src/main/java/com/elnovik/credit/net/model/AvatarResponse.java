/*
 * JSON response carrying the user's avatar image URL from "avatar_url".
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class AvatarResponse extends BaseResponse {
    @JsonProperty("avatar_url")
    public String avatarUrl;
}
