/*
 * Extra callback for the "click" point, sent from adapterDidAdClick. It passes the item's load id
 * and the pair "adapter" / adapter class name to PointUtils.stamp, recording which adapter's
 * banner was clicked.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.utils.ExtraUtils.ExtraCallback;
import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

class BannerAdController$7 implements ExtraCallback {
    public final BannerAdController controller;
    public final AdStrategyItem strategy;
    public final WMAdBaseAdapter adapter;

    static {
        lushu.classes3Init0(26);
    }

    public BannerAdController$7(BannerAdController bannerAdController, AdStrategyItem adStrategyItem, WMAdBaseAdapter adBaseAdapter) {
        this.controller = bannerAdController;
        this.strategy = adStrategyItem;
        this.adapter = adBaseAdapter;
    }

    @Override
    public void onAddExtra(Object extra) {
        PointUtils.stamp(extra, strategy.getLoadId(), "adapter", adapter.getClass().getName());
    }
}
