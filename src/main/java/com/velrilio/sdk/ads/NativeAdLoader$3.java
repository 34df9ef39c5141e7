/*
 * Callback for the "show" point, sent when an adapter starts playing an ad. It stamps the network
 * placement id reported by the adapter and the adapter's class name, keyed by the item's load id.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.utils.ExtraUtils.ExtraCallback;
import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

class NativeAdLoader$3 implements ExtraCallback {
    public final AdStrategyItem item;
    public final String placementId;
    public final WMAdBaseAdapter adapter;
    public final NativeAdLoader loader;

    static {
        lushu.classes3Init0(257);
    }

    public NativeAdLoader$3(NativeAdLoader loader, AdStrategyItem item, String placementId, WMAdBaseAdapter adapter) {
        this.loader = loader;
        this.item = item;
        this.placementId = placementId;
        this.adapter = adapter;
    }

    @Override
    public void onAddExtra(Object obj) {
        // The network placement id comes from the adapter's argument, while sendPoint itself gets
        // the loader's own placement id.
        PointUtils.stamp(obj, item.getLoadId(), "network_placement_id", placementId,
                "adapter", adapter.getClass().getName());
    }
}
