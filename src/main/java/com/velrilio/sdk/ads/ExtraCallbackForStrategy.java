/*
 * Fills the load_success and load_fail points. onAddExtra passes the point to callBindLoadInfo,
 * which sets the controller's current load id and a new empty options map.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

class ExtraCallbackForStrategy implements PointUtils.ExtraCallback {
    public final VideoAdController controller;

    static {
        lushu.classes3Init0(247);
    }

    public ExtraCallbackForStrategy(VideoAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAddExtra(Object extra) {
        VideoAdController.callBindLoadInfo(controller, extra);
    }
}
