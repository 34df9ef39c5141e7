package com.velrilio.sdk.ads;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.strategy.AdStrategyCallbacks.StrategyCallback;
import com.velrilio.sdk.strategy.AdStrategyCallbacks.StrategyLoadListener;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.strategy.StrategyResult;
import com.velrilio.sdk.strategy.AdStrategyCallbacks.StrategyAdCallback;

import java.util.List;
import java.util.Map;

import link3.cc.lushu;

/**
 * Strategy callback for one loader. Its only state is the loader reference, so every event is tied
 * to that loader.
 */
class NativeAdLoader$6 implements StrategyCallback {
    public final NativeAdLoader loader;

    static {
        lushu.classes3Init0(251);
    }

    public NativeAdLoader$6(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public native void onStrategyReady(List<AdStrategyItem> list, StrategyResult strategyResult);

    /**
     * Receives the error together with a string and the item list.
     */
    @Override
    public native void onStrategyFail(WindMillError windMillError, String str, List<AdStrategyItem> list);

    @Override
    public native void onItemStart(AdStrategyItem item);

    @Override
    public native void onItemFinish(AdStrategyItem item);

    @Override
    public native void onItemError(AdStrategyItem item, WindMillError windMillError);

    /**
     * Supplies extra request parameters for each item as a string map.
     */
    @Override
    public native Map<String, String> getExtraParams(AdStrategyItem item);

    /**
     * The callback type matches the loader's biddingListener field.
     */
    @Override
    public native void onStrategyAdCallback(AdStrategyItem item, StrategyAdCallback strategyAdCallback);

    /**
     * The listener type matches the loader's strategyListener field.
     */
    @Override
    public native void onStrategyLoadListener(AdStrategyItem item, StrategyLoadListener strategyLoadListener);
}
