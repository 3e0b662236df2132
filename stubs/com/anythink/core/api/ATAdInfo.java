package com.anythink.core.api;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not rebuilt here: what is known of a shown ad.
 */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId='" + placementId + "'}";
    }
}
