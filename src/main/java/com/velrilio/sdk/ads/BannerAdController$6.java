/*
 * Main-thread task that tells the app's onAdClicked about a click, with an AdInfo built from the
 * item; posted from adapterDidAdClick after the "click" point.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.models.AdInfo;

import link3.cc.lushu;

class BannerAdController$6 implements Runnable {
    public final BannerAdController controller;
    public final AdStrategyItem strategy;

    static {
        lushu.classes3Init0(20);
    }

    public BannerAdController$6(BannerAdController bannerAdController, AdStrategyItem adStrategyItem) {
        this.controller = bannerAdController;
        this.strategy = adStrategyItem;
    }

    @Override
    public void run() {
        controller.listener().onAdClicked(new AdInfo(strategy));
    }
}
