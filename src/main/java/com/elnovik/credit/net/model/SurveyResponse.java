/*
 * Response with a survey question list and a hidden parameter string under "hidden_params".
 */
package com.elnovik.credit.net.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class SurveyResponse extends BaseResponse {
    /**
     * Element type SurveyQuestion brings each question's answer choices along.
     */
    @JsonProperty("question_list")
    public ArrayList<SurveyQuestion> questions;
    @JsonProperty("hidden_params")
    public String hiddenParams;
}
