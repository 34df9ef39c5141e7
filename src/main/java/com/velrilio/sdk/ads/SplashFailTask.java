/*
 * Posted on the main thread after a failed load or a failed play, it calls the app's
 * onSplashAdFailToLoad with the stored error and the controller's placement id, read when the task
 * runs.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.WindMillError;

import link3.cc.lushu;

class SplashFailTask implements Runnable {
    public final SplashAdController controller;
    public final WindMillError error;
    public final String message;

    static {
        lushu.classes3Init0(293);
    }

    public SplashFailTask(SplashAdController controller, WindMillError error, String message) {
        this.controller = controller;
        this.error = error;
        this.message = message;
    }

    @Override
    public void run() {
        SplashAdController.getListener(controller).onSplashAdFailToLoad(error,
                SplashAdController.getPlacementId(controller));
    }
}
