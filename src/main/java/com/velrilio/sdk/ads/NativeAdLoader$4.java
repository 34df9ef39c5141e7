/*
 * Callback for the "click" point; it stamps the same fields as the show callback: the
 * adapter-reported network placement id and the adapter's class name, under the item's load id.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.utils.ExtraUtils.ExtraCallback;
import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

class NativeAdLoader$4 implements ExtraCallback {
    public final AdStrategyItem item;
    public final String placementId;
    public final WMAdBaseAdapter adapter;
    public final NativeAdLoader loader;

    static {
        lushu.classes3Init0(253);
    }

    public NativeAdLoader$4(NativeAdLoader loader, AdStrategyItem item, String placementId, WMAdBaseAdapter adapter) {
        this.loader = loader;
        this.item = item;
        this.placementId = placementId;
        this.adapter = adapter;
    }

    @Override
    public void onAddExtra(Object obj) {
        // getClass() needs a non-null adapter; adapterDidAdClick passes the adapter that reported
        // the click.
        PointUtils.stamp(obj, item.getLoadId(), "network_placement_id", placementId,
                "adapter", adapter.getClass().getName());
    }
}
