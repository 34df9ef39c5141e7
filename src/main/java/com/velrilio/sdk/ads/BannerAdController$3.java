/*
 * Extra callback for the "ready" point, sent when an adapter of the current request reports ready.
 * It passes the item's load id and the pair "adapter" / adapter class name to PointUtils.stamp,
 * naming which adapter produced the banner.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.utils.ExtraUtils.ExtraCallback;
import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

class BannerAdController$3 implements ExtraCallback {
    public final BannerAdController controller;
    public final AdStrategyItem strategy;
    public final WMAdBaseAdapter adapter;

    static {
        lushu.classes3Init0(31);
    }

    public BannerAdController$3(BannerAdController bannerAdController, AdStrategyItem adStrategyItem, WMAdBaseAdapter adBaseAdapter) {
        this.controller = bannerAdController;
        this.strategy = adStrategyItem;
        this.adapter = adBaseAdapter;
    }

    @Override
    public void onAddExtra(Object extra) {
        PointUtils.stamp(extra, strategy.getLoadId(), "adapter", adapter.getClass().getName());
    }
}
