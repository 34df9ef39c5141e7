package com.velrilio.sdk.ads;

import com.velrilio.sdk.utils.AdExtraHelper;

import link3.cc.lushu;

/**
 * Holds only the controller; the extra object arrives through onAddExtra.
 */
class SplashAddExtraCallbackC implements AdExtraHelper.ExtraCallback {
    public final SplashAdController controller;

    static {
        lushu.classes3Init0(147);
    }

    public SplashAddExtraCallbackC(SplashAdController controller) {
        this.controller = controller;
    }

    @Override
    public native void onAddExtra(Object o);
}
