/*
 * Notice entry of a title and a body text.
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

public final class NoticeItem {
    @JsonProperty("title")
    public String title;
    @JsonProperty("text")
    public String text;
}
