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
    /** The id of the load at the moment of the error, before a later load changes it. */
    public final String requestId;

    static {
        lushu.classes3Init0(201);
    }

    public ErrorRunnable(VideoAdController controller, WindMillError error) {
        this.controller = controller;
        this.error = error;
        this.requestId = VideoAdController.getRequestId(controller);
    }

    @Override
    public void run() {
        VideoAdController.getPlayListener(controller).onVideoAdPlayError(error, requestId);
    }
}
