/*
 * Runnable that carries an adapter, its strategy item and a boolean flag for NativeAdLoader; run
 * is declared native, so it runs outside Java through JNI.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;

import link3.cc.lushu;

class NativeAdLoader$7 implements Runnable {
    public final WMAdBaseAdapter adapter;
    public final AdStrategyItem item;
    public final boolean flag;
    public final NativeAdLoader loader;

    static {
        lushu.classes3Init0(252);
    }

    public NativeAdLoader$7(NativeAdLoader loader, WMAdBaseAdapter adapter, AdStrategyItem item, boolean flag) {
        this.loader = loader;
        this.adapter = adapter;
        this.item = item;
        this.flag = flag;
    }

    @Override
    public native void run();
}
