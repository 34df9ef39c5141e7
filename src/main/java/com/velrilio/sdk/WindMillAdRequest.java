package com.velrilio.sdk;

/**
 * An app's request for an ad of one placement.
 */
public class WindMillAdRequest {
    private final String placementId;

    public WindMillAdRequest(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
