package com.velrilio.sdk.ads;

import link3.cc.lushu;

/**
 * Runnable carrying one boolean for its controller, captured when it is built.
 */
class SetPausedRunnable implements Runnable {
    public final VideoAdController controller;
    public final boolean flag;

    static {
        lushu.classes3Init0(54);
    }

    public SetPausedRunnable(VideoAdController controller, boolean flag) {
        this.controller = controller;
        this.flag = flag;
    }

    @Override
    public native void run();
}
