/*
 * Stamps an item's "load_success" or "load_fail" point with the item's load id and "ready", which
 * is "true" only when an adapter was registered for the item and reports isReady(); a missing
 * adapter gives "false".
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.utils.AdExtraHelper;
import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

class SplashAddExtraCallbackD implements AdExtraHelper.ExtraCallback {
    public final SplashAdController controller;
    public final AdStrategyItem item;
    public final WMAdBaseAdapter adapter;

    static {
        lushu.classes3Init0(298);
    }

    public SplashAddExtraCallbackD(SplashAdController controller, AdStrategyItem item, WMAdBaseAdapter adapter) {
        this.controller = controller;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void onAddExtra(Object o) {
        PointUtils.stamp(o, item.getLoadId(), "ready", String.valueOf(adapter != null && adapter.isReady()));
    }
}
