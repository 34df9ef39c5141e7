/*
 * Runnable over one controller; run is a native method, and the class initializes itself through
 * lushu.classes3Init0.
 */
package com.velrilio.sdk.ads;

import link3.cc.lushu;

class RetryRunnable implements Runnable {
    public final VideoAdController controller;

    static {
        lushu.classes3Init0(220);
    }

    public RetryRunnable(VideoAdController controller) {
        this.controller = controller;
    }

    @Override
    public native void run();
}
