/*
 * Runs on the main thread and passes the winner's adapter and item to the controller's
 * onAdapterReady, which tells the app of success only if the item's load id still matches.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;

import link3.cc.lushu;

class SplashReadyTask implements Runnable {
    public final SplashAdapterListenerImpl listener;
    public final WMAdBaseAdapter adapter;
    public final AdStrategyItem item;

    static {
        lushu.classes3Init0(286);
    }

    public SplashReadyTask(SplashAdapterListenerImpl listener, WMAdBaseAdapter adapter, AdStrategyItem item) {
        this.listener = listener;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void run() {
        listener.controller.onAdapterReady(adapter, item);
    }
}
