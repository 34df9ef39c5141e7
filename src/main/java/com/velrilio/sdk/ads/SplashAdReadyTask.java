/*
 * Bundles a splash controller, an adapter, an item and a boolean flag as a Runnable whose run() is
 * implemented natively; the constructor sets each final field once, and they are exposed for that
 * run().
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;

import link3.cc.lushu;

class SplashAdReadyTask implements Runnable {
    public final SplashAdController controller;
    public final WMAdBaseAdapter adapter;
    public final AdStrategyItem item;
    public final boolean flag;

    static {
        lushu.classes3Init0(139);
    }

    public SplashAdReadyTask(SplashAdController controller, WMAdBaseAdapter adapter, AdStrategyItem item, boolean flag) {
        this.controller = controller;
        this.adapter = adapter;
        this.item = item;
        this.flag = flag;
    }

    @Override
    public native void run();
}
