/*
 * Carries the outcome of a splash load to the main thread. A ready winner becomes a
 * SplashReadyTask that lets the controller confirm the load is still current, and a failure
 * becomes a SplashFailTask for the app's listener.
 */
package com.velrilio.sdk.ads;

import android.os.Handler;
import android.os.Looper;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;

import link3.cc.lushu;

class SplashAdapterListenerImpl implements SplashAdController.SplashAdapterListener {
    public final SplashAdController controller;

    static {
        lushu.classes3Init0(144);
    }

    public SplashAdapterListenerImpl(SplashAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdReady(WMAdBaseAdapter adapter, AdStrategyItem item) {
        // A new main-looper Handler, not the controller's mainHandler, so destroy() cannot remove
        // this task; onAdapterReady's loadId check discards it instead.
        new Handler(Looper.getMainLooper()).post(new SplashReadyTask(this, adapter, item));
    }

    @Override
    public void onLoadFailed(WindMillError error) {
        // On mainHandler, so destroy() or hide() can drop the failure before it runs.
        controller.mainHandler.post(new SplashFailTask(controller, error, error.getMessage()));
    }
}
