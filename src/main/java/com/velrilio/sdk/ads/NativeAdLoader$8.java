/*
 * Stamps the loader's "load" and "load_fail" points with whether the load is a preload, keyed by
 * the loader's current request id.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.utils.ExtraUtils.ExtraCallback;
import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

class NativeAdLoader$8 implements ExtraCallback {
    public final NativeAdLoader loader;

    static {
        lushu.classes3Init0(249);
    }

    public NativeAdLoader$8(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAddExtra(Object obj) {
        PointUtils.stamp(obj, loader.getRequestId(), "preload", String.valueOf(loader.isPreload()));
    }
}
