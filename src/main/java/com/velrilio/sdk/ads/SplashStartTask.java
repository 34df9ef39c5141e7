/*
 * On the main thread, marks the splash presented and tells the app, then starts the auto-hide
 * countdown.
 */
package com.velrilio.sdk.ads;

import link3.cc.lushu;

class SplashStartTask implements Runnable {
    public final SplashAdController controller;

    static {
        lushu.classes3Init0(296);
    }

    public SplashStartTask(SplashAdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        SplashAdController.invokePresentSplash(controller);
        SplashAdController.invokeStartHideCountdown(controller);
    }
}
