/*
 * Fills the item_load point that loadAdapter sends just before it posts the adapter's load.
 * onAddExtra stamps the controller's load id on a PointEntityWind and gives it empty options.
 * loadAdapter has already checked current(), so that id is the item's own load.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

class LoadExtraCallback implements PointUtils.ExtraCallback {
    public final VideoAdController controller;
    public final AdStrategyItem adSwitch;
    public final WMAdBaseAdapter adapter;

    static {
        lushu.classes3Init0(62);
    }

    public LoadExtraCallback(VideoAdController controller, AdStrategyItem adSwitch, WMAdBaseAdapter adapter) {
        this.controller = controller;
        this.adSwitch = adSwitch;
        this.adapter = adapter;
    }

    @Override
    public void onAddExtra(Object extra) {
        VideoAdController.callBindLoadInfo(controller, extra);
    }
}
