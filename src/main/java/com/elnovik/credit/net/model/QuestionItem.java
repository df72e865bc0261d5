/*
 * Question record mapped from mostly lowercase JSON keys, with up to five option strings and a
 * single integer answer.
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

public final class QuestionItem {
    @JsonProperty("question_id")
    public String questionId;
    @JsonProperty("question_content")
    public String questionContent;
    /**
     * JSON keys here run words together, such as "questionno" and "kbanum", so the Java names
     * differ from them.
     */
    @JsonProperty("questionno")
    public String questionNo;
    @JsonProperty("businesstype")
    public String businessType;
    @JsonProperty("derivativecode")
    public String derivativeCode;
    @JsonProperty("kbanum")
    public String kbaNum;
    /**
     * An int, unlike every other field; an absent "answer" stays 0.
     */
    @JsonProperty("answer")
    public int answer;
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
}
