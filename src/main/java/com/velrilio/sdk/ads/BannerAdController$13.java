package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.models.AdInfo;

import link3.cc.lushu;

/**
 * Main-thread task for a banner that arrived through the auto refresh. It gives the new view to
 * the app's onAdAutoRefreshed with an AdInfo for the winning item, and only then asks the
 * controller to show it via a(adapter, strategy).
 */
class BannerAdController$13 implements Runnable {
    public final BannerAdController controller;
    public final WMAdBaseAdapter adapter;
    public final AdStrategyItem strategy;

    static {
        lushu.classes3Init0(109);
    }

    public BannerAdController$13(BannerAdController bannerAdController, WMAdBaseAdapter adBaseAdapter, AdStrategyItem adStrategyItem) {
        this.controller = bannerAdController;
        this.adapter = adBaseAdapter;
        this.strategy = adStrategyItem;
    }

    @Override
    public void run() {
        controller.listener().onAdAutoRefreshed(new AdInfo(strategy), adapter.getAdView());
        controller.a(adapter, strategy);
    }
}
