package com.velrilio.sdk.ads;

import com.velrilio.sdk.WindMillError;

import link3.cc.lushu;

/**
 * Runnable carrying a WindMillError for a controller, fixed at construction like
 * LoadErrorRunnable.
 */
class ErrorRunnable implements Runnable {
    public final VideoAdController controller;
    public final WindMillError error;

    static {
        lushu.classes3Init0(201);
    }

    public ErrorRunnable(VideoAdController controller, WindMillError error) {
        this.controller = controller;
        this.error = error;
    }

    @Override
    public void run() {
        VideoAdController.getPlayListener(controller).onVideoAdPlayError(error, VideoAdController.getRequestId(controller));
    }
}
