/*
 * Pairs a SplashAdLoaderCallbackA with a VolleyError so that, when a point asks for extras,
 * callBindFailureInfo receives the source, the error and the object being filled.
 */
package com.velrilio.sdk.ads;

import com.czhj.volley.VolleyError;
import com.velrilio.sdk.utils.AdExtraHelper;

import link3.cc.lushu;

public final class VolleyErrorExtraCallbackA implements AdExtraHelper.ExtraCallback {
    public final SplashAdLoaderCallbackA source;
    public final VolleyError error;

    static {
        lushu.classes3Init0(78);
    }

    public VolleyErrorExtraCallbackA(SplashAdLoaderCallbackA source, VolleyError error) {
        this.source = source;
        this.error = error;
    }

    @Override
    public final void onAddExtra(Object addedObject) {
        SplashAdLoaderCallbackA.callBindFailureInfo(source, error, addedObject);
    }
}
