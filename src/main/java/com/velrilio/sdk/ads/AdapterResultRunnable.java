/*
 * Shows a ready ad on the main thread. ShowAdCallback posts this runnable once the controller
 * hands over the ready item's adapter, and run calls showAd with the owner's activity and options
 * map.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;

import link3.cc.lushu;

class AdapterResultRunnable implements Runnable {
    public final ShowAdCallback owner;
    public final WMAdBaseAdapter adapter;
    public final AdStrategyItem item;

    static {
        lushu.classes3Init0(352);
    }

    public AdapterResultRunnable(ShowAdCallback owner, WMAdBaseAdapter adapter, AdStrategyItem item) {
        this.owner = owner;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void run() {
        adapter.showAd(owner.activity, null, owner.params);
    }
}
