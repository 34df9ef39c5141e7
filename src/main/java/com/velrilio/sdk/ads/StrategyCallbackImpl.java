package com.velrilio.sdk.ads;

import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.strategy.AdStrategyCallbacks;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.strategy.StrategyFilter;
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
    public native Map<String, String> a(AdStrategyItem adSwitch);

    @Override
    public native void a(WindMillError error, String message, List<AdStrategyItem> items);

    @Override
    public native void a(AdStrategyItem item, WindMillError error);

    @Override
    public native void a(AdStrategyItem item, StrategyFilter.StrategyAdCallback callback);

    @Override
    public native void a(AdStrategyItem item, AdStrategyCallbacks.StrategyLoadListener listener);

    @Override
    public native void a(List<AdStrategyItem> failedList, StrategyResult result);

    @Override
    public native void b(AdStrategyItem item);

    @Override
    public native void c(AdStrategyItem item);
}
