/*
 * Connects AdStrategyLoader's callbacks for one load back into the controller. Item starts become
 * startItemLoad calls, and item finishes and errors become item_ready and item_fail points. The
 * loader hands over the listener and filter that the controller later calls for item results and
 * bid prices. The load ends with onStrategyReady, which sends load_success and posts
 * StrategyReadyRunnable, or with onStrategyFail, which fails the whole load.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.strategy.AdStrategyCallbacks;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.strategy.StrategyResult;
import com.velrilio.sdk.utils.PointUtils;

import java.util.List;
import java.util.Map;

import link3.cc.lushu;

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
    public Map<String, String> getExtraParams(AdStrategyItem adSwitch) {
        // Example: an item of placement "p1" gets {placement_id=p1, load_id=the item's load id}.
        return controller.a(adSwitch);
    }

    @Override
    public void onStrategyFail(WindMillError error, String message, List<AdStrategyItem> items) {
        // Only the error is used: onLoadError sends load_fail, cancels the loader, clears the load
        // id and posts the failure.
        VideoAdController.notifyError(controller, error);
    }

    @Override
    public void onItemError(AdStrategyItem item, WindMillError error) {
        // This only sends a point. The slot state and the strategy listener are left alone, unlike
        // in reportLoadError.
        VideoAdController.reportItemEvent(controller, item, "item_fail", error.getErrorCode(), error.getMessage(), null);
    }

    @Override
    public void onStrategyAdCallback(AdStrategyItem item, AdStrategyCallbacks.StrategyAdCallback callback) {
        // These two setters must run before any adapter reports a bid price or an item result,
        // because the controller calls the stored fields directly.
        VideoAdController.setStrategyFilterCallback(controller, callback);
    }

    @Override
    public void onStrategyLoadListener(AdStrategyItem item, AdStrategyCallbacks.StrategyLoadListener listener) {
        VideoAdController.setStrategyCallback(controller, listener);
    }

    @Override
    public void onStrategyReady(List<AdStrategyItem> failedList, StrategyResult result) {
        // The winner is the item named in the point and the item whose load id
        // StrategyReadyRunnable checks.
        PointUtils.sendPoint("load_success", request.getPlacementId(), result.getWinner(),
                new ExtraCallbackForStrategy(controller));
        // Going through controller.post, the success is held while callbacks are paused.
        controller.post(new StrategyReadyRunnable(controller, result.getWinner()));
    }

    @Override
    public void onItemStart(AdStrategyItem item) {
        // This creates the item's adapter and loads it, bidding first if the item requires it.
        VideoAdController.processStrategyItem(controller, item);
    }

    @Override
    public void onItemFinish(AdStrategyItem item) {
        VideoAdController.reportItemEvent(controller, item, "item_ready", 0, null, null);
    }
}
