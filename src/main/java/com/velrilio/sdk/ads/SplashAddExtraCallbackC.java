/*
 * Stamps the "load_end" point with the controller's load id at hook time and "result" set to "1"
 * when the controller holds any AdInfo, otherwise "0".
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.utils.AdExtraHelper;
import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

class SplashAddExtraCallbackC implements AdExtraHelper.ExtraCallback {
    public final SplashAdController controller;

    static {
        lushu.classes3Init0(147);
    }

    public SplashAddExtraCallbackC(SplashAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAddExtra(Object o) {
        PointUtils.stamp(o, SplashAdController.getLoadId(controller), "result", controller.adInfos.isEmpty() ? "0" : "1");
    }
}
