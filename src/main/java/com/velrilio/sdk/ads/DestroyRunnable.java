package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;

import java.util.Map;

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
    public void run() {
        for (Map.Entry<AdStrategyItem, WMAdBaseAdapter> entry : controller.adsByStrategy.entrySet()) {
            entry.getValue().destroy();
            AdConfigCache.getInstance().remove(VideoAdController.slotKey(entry.getKey()));
        }
        controller.adsByStrategy.clear();
        controller.stateMap.clear();
        controller.adInfos.clear();
    }
}
