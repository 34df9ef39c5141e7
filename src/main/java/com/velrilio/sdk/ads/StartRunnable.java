package com.velrilio.sdk.ads;

import link3.cc.lushu;

/**
 * Runnable holding only its controller, with no other captured state.
 */
class StartRunnable implements Runnable {
    public final VideoAdController controller;

    static {
        lushu.classes3Init0(58);
    }

    public StartRunnable(VideoAdController controller) {
        this.controller = controller;
    }

    @Override
    public native void run();
}
