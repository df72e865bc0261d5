/*
 * User profile response with identity, contact and report fields as strings and several integer
 * flags.
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class UserInfoResponse extends BaseResponse {
    /**
     * The int flags here fall back to 0 when their JSON key is absent.
     */
    @JsonProperty("update_status")
    public int updateStatus;
    @JsonProperty("has_answer")
    public int hasAnswer;
    /**
     * The JSON key is "loginname", all lowercase, unlike the Java name.
     */
    @JsonProperty("loginname")
    public String loginName;
    @JsonProperty("name")
    public String name;
    @JsonProperty("img")
    public String img;
    @JsonProperty("mobile")
    public String mobile;
    @JsonProperty("cert_no")
    public String certNo;
    @JsonProperty("marriage")
    public String marriage;
    /**
     * Held as a string, like the report ids in ReportSummary.
     */
    @JsonProperty("report_id")
    public String reportId;
    @JsonProperty("new_user")
    public int newUser;
}
