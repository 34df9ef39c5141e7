/*
 * Main-thread task that tells the app's onAdShown a banner started showing, with an AdInfo built
 * from its item; posted from adapterDidStartPlayingAd after the "show" point.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.models.AdInfo;

import link3.cc.lushu;

class BannerAdController$4 implements Runnable {
    public final BannerAdController controller;
    public final AdStrategyItem strategy;

    static {
        lushu.classes3Init0(30);
    }

    public BannerAdController$4(BannerAdController bannerAdController, AdStrategyItem adStrategyItem) {
        this.controller = bannerAdController;
        this.strategy = adStrategyItem;
    }

    @Override
    public void run() {
        controller.listener().onAdShown(new AdInfo(strategy));
    }
}
