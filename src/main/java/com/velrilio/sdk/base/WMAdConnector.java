/*
 * Each callback passes the adapter and its AdStrategyItem, so a controller that runs several items
 * of a waterfall can tell which item an event belongs to.
 */
package com.velrilio.sdk.base;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;

/**
 * How an adapter reports the load and play events of a video, banner or splash ad to its
 * controller.
 */
public interface WMAdConnector {
    void adapterDidAdClick(WMAdBaseAdapter adapter, AdStrategyItem item);

    void adapterDidCloseAd(WMAdBaseAdapter adapter, AdStrategyItem item);

    void adapterDidFailToLoadAd(WMAdBaseAdapter adapter, AdStrategyItem item, WMAdapterError error);

    void adapterDidFailToPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem item, WMAdapterError error);

    void adapterDidLoadAdReady(WMAdBaseAdapter adapter, AdStrategyItem item);

    void adapterDidLoadAdSuccessAd(WMAdBaseAdapter adapter, AdStrategyItem item);

    /**
     * The price arrives as text; when a controller hands it to AdStrategyLoader's
     * StrategyAdCallback, it is parsed as a double and cut to an int, so "12.9" becomes 12.
     */
    void adapterDidLoadBiddingPriceSuccess(WMAdBaseAdapter adapter, AdStrategyItem item, String price);

    void adapterDidPlayEndAd(WMAdBaseAdapter adapter, AdStrategyItem item);

    void adapterDidRewardAd(WMAdBaseAdapter adapter, AdStrategyItem item, boolean rewarded);

    void adapterDidSkipAd(WMAdBaseAdapter adapter, AdStrategyItem item);

    void adapterDidStartPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem item);
}
