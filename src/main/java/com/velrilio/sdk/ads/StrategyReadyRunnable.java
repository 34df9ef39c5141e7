/*
 * Reports a finished load to the app's load listener on the main thread. It does so only while the
 * winner item's load id still equals the controller's, so a success from a cancelled, failed or
 * replaced load is dropped.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.strategy.AdStrategyItem;

import link3.cc.lushu;

class StrategyReadyRunnable implements Runnable {
    public final VideoAdController controller;
    public final AdStrategyItem item;

    static {
        lushu.classes3Init0(199);
    }

    public StrategyReadyRunnable(VideoAdController controller, AdStrategyItem item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public void run() {
        if (item.getLoadId().equals(VideoAdController.getLoadId(controller))) {
            // requestId is read at run time. load sets it to the same value as loadId, so here it
            // names the load that just matched.
            VideoAdController.getLoadListener(controller).onVideoAdLoadSuccess(VideoAdController.getRequestId(controller));
        }
    }
}
