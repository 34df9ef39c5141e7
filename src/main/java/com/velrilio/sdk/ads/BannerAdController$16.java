/*
 * Main-thread task that reports a failed load to the app, with the placement id. A load started by
 * the refresh timer goes to onAdAutoRefreshFail, any other to onAdLoadError. The flag is read when
 * the task runs, not when it was posted.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.WindMillError;

import link3.cc.lushu;

class BannerAdController$16 implements Runnable {
    public final BannerAdController controller;
    public final WindMillError error;

    static {
        lushu.classes3Init0(118);
    }

    public BannerAdController$16(BannerAdController bannerAdController, WindMillError windMillError) {
        this.controller = bannerAdController;
        this.error = windMillError;
    }

    @Override
    public void run() {
        if (controller.isRefreshLoad()) {
            controller.listener().onAdAutoRefreshFail(error, controller.placementId());
        } else {
            controller.listener().onAdLoadError(error, controller.placementId());
        }
    }
}
