/*
 * Adapts AdExtraHelper.ExtraCallback to a SplashAdLoaderCallbackA: each onAddExtra call hands the
 * stored source and the passed object to SplashAdLoaderCallbackA.callBindSuccessInfo.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.utils.AdExtraHelper;

import link3.cc.lushu;

public final class SplashExtraCallbackC implements AdExtraHelper.ExtraCallback {
    public final SplashAdLoaderCallbackA source;

    static {
        lushu.classes3Init0(73);
    }

    public SplashExtraCallbackC(SplashAdLoaderCallbackA source) {
        this.source = source;
    }

    @Override
    public final void onAddExtra(Object addedObject) {
        SplashAdLoaderCallbackA.callBindSuccessInfo(source, addedObject);
    }
}
