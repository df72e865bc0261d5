/*
 * Wrapper for one "time" string inside a time list.
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

public final class TimeEntry {
    @JsonProperty("time")
    public String time;
}
