/*
 * Holds a controller and an adapter for a PointUtils.ExtraCallback whose onAddExtra is native. The
 * static block calls lushu.classes3Init0 once, when the class is initialized.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

class AdapterExtraCallback implements PointUtils.ExtraCallback {

    public final VideoAdController controller;
    public final WMAdBaseAdapter adapter;

    static {
        lushu.classes3Init0(197);
    }

    public AdapterExtraCallback(VideoAdController controller, WMAdBaseAdapter adapter) {
        this.controller = controller;
        this.adapter = adapter;
    }

    @Override
    public native void onAddExtra(Object extra);
}
