/*
 * Adapts AdExtraHelper.ExtraCallback to a SplashAdLoaderCallbackB: each onAddExtra call hands the
 * stored source and the passed object to SplashAdLoaderCallbackB.callBindSuccessInfo.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.utils.AdExtraHelper;

import link3.cc.lushu;

public final class ExtraCallbackD implements AdExtraHelper.ExtraCallback {
    public final SplashAdLoaderCallbackB source;

    static {
        lushu.classes3Init0(64);
    }

    public ExtraCallbackD(SplashAdLoaderCallbackB source) {
        this.source = source;
    }

    @Override
    public final void onAddExtra(Object addedObject) {
        SplashAdLoaderCallbackB.callBindSuccessInfo(source, addedObject);
    }
}
