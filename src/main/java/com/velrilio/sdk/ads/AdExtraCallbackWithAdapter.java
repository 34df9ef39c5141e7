/*
 * Holds a controller, a strategy item and an adapter for a PointUtils.ExtraCallback. Its
 * onAddExtra is native, so the Java side only keeps these three references and runs
 * lushu.classes3Init0 once, when the class is initialized.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

class AdExtraCallbackWithAdapter implements PointUtils.ExtraCallback {
    public final VideoAdController controller;
    public final AdStrategyItem adSwitch;
    public final WMAdBaseAdapter adapter;

    static {
        lushu.classes3Init0(219);
    }

    public AdExtraCallbackWithAdapter(VideoAdController controller, AdStrategyItem adSwitch, WMAdBaseAdapter adapter) {
        this.controller = controller;
        this.adSwitch = adSwitch;
        this.adapter = adapter;
    }

    @Override
    public native void onAddExtra(Object extra);
}
