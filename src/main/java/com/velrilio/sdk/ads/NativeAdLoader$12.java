/*
 * Tells the app's listener that a load succeeded, passing the list of collected ads and the
 * placement id; endLoad posts it to the main thread.
 */
package com.velrilio.sdk.ads;

import java.util.List;

import link3.cc.lushu;

class NativeAdLoader$12 implements Runnable {
    public final List ads;
    public final NativeAdLoader loader;

    static {
        lushu.classes3Init0(309);
    }

    public NativeAdLoader$12(NativeAdLoader loader, List ads) {
        this.loader = loader;
        this.ads = ads;
    }

    @Override
    public void run() {
        loader.getListener().onVideoAdLoadSuccess(ads, loader.getPlacementId());
    }
}
