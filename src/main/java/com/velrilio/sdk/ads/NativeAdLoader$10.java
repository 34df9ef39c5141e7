/*
 * Adds the strategy item's price, as a decimal string, to a point under the item's load id;
 * notifyAdReady and startItemLoad pass this callback with their "load_success" and "request"
 * points.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.utils.ExtraUtils.ExtraCallback;
import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

class NativeAdLoader$10 implements ExtraCallback {
    public final NativeAdLoader loader;
    public final AdStrategyItem item;

    static {
        lushu.classes3Init0(310);
    }

    public NativeAdLoader$10(NativeAdLoader loader, AdStrategyItem item) {
        this.loader = loader;
        this.item = item;
    }

    @Override
    public void onAddExtra(Object obj) {
        PointUtils.stamp(obj, item.getLoadId(), "price", String.valueOf(item.getPrice()));
    }
}
