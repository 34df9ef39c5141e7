/*
 * Connects the strategy loader's events to one NativeAdLoader load. A ready strategy ends the load
 * with its winner, a failed strategy ends it with an error, and each started item gets an adapter
 * that is created and loaded. The listeners the strategy hands over are stored on the loader for
 * later adapter results. A callback is built per load with that load's id, so a failure from an
 * older load does not end the current one.
 */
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

class NativeAdLoader$6 implements StrategyCallback {
    public final NativeAdLoader loader;
    /** The load this callback belongs to: a failure of an older load leaves the running one. */
    public final String loadId;

    static {
        lushu.classes3Init0(251);
    }

    public NativeAdLoader$6(NativeAdLoader loader, String loadId) {
        this.loader = loader;
        this.loadId = loadId;
    }

    @Override
    public void onStrategyReady(List<AdStrategyItem> list, StrategyResult strategyResult) {
        // notifyAdReady ends the load under the winner's own load id, so a winner from a cancelled
        // load changes nothing.
        loader.notifyAdReady(strategyResult.getWinner());
    }

    @Override
    public void onStrategyFail(WindMillError windMillError, String str, List<AdStrategyItem> list) {
        loader.onLoadError(windMillError, loadId);
    }

    @Override
    public void onItemStart(AdStrategyItem item) {
        loader.startItemLoad(item);
    }

    @Override
    public void onItemFinish(AdStrategyItem item) {
        // its points went out when its adapter answered
    }

    @Override
    public void onItemError(AdStrategyItem item, WindMillError windMillError) {
        // its points went out when its adapter answered
    }

    @Override
    public Map<String, String> getExtraParams(AdStrategyItem item) {
        return loader.buildExtraParams(item);
    }

    /**
     * Overwrites the loader's single bidding listener; adapterDidLoadBiddingPriceSuccess sends
     * each item's price to whichever listener was set last.
     */
    @Override
    public void onStrategyAdCallback(AdStrategyItem item, StrategyAdCallback strategyAdCallback) {
        loader.setBiddingListener(strategyAdCallback);
    }

    @Override
    public void onStrategyLoadListener(AdStrategyItem item, StrategyLoadListener strategyLoadListener) {
        loader.setStrategyListener(strategyLoadListener);
    }
}
