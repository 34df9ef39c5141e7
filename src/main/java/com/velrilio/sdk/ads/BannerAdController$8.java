/*
 * Main-thread task that tells the app's onAdClosed a banner was closed, with an AdInfo built from
 * the item; posted from adapterDidCloseAd, which also stops the auto refresh.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.models.AdInfo;

import link3.cc.lushu;

class BannerAdController$8 implements Runnable {
    public final BannerAdController controller;
    public final AdStrategyItem strategy;

    static {
        lushu.classes3Init0(24);
    }

    public BannerAdController$8(BannerAdController bannerAdController, AdStrategyItem adStrategyItem) {
        this.controller = bannerAdController;
        this.strategy = adStrategyItem;
    }

    @Override
    public void run() {
        controller.listener().onAdClosed(new AdInfo(strategy));
    }
}
