/*
 * Callback for the "landing_page" point. It stamps the network placement id that the adapter
 * passed in, which is separate from the loader's placement id the point is sent under, and keys it
 * by the item's load id.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.utils.ExtraUtils.ExtraCallback;
import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

class NativeAdLoader$2 implements ExtraCallback {
    public final AdStrategyItem item;
    public final String placementId;
    public final NativeAdLoader loader;

    static {
        lushu.classes3Init0(256);
    }

    public NativeAdLoader$2(NativeAdLoader loader, AdStrategyItem item, String placementId) {
        this.loader = loader;
        this.item = item;
        this.placementId = placementId;
    }

    @Override
    public void onAddExtra(Object obj) {
        PointUtils.stamp(obj, item.getLoadId(), "network_placement_id", placementId);
    }
}
