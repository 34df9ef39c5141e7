/*
 * Extra callback for the "refresh" point sent when an auto-refreshed banner is ready. It passes
 * the point, the item's load id and the pair "view" / banner view class name to PointUtils.stamp,
 * so the point records which view type arrived.
 */
package com.velrilio.sdk.ads;

import android.view.View;

import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.utils.ExtraUtils.ExtraCallback;
import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

class BannerAdController$10 implements ExtraCallback {
    public final BannerAdController controller;
    public final View view;
    public final AdStrategyItem strategy;

    static {
        lushu.classes3Init0(107);
    }

    public BannerAdController$10(BannerAdController bannerAdController, View view, AdStrategyItem adStrategyItem) {
        this.controller = bannerAdController;
        this.view = view;
        this.strategy = adStrategyItem;
    }

    @Override
    public void onAddExtra(Object extra) {
        PointUtils.stamp(extra, strategy.getLoadId(), "view", view.getClass().getName());
    }
}
