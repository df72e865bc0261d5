/*
 * Serializable named counter in a record, read from "count_name" and "count".
 */
package com.elnovik.credit.net.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public final class CountItem implements Serializable {
    @JsonProperty("count_name")
    public String countName;
    @JsonProperty("count")
    public int count;

    

}
