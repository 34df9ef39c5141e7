/*
 * Passes the strategy loader's events for one load to its BannerAdController; load() builds a new
 * one for each request. Item start and the final winner become onLoadStep calls with STEP_START
 * and STEP_READY, made directly rather than posted through the controller's handler. A failure of
 * the whole strategy becomes onLoadError. The load listener and ad callback the loader hands over
 * are stored on the controller, which later reports item results and bid prices through them.
 */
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
 * Strategy callback tied to one controller and one request.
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
    public Map<String, String> getExtraParams(AdStrategyItem strategy) {
        // Every item gets the same single entry: auto_refresh, set to whether this load came from
        // the refresh timer.
        return controller.a(strategy);
    }

    @Override
    public void onStrategyFail(WindMillError error, String message, List<AdStrategyItem> strategies) {
        // Only the error reaches the app; the message and the list of tried items are not passed
        // on.
        controller.onLoadError(error);
    }

    @Override
    public void onItemError(AdStrategyItem strategy, WindMillError error) {
        // The controller told the loader of the failure and sent its point.
    }

    /**
     * Here the second argument is a load listener, in the next method an ad callback.
     */
    @Override
    public void onStrategyLoadListener(AdStrategyItem strategy, AdStrategyCallbacks.StrategyLoadListener loadListener) {
        controller.setItemListener(loadListener);
    }

    @Override
    public void onStrategyAdCallback(AdStrategyItem strategy, AdStrategyCallbacks.StrategyAdCallback adCallback) {
        controller.setItemAdCallback(adCallback);
    }

    @Override
    public void onStrategyReady(List<AdStrategyItem> strategies, StrategyResult result) {
        controller.onLoadStep(BannerAdController.STEP_READY, result.getWinner());
    }

    @Override
    public void onItemStart(AdStrategyItem strategy) {
        controller.onLoadStep(BannerAdController.STEP_START, strategy);
    }

    @Override
    public void onItemFinish(AdStrategyItem strategy) {
        // Nothing more: onStrategyReady follows.
    }
}
