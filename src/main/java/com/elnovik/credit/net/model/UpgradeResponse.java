/*
 * Response for version checks: version text, download URL, an update type and a system status.
 */
package com.elnovik.credit.net.model;

import org.codehaus.jackson.annotate.JsonProperty;

import com.elnovik.credit.api.BaseResponse;

public class UpgradeResponse extends BaseResponse {
    @JsonProperty("version_upgrade")
    public String versionUpgrade;
    @JsonProperty("load_url")
    public String loadUrl;
    @JsonProperty("upd_type")
    public int updateType;
    @JsonProperty("system_status")
    public int systemStatus;

    public final boolean isUpdateAvailable() {
        // Any positive type means an update exists: 1 gives available but not forced, 2 gives
        // both, 0 or negative neither.
        return updateType > 0;
    }

    public final boolean isForcedUpdate() {
        return updateType == 2;
    }
}
