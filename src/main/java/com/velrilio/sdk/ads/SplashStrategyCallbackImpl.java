/*
 * Links the strategy layer to one load of a SplashAdController. Item starts become EVENT_ITEM
 * steps on the controller's handler, and item ends become "load_success" or "load_fail" points.
 * The winner goes to processAdReady and a failure to reportError. The item listener and bid
 * callback it is handed are stored on the controller for later adapter results.
 */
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
    public final SplashAdController controller;
    /** The load this callback belongs to: a failure of an older load leaves the running one. */
    public final String loadId;

    static {
        lushu.classes3Init0(138);
    }

    public SplashStrategyCallbackImpl(SplashAdController controller, String loadId) {
        this.controller = controller;
        this.loadId = loadId;
    }

    @Override
    public void onStrategyReady(List<AdStrategyItem> backupList, StrategyResult result) {
        // Only the result's winner is passed on.
        SplashAdController.invokeProcessAdReady(controller, result.getWinner());
    }

    @Override
    public void onStrategyFail(WindMillError error, String bidToken, List<AdStrategyItem> strategyAds) {
        // Compared with the controller's loadId at call time; destroy() sets that to null, so a
        // failure arriving after it is ignored as well.
        if (loadId.equals(SplashAdController.getLoadId(controller))) {
            // The bid token is passed as the message that reportError logs.
            SplashAdController.invokeReportError(controller, error, bidToken);
        }
    }

    @Override
    public void onStrategyLoadListener(AdStrategyItem adDataSet, AdStrategyCallbacks.StrategyLoadListener listener) {
        // Replaces the controller's listener each time; handleAdapterReady and reportErrorForAd
        // notify whichever one was stored last.
        SplashAdController.setSplashCallback(controller, listener);
    }

    @Override
    public void onItemError(AdStrategyItem adDataSet, WindMillError error) {
        // An item error only sends the "load_fail" point; the item's failure itself reaches the
        // strategy layer through reportErrorForAd.
        controller.handleLoadResult(false, adDataSet);
    }

    @Override
    public void onStrategyAdCallback(AdStrategyItem adDataSet, AdStrategyCallbacks.StrategyAdCallback adapterCallback) {
        // Kept for adapterDidLoadBiddingPriceSuccess, which passes prices to it.
        SplashAdController.setStrategyCallback(controller, adapterCallback);
    }

    @Override
    public void onItemStart(AdStrategyItem adDataSet) {
        // Not run inline: the item's adapter is created when the SplashHandler delivers the step
        // on its looper.
        controller.onLoadStep(SplashAdController.EVENT_ITEM, adDataSet);
    }

    @Override
    public Map<String, String> getExtraParams(AdStrategyItem adDataSet) {
        return controller.buildParams(adDataSet);
    }

    @Override
    public void onItemFinish(AdStrategyItem adDataSet) {
        controller.handleLoadResult(true, adDataSet);
    }
}
