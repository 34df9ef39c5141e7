package com.velrilio.sdk.ads;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.strategy.AdStrategyCallbacks;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.strategy.StrategyResult;

import java.util.List;
import java.util.Map;

import link3.cc.lushu;

/**
 * 开屏广告的策略层回调。
 */
class SplashStrategyCallbackImpl implements AdStrategyCallbacks.StrategyCallback {
    /**
     * Strategy-layer callback bound to a single controller. The strategy loader reports ready or
     * failed strategy lists through it, hands over per-item load listeners and adapter callbacks,
     * and asks for request parameters.
     */
    public final SplashAdController controller;

    static {
        lushu.classes3Init0(138);
    }

    public SplashStrategyCallbackImpl(SplashAdController controller) {
        this.controller = controller;
    }

    /**
     * backupList and result arrive together when the strategy is ready.
     */
    @Override
    public native void onStrategyReady(List<AdStrategyItem> backupList, StrategyResult result);

    /**
     * Failure carries the bid token and the strategy items known at that point.
     */
    @Override
    public native void onStrategyFail(WindMillError error, String bidToken, List<AdStrategyItem> strategyAds);

    @Override
    public native void onStrategyLoadListener(AdStrategyItem adDataSet, AdStrategyCallbacks.StrategyLoadListener listener);

    @Override
    public native void onItemError(AdStrategyItem adDataSet, WindMillError error);

    @Override
    public native void onStrategyAdCallback(AdStrategyItem adDataSet, AdStrategyCallbacks.StrategyAdCallback adapterCallback);

    @Override
    public native void onItemStart(AdStrategyItem adDataSet);

    @Override
    public native Map<String, String> getExtraParams(AdStrategyItem adDataSet);

    @Override
    public native void onItemFinish(AdStrategyItem adDataSet);
}
