/*
 * Links a show request to the controller. a(Activity, options) builds this callback, and
 * a(AdapterCallback) calls one of its methods on the SDK handler thread. A ready adapter leads to
 * AdapterResultRunnable on the main looper, and an error goes to the play listener as
 * ErrorRunnable.
 */
package com.velrilio.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;

import java.util.HashMap;

import link3.cc.lushu;

class ShowAdCallback implements VideoAdController.AdapterCallback {
    public final VideoAdController controller;
    public final HashMap params;
    public final Activity activity;

    static {
        lushu.classes3Init0(207);
    }

    public ShowAdCallback(VideoAdController controller, HashMap params, Activity activity) {
        this.controller = controller;
        this.params = params;
        this.activity = activity;
    }

    @Override
    public void a(WMAdBaseAdapter adapter, AdStrategyItem item) {
        // This posts straight to the main looper instead of going through controller.post, so
        // showAd still runs while the app's callbacks are paused.
        new Handler(Looper.getMainLooper()).post(new AdapterResultRunnable(this, adapter, item));
    }

    @Override
    public void a(WindMillError error) {
        controller.post(new ErrorRunnable(controller, error));
    }
}
