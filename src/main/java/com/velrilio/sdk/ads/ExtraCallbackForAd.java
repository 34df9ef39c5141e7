/*
 * Fills the show point that a(AdapterCallback) sends. onAddExtra passes the point to
 * callBindLoadInfo, which stamps the current load id and sets empty options.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

class ExtraCallbackForAd implements PointUtils.ExtraCallback {
    public final VideoAdController controller;

    static {
        lushu.classes3Init0(244);
    }

    public ExtraCallbackForAd(VideoAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAddExtra(Object extra) {
        VideoAdController.callBindLoadInfo(controller, extra);
    }
}
