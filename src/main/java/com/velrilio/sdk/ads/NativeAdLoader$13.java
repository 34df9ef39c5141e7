/*
 * Tells the app's listener that a load failed, passing the error and the placement id; onLoadError
 * hands it to endLoad, which delivers it on the main thread.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.WindMillError;

import link3.cc.lushu;

class NativeAdLoader$13 implements Runnable {
    public final WindMillError error;
    public final NativeAdLoader loader;

    static {
        lushu.classes3Init0(312);
    }

    public NativeAdLoader$13(NativeAdLoader loader, WindMillError error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public void run() {
        loader.getListener().onVideoAdLoadFail(error, loader.getPlacementId());
    }
}
