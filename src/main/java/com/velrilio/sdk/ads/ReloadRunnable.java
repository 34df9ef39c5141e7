/*
 * Runnable over one controller; run is a native method, and the class initializes itself through
 * lushu.classes3Init0.
 */
package com.velrilio.sdk.ads;

import link3.cc.lushu;

class ReloadRunnable implements Runnable {
    public final VideoAdController controller;

    static {
        lushu.classes3Init0(57);
    }

    public ReloadRunnable(VideoAdController controller) {
        this.controller = controller;
    }

    @Override
    public native void run();
}
