package com.velrilio.sdk.ads;

import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.strategy.AdStrategyCallbacks;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.strategy.StrategyResult;

import java.util.List;
import java.util.Map;

import link3.cc.lushu;

/**
 * Strategy callback tied to one controller. It keeps its own reference to the request passed here,
 * separate from the controller's adRequest field, which is not final.
 */
class StrategyCallbackImpl implements AdStrategyCallbacks.StrategyCallback {
    public final VideoAdController controller;
    public final WindMillAdRequest request;

    static {
        lushu.classes3Init0(240);
    }

    public StrategyCallbackImpl(VideoAdController controller, WindMillAdRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public native Map<String, String> getExtraParams(AdStrategyItem adSwitch);

    @Override
    public native void onStrategyFail(WindMillError error, String message, List<AdStrategyItem> items);

    @Override
    public native void onItemError(AdStrategyItem item, WindMillError error);

    @Override
    public native void onStrategyAdCallback(AdStrategyItem item, AdStrategyCallbacks.StrategyAdCallback callback);

    @Override
    public native void onStrategyLoadListener(AdStrategyItem item, AdStrategyCallbacks.StrategyLoadListener listener);

    @Override
    public native void onStrategyReady(List<AdStrategyItem> failedList, StrategyResult result);

    @Override
    public native void onItemStart(AdStrategyItem item);

    @Override
    public native void onItemFinish(AdStrategyItem item);
}
