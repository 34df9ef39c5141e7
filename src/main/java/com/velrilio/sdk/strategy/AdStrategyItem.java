package com.velrilio.sdk.strategy;

import java.util.Map;

/**
 * One step of a placement's waterfall: which network (adn id) serves it under which of its own
 * placement ids, through which adapter class, at what price, and whether its price comes from a
 * bid. loadId and extraParams are stamped by the strategy loader when the item starts.
 */
public class AdStrategyItem {
    private final String placementId;
    private final String adType;
    private final int adnId;
    private final String adnPlacementId;
    private final String adapterClass;
    private final boolean bidding;
    private final long expireMs;
    private int price;
    private String loadId;
    private long loadedTime;
    private Map<String, String> extraParams;

    public AdStrategyItem(String placementId, String adType, int adnId, String adnPlacementId, String adapterClass,
                          int price, boolean bidding, long expireMs) {
        this.placementId = placementId;
        this.adType = adType;
        this.adnId = adnId;
        this.adnPlacementId = adnPlacementId;
        this.adapterClass = adapterClass;
        this.price = price;
        this.bidding = bidding;
        this.expireMs = expireMs;
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * reward, interstitial, banner, "native" or splash.
     */
    public String getAdType() {
        return adType;
    }

    public int getAdnId() {
        return adnId;
    }

    public String getAdnPlacementId() {
        return adnPlacementId;
    }

    public String getAdapterClass() {
        return adapterClass;
    }

    public boolean isBidding() {
        return bidding;
    }

    /**
     * How long a loaded ad of this item may be shown, in ms; 0 means it does not expire.
     */
    public long getExpireMs() {
        return expireMs;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getLoadId() {
        return loadId;
    }

    public void setLoadId(String loadId) {
        this.loadId = loadId;
    }

    /**
     * When the item's ad became ready (System.currentTimeMillis()), 0 before.
     */
    public long getLoadedTime() {
        return loadedTime;
    }

    public void setLoadedTime(long loadedTime) {
        this.loadedTime = loadedTime;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public String toString() {
        return "AdStrategyItem{" + placementId + ", adn " + adnId + ", " + adnPlacementId + ", price " + price + "}";
    }
}
