/*
 * Gives the "request" point sent by loadInternal the controller's load id, read when the hook runs
 * rather than when it was created; any object other than a PointEntityWind is left unchanged.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.point.PointEntityWind;
import com.velrilio.sdk.utils.AdExtraHelper;

import link3.cc.lushu;

class SplashAddExtraCallbackB implements AdExtraHelper.ExtraCallback {
    public final SplashAdController controller;

    static {
        lushu.classes3Init0(140);
    }

    public SplashAddExtraCallbackB(SplashAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAddExtra(Object o) {
        if (o instanceof PointEntityWind) {
            PointEntityWind point = (PointEntityWind) o;
            point.setLoad_id(SplashAdController.getLoadId(controller));
        }
    }
}
