/*
 * Adapts AdExtraHelper.ExtraCallback to a VideoAdController: each onAddExtra call hands the stored
 * controller and the passed object to VideoAdController.callBindBidInfo.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.utils.AdExtraHelper;

import link3.cc.lushu;

public final class BidInfoExtraCallback implements AdExtraHelper.ExtraCallback {
    public final VideoAdController source;

    static {
        lushu.classes3Init0(74);
    }

    public BidInfoExtraCallback(VideoAdController source) {
        this.source = source;
    }

    @Override
    public final void onAddExtra(Object addedObject) {
        VideoAdController.callBindBidInfo(source, addedObject);
    }
}
