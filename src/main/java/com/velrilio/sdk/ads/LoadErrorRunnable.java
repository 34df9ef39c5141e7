package com.velrilio.sdk.ads;

import com.velrilio.sdk.WindMillError;

import link3.cc.lushu;

/**
 * Runnable carrying a WindMillError for a controller; the error is captured when it is built.
 */
class LoadErrorRunnable implements Runnable {
    public final VideoAdController controller;
    public final WindMillError error;

    static {
        lushu.classes3Init0(61);
    }

    public LoadErrorRunnable(VideoAdController controller, WindMillError error) {
        this.controller = controller;
        this.error = error;
    }

    @Override
    public void run() {
        VideoAdController.getLoadListener(controller).onVideoAdLoadFail(error, VideoAdController.getRequestId(controller));
    }
}
