/*
 * Serializable holder for one "content" text line inside a record detail.
 */
package com.elnovik.credit.net.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public final class ContentItem implements Serializable {
    @JsonProperty("content")
    public String content;

}
