/*
 * Starts one adapter's loadAd for one strategy item. loadAdapter posts it to the controller's
 * handler, and run first checks that the item still belongs to the controller's current load.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;

import link3.cc.lushu;

class AdapterLoadRunnable implements Runnable {
    public final VideoAdController controller;
    public final AdStrategyItem item;
    public final WMAdBaseAdapter adapter;

    static {
        lushu.classes3Init0(246);
    }

    public AdapterLoadRunnable(VideoAdController controller, AdStrategyItem item, WMAdBaseAdapter adapter) {
        this.controller = controller;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // A later load has destroyed this load's adapters.
        if (!item.getLoadId().equals(VideoAdController.getLoadId(controller))) {
            // onLoadError and b() reset the controller's load id to an empty string, so items of a
            // failed or destroyed load also stop here.
            return;
        }
        adapter.loadAd(SdkConfig.a().k(), item.getExtraParams());
    }
}
