/*
 * Answer choice pairing an integer value with its display content.
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

public final class OptionItem {
    @JsonProperty("value")
    public int value;
    @JsonProperty("content")
    public String content;
}
