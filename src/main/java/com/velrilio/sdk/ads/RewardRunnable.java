package com.velrilio.sdk.ads;

import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.reward.WMRewardInfo;

import java.util.List;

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
    public void run() {
        // The shown ad is the load's winner, the last of the ready ads' infos.
        List<AdInfo> infos = controller.getAdInfos();
        VideoAdController.getPlayListener(controller).onVideoAdReward(infos.isEmpty() ? null
                : infos.get(infos.size() - 1), info);
    }
}
