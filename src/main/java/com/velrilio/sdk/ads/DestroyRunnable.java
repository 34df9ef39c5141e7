/*
 * Clears the previous load's ads. For each item in adsByStrategy it removes that item's slot from
 * AdConfigCache under slotKey, then calls destroyAds. load runs it inline, and b() posts it to the
 * handler.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.strategy.AdStrategyItem;

import link3.cc.lushu;

class DestroyRunnable implements Runnable {
    public final VideoAdController controller;

    static {
        lushu.classes3Init0(55);
    }

    public DestroyRunnable(VideoAdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        for (AdStrategyItem item : controller.adsByStrategy.keySet()) {
            AdConfigCache.getInstance().remove(VideoAdController.slotKey(item));
        }
        controller.destroyAds();
    }
}
