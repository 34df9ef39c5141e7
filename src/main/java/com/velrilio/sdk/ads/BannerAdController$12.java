package com.velrilio.sdk.ads;

import com.velrilio.sdk.utils.ExtraUtils.ExtraCallback;
import com.velrilio.sdk.point.PointEntityWind;

import java.util.Collections;

import link3.cc.lushu;

/**
 * Extra callback holding only the controller. It carries no strategy or adapter of its own.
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
        PointEntityWind point = (PointEntityWind) extra;
        point.setLoad_id(controller.requestId());
        point.setOptions(Collections.singletonMap("auto_refresh", String.valueOf(controller.isRefreshLoad())));
    }
}
