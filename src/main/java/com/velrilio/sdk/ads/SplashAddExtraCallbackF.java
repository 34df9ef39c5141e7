/*
 * Stamps the "click" point with the load id of the adapter's own item, not the controller's
 * current one, so the click stays tied to the load that produced the ad; non-PointEntityWind
 * objects are left unchanged.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.point.PointEntityWind;
import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.utils.AdExtraHelper;

import link3.cc.lushu;

class SplashAddExtraCallbackF implements AdExtraHelper.ExtraCallback {
    public final SplashAdController controller;
    public final WMAdBaseAdapter adapter;

    static {
        lushu.classes3Init0(292);
    }

    public SplashAddExtraCallbackF(SplashAdController controller, WMAdBaseAdapter adapter) {
        this.controller = controller;
        this.adapter = adapter;
    }

    @Override
    public void onAddExtra(Object o) {
        if (o instanceof PointEntityWind) {
            PointEntityWind point = (PointEntityWind) o;
            point.setLoad_id(adapter.getItem().getLoadId());
        }
    }
}
