/*
 * Makes an adapter load its ad using the loader's context and the item's extra params.
 * startItemLoad posts it to the load handler, while a successful bid runs it directly on the bid
 * callback's thread.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;

import link3.cc.lushu;

class NativeAdLoader$9 implements Runnable {
    public final WMAdBaseAdapter adapter;
    public final AdStrategyItem item;
    public final NativeAdLoader loader;

    static {
        lushu.classes3Init0(250);
    }

    public NativeAdLoader$9(NativeAdLoader loader, WMAdBaseAdapter adapter, AdStrategyItem item) {
        this.loader = loader;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void run() {
        adapter.loadAd(loader.getContext(), item.getExtraParams());
    }
}
