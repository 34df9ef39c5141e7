package com.velrilio.sdk.base;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;

import java.util.List;

/**
 * How an adapter reports the events of NativeAdLoader's ads to its loader; the ads come as a list of
 * WMNativeAdData, the show and click events with the network placement id.
 */
public interface WMAdNativeConnector {
    void adapterDidLoadNativeAdSuccessAd(WMAdBaseAdapter adapter, AdStrategyItem item, List ads);

    void adapterDidLoadNativeAdReady(WMAdBaseAdapter adapter, AdStrategyItem item, List ads);

    void adapterDidFailToLoadAd(WMAdBaseAdapter adapter, AdStrategyItem item, WMAdapterError error);

    void adapterDidFailToPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem item, WMAdapterError error);

    void adapterDidAdClick(WMAdBaseAdapter adapter, AdStrategyItem item, String placementId);

    void adapterDidLoadBiddingPriceSuccess(WMAdBaseAdapter adapter, AdStrategyItem item, String price);

    void adapterDidStartPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem item, String placementId);

    void adapterDidShowLangPageAd(WMAdBaseAdapter adapter, AdStrategyItem item, String placementId);
}
