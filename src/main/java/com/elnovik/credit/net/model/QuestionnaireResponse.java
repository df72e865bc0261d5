/*
 * Response with a question list and a hidden parameter string; its JSON keys match SurveyResponse.
 */
package com.elnovik.credit.net.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class QuestionnaireResponse extends BaseResponse {
    @JsonProperty("question_list")
    public ArrayList<SurveyQuestion> questions;
    @JsonProperty("hidden_params")
    public String hiddenParams;
}
