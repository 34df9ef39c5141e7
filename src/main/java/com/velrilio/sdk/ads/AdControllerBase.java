package com.velrilio.sdk.ads;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.strategy.AdStrategyItem;

import java.util.List;
import java.util.Map;

/**
 * What the four ad controllers share: the infos of the ready ads, the adapter of each strategy
 * item and its ready state.
 */
public abstract class AdControllerBase {
    protected List<AdInfo> adInfos;
    protected Map<AdStrategyItem, WMAdBaseAdapter> adsByStrategy;
    protected Map<AdStrategyItem, Boolean> stateMap;

    /**
     * A step of the item's load, run on the controller's handler.
     */
    public abstract void onLoadStep(int what, AdStrategyItem item);

    public abstract void onAdapterError(AdStrategyItem item, WMAdapterError error);

    public abstract List<AdInfo> getAdInfos();

    public boolean isAutoRefresh() {
        return false;
    }

    /**
     * Marks the item ready or not; a ready item gets its loaded time and its AdInfo in adInfos.
     */
    protected void markReady(AdStrategyItem item, boolean ready) {
        stateMap.put(item, ready);
        if (ready) {
            item.setLoadedTime(System.currentTimeMillis());
            adInfos.add(new AdInfo(item));
        }
    }

    /**
     * Destroys the item's adapter, if it has one, and forgets it.
     */
    protected void destroyAd(AdStrategyItem item) {
        WMAdBaseAdapter adapter = adsByStrategy.remove(item);
        if (adapter != null) {
            adapter.destroy();
        }
    }

    /**
     * Destroys the items' adapters and forgets the items, their ready states and infos.
     */
    protected void destroyAds() {
        for (WMAdBaseAdapter adapter : adsByStrategy.values()) {
            adapter.destroy();
        }
        adsByStrategy.clear();
        stateMap.clear();
        adInfos.clear();
    }

    /**
     * Whether the item is ready, its adapter still holds its ad and it has not expired.
     */
    protected boolean isAvailable(AdStrategyItem item) {
        return Boolean.TRUE.equals(stateMap.get(item)) && adsByStrategy.get(item).isReady() && !isExpired(item);
    }

    /**
     * The first available item; null if there is none.
     */
    protected AdStrategyItem readyItem() {
        for (AdStrategyItem item : stateMap.keySet()) {
            if (isAvailable(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Whether the item's loaded ad is older than its expireMs (0: it does not expire).
     */
    protected static boolean isExpired(AdStrategyItem item) {
        return item.getExpireMs() > 0 && item.getLoadedTime() + item.getExpireMs() < System.currentTimeMillis();
    }
}
