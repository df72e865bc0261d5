/*
 * Survey question with the same id, content and option keys as QuestionItem. Instead of one
 * integer answer it carries a list of answer choices, each an integer value with content.
 */
package com.elnovik.credit.net.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public final class SurveyQuestion {
    @JsonProperty("question_id")
    public String questionId;
    @JsonProperty("question_content")
    public String questionContent;
    @JsonProperty("questionno")
    public String questionNo;
    @JsonProperty("businesstype")
    public String businessType;
    @JsonProperty("derivativecode")
    public String derivativeCode;
    @JsonProperty("kbanum")
    public String kbaNum;
    @JsonProperty("options1")
    public String option1;
    @JsonProperty("options2")
    public String option2;
    @JsonProperty("options3")
    public String option3;
    @JsonProperty("options4")
    public String option4;
    @JsonProperty("options5")
    public String option5;
    /**
     * An absent "answer_list" leaves this null, not empty.
     */
    @JsonProperty("answer_list")
    public ArrayList<OptionItem> answers;
}
