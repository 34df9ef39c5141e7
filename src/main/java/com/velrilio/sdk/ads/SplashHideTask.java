/*
 * Calls the controller's hide() when run; it is posted for the auto-hide countdown and on close or
 * skip, and hide() ignores repeats.
 */
package com.velrilio.sdk.ads;

import link3.cc.lushu;

class SplashHideTask implements Runnable {
    public final SplashAdController controller;

    static {
        lushu.classes3Init0(287);
    }

    public SplashHideTask(SplashAdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        SplashAdController.invokeHide(controller);
    }
}
