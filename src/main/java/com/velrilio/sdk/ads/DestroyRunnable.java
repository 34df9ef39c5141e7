package com.velrilio.sdk.ads;

import link3.cc.lushu;

/**
 * Runnable holding only its controller, which it keeps reachable for as long as the runnable is
 * referenced.
 */
class DestroyRunnable implements Runnable {
    public final VideoAdController controller;

    static {
        lushu.classes3Init0(55);
    }

    public DestroyRunnable(VideoAdController controller) {
        this.controller = controller;
    }

    @Override
    public native void run();
}
