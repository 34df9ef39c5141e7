package com.velrilio.sdk.ads;

import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.utils.ExtraUtils.ExtraCallback;
import com.velrilio.sdk.point.PointEntityWind;

import java.util.Collections;

import link3.cc.lushu;

/**
 * Extra callback for the "load" point sent as each strategy item starts loading. It sets the
 * item's load id and extra params on the point. The point passed in must be a PointEntityWind, or
 * the cast throws ClassCastException.
 */
class BannerAdController$14 implements ExtraCallback {
    public final BannerAdController controller;
    public final AdStrategyItem strategy;

    static {
        lushu.classes3Init0(115);
    }

    public BannerAdController$14(BannerAdController bannerAdController, AdStrategyItem adStrategyItem) {
        this.controller = bannerAdController;
        this.strategy = adStrategyItem;
    }

    @Override
    public void onAddExtra(Object extra) {
        PointEntityWind point = (PointEntityWind) extra;
        point.setLoad_id(strategy.getLoadId());
        point.setOptions(strategy.getExtraParams());
    }
}
