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
 * Strategy callback tied to one controller and one request. Results for this load are handled
 * against the request captured here, even if the controller later receives another.
 */
class BannerAdController$15 implements AdStrategyCallbacks.StrategyCallback {
    public final BannerAdController controller;
    public final WindMillAdRequest request;

    static {
        lushu.classes3Init0(114);
    }

    public BannerAdController$15(BannerAdController bannerAdController, WindMillAdRequest windMillAdRequest) {
        this.controller = bannerAdController;
        this.request = windMillAdRequest;
    }

    @Override
    public native Map<String, String> getExtraParams(AdStrategyItem strategy);

    @Override
    public native void onStrategyFail(WindMillError error, String message, List<AdStrategyItem> strategies);

    @Override
    public native void onItemError(AdStrategyItem strategy, WindMillError error);

    /**
     * The overloads of a are told apart only by parameter types. Here the second argument is a
     * load listener, in the next method an ad callback.
     */
    @Override
    public native void onStrategyLoadListener(AdStrategyItem strategy, AdStrategyCallbacks.StrategyLoadListener loadListener);

    @Override
    public native void onStrategyAdCallback(AdStrategyItem strategy, AdStrategyCallbacks.StrategyAdCallback adCallback);

    @Override
    public native void onStrategyReady(List<AdStrategyItem> strategies, StrategyResult result);

    @Override
    public native void onItemStart(AdStrategyItem strategy);

    @Override
    public native void onItemFinish(AdStrategyItem strategy);
}
