/*
 * Runnable carrying a banner controller, an adapter, a strategy item and a rewarded flag for its
 * native run method; the constructor only stores them in final fields.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;

import link3.cc.lushu;

class BannerAdController$11 implements Runnable {
    public final BannerAdController controller;
    public final WMAdBaseAdapter adapter;
    public final AdStrategyItem strategy;
    public final boolean rewarded;

    static {
        lushu.classes3Init0(105);
    }

    public BannerAdController$11(BannerAdController bannerAdController, WMAdBaseAdapter adBaseAdapter, AdStrategyItem adStrategyItem, boolean rewarded) {
        this.controller = bannerAdController;
        this.adapter = adBaseAdapter;
        this.strategy = adStrategyItem;
        this.rewarded = rewarded;
    }

    @Override
    public native void run();
}
