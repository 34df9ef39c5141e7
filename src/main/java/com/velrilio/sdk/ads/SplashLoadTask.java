/*
 * Starts one adapter's load. handleAdEvent posts it after registering the adapter and setting its
 * connector, and it calls loadAd with the controller's activity and the item's extra parameters,
 * so results reach the controller.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;

import link3.cc.lushu;

class SplashLoadTask implements Runnable {
    public final SplashAdController controller;
    public final WMAdBaseAdapter adapter;
    public final AdStrategyItem item;

    static {
        lushu.classes3Init0(141);
    }

    public SplashLoadTask(SplashAdController controller, WMAdBaseAdapter adapter, AdStrategyItem item) {
        this.controller = controller;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void run() {
        adapter.loadAd(SplashAdController.getActivity(controller), item.getExtraParams());
    }
}
