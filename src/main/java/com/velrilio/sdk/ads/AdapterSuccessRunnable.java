/*
 * Tells the app's play listener that an ad began playing. adapterDidStartPlayingAd builds it with
 * flag false and passes it to the controller's post, so it reaches the main thread or waits in
 * held while callbacks are paused.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.strategy.AdStrategyItem;

import link3.cc.lushu;

class AdapterSuccessRunnable implements Runnable {
    public final VideoAdController controller;
    public final WMAdBaseAdapter adapter;
    public final AdStrategyItem item;
    public final boolean flag;

    static {
        lushu.classes3Init0(242);
    }

    public AdapterSuccessRunnable(VideoAdController controller, WMAdBaseAdapter adapter, AdStrategyItem item, boolean flag) {
        this.controller = controller;
        this.adapter = adapter;
        this.item = item;
        this.flag = flag;
    }

    @Override
    public void run() {
        // A new AdInfo is built from the item on each run, and flag is passed on as the listener's
        // isTemplate argument.
        VideoAdController.getPlayListener(controller).onVideoAdPlayStart(new AdInfo(item), flag);
    }
}
