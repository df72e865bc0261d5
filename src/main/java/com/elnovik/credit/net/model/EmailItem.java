/*
 * Email account entry whose validity arrives as an integer flag.
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

public final class EmailItem {
    @JsonProperty("email_account")
    public String emailAccount;
    @JsonProperty("is_valid")
    public int valid;

    public boolean isInvalid() {
        // Only 0 counts as invalid; 1, 2 or -1 all return false. An absent "is_valid" leaves 0.
        return valid == 0;
    }
}
