/*
 * Pairs a SplashAdLoaderCallbackB with a VolleyError so that, when a point asks for extras,
 * callBindFailureInfo receives the source, the error and the object being filled.
 */
package com.velrilio.sdk.ads;

import com.czhj.volley.VolleyError;
import com.velrilio.sdk.utils.AdExtraHelper;

import link3.cc.lushu;

public final class VolleyErrorExtraCallbackB implements AdExtraHelper.ExtraCallback {
    public final SplashAdLoaderCallbackB source;
    public final VolleyError error;

    static {
        lushu.classes3Init0(76);
    }

    public VolleyErrorExtraCallbackB(SplashAdLoaderCallbackB source, VolleyError error) {
        this.source = source;
        this.error = error;
    }

    @Override
    public final void onAddExtra(Object addedObject) {
        SplashAdLoaderCallbackB.callBindFailureInfo(source, error, addedObject);
    }
}
