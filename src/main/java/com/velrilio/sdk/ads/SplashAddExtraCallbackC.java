package com.velrilio.sdk.ads;

import com.velrilio.sdk.point.PointEntityWind;
import com.velrilio.sdk.utils.AdExtraHelper;

import java.util.HashMap;
import java.util.Map;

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
    public void onAddExtra(Object o) {
        if (o instanceof PointEntityWind) {
            PointEntityWind point = (PointEntityWind) o;
            point.setLoad_id(SplashAdController.getLoadId(controller));
            Map<String, String> options = new HashMap<>();
            options.put("result", controller.adInfos.isEmpty() ? "0" : "1");
            point.setOptions(options);
        }
    }
}
