/*
 * Stamps an "ads_loaded" point with the number of native ads a network returned and the adapter's
 * runtime class name, keyed by the item's load id.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.utils.ExtraUtils.ExtraCallback;
import com.velrilio.sdk.utils.PointUtils;

import java.util.List;

import link3.cc.lushu;

class NativeAdLoader$11 implements ExtraCallback {
    public final WMAdBaseAdapter adapter;
    public final List ads;
    public final AdStrategyItem item;
    public final NativeAdLoader loader;

    static {
        lushu.classes3Init0(307);
    }

    public NativeAdLoader$11(NativeAdLoader loader, AdStrategyItem item, List ads, WMAdBaseAdapter adapter) {
        this.loader = loader;
        this.item = item;
        this.ads = ads;
        this.adapter = adapter;
    }

    @Override
    public void onAddExtra(Object obj) {
        // Both values are read here, so ads must be non-null; getClass().getName() gives the
        // adapter's concrete subclass, not WMAdBaseAdapter.
        PointUtils.stamp(obj, item.getLoadId(), "ads", String.valueOf(ads.size()),
                "adapter", adapter.getClass().getName());
    }
}
