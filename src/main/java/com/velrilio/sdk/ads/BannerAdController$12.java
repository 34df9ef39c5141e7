package com.velrilio.sdk.ads;

import com.velrilio.sdk.utils.ExtraUtils.ExtraCallback;
import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

/**
 * Extra callback shared by the "request" and "load_error" points. It stamps each with the
 * controller's request id and refresh flag, both read when onAddExtra runs.
 */
class BannerAdController$12 implements ExtraCallback {
    public final BannerAdController controller;

    static {
        lushu.classes3Init0(111);
    }

    public BannerAdController$12(BannerAdController bannerAdController) {
        this.controller = bannerAdController;
    }

    @Override
    public void onAddExtra(Object extra) {
        PointUtils.stamp(extra, controller.requestId(), "auto_refresh", String.valueOf(controller.isRefreshLoad()));
    }
}
