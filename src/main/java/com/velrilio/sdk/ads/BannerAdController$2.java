/*
 * Main-thread task for a banner from a load the app asked for. It gives the adapter's view and the
 * placement id to onAdLoadSuccess, then has the controller show it through a(adapter, strategy),
 * whose adapter answers with adapterDidStartPlayingAd.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;

import link3.cc.lushu;

class BannerAdController$2 implements Runnable {
    public final BannerAdController controller;
    public final AdStrategyItem strategy;
    public final WMAdBaseAdapter adapter;

    static {
        lushu.classes3Init0(28);
    }

    public BannerAdController$2(BannerAdController bannerAdController, AdStrategyItem adStrategyItem, WMAdBaseAdapter adBaseAdapter) {
        this.controller = bannerAdController;
        this.strategy = adStrategyItem;
        this.adapter = adBaseAdapter;
    }

    @Override
    public void run() {
        controller.listener().onAdLoadSuccess(adapter.getAdView(), controller.placementId());
        controller.a(adapter, strategy);
    }
}
