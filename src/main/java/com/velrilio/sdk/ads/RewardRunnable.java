package com.velrilio.sdk.ads;

import com.velrilio.sdk.reward.WMRewardInfo;

import link3.cc.lushu;

/**
 * Runnable carrying one WMRewardInfo for a controller; both references are fixed when it is built.
 */
class RewardRunnable implements Runnable {
    public final VideoAdController controller;
    public final WMRewardInfo info;

    static {
        lushu.classes3Init0(205);
    }

    public RewardRunnable(VideoAdController controller, WMRewardInfo info) {
        this.controller = controller;
        this.info = info;
    }

    @Override
    public native void run();
}
