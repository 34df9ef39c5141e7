package com.velrilio.sdk.ads;

import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.reward.WMRewardInfo;

import link3.cc.lushu;

/**
 * Runnable carrying one WMRewardInfo and its ad's AdInfo for a controller; all fixed when built.
 */
class RewardRunnable implements Runnable {
    public final VideoAdController controller;
    public final AdInfo adInfo;
    public final WMRewardInfo info;

    static {
        lushu.classes3Init0(205);
    }

    public RewardRunnable(VideoAdController controller, AdInfo adInfo, WMRewardInfo info) {
        this.controller = controller;
        this.adInfo = adInfo;
        this.info = info;
    }

    @Override
    public void run() {
        VideoAdController.getPlayListener(controller).onVideoAdReward(adInfo, info);
    }
}
