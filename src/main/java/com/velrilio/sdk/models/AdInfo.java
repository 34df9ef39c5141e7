/*
 * Copies an AdStrategyItem's fields when it is built, so a later change on the item, such as a new
 * price set on it, does not reach an info already made.
 */
package com.velrilio.sdk.models;

import com.velrilio.sdk.strategy.AdStrategyItem;

/**
 * What the app is told of a ready or shown ad: its placement, network, network placement, price
 * and load.
 */
public class AdInfo {
    private final String placementId;
    private final String adType;
    private final int networkId;
    private final String networkPlacementId;
    private final int eCPM;
    private final String loadId;

    public AdInfo(AdStrategyItem item) {
        this.placementId = item.getPlacementId();
        this.adType = item.getAdType();
        this.networkId = item.getAdnId();
        this.networkPlacementId = item.getAdnPlacementId();
        // eCPM is the item's int price as it stood at construction.
        this.eCPM = item.getPrice();
        // This is the load id the strategy loader stamped when the item started, and null for an
        // item that never started.
        this.loadId = item.getLoadId();
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdType() {
        return adType;
    }

    public int getNetworkId() {
        return networkId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public int getECPM() {
        return eCPM;
    }

    public String getLoadId() {
        return loadId;
    }

    @Override
    public String toString() {
        return "AdInfo{" + placementId + ", network " + networkId + ", " + networkPlacementId + ", eCPM " + eCPM + "}";
    }
}
