/*
 * Fills the point of an adapter event such as click, close, reward or play_end, and
 * reportAdapterEvent builds one for each event. onAddExtra uses only the controller: it binds the
 * load id and empty options through callBindLoadInfo, and the stored type, item and adapter leave
 * the point unchanged.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.utils.PointUtils;

import link3.cc.lushu;

class ExtraCallbackWithRequest implements PointUtils.ExtraCallback {

    public final VideoAdController controller;
    public final WMAdBaseAdapter adapter;
    public final String loadType;
    public final AdStrategyItem adSwitch;

    static {
        lushu.classes3Init0(202);
    }

    public ExtraCallbackWithRequest(VideoAdController controller, String type, AdStrategyItem adSwitch, WMAdBaseAdapter adapter) {
        this.controller = controller;
        this.loadType = type;
        this.adapter = adapter;
        this.adSwitch = adSwitch;
    }

    @Override
    public void onAddExtra(Object extra) {
        VideoAdController.callBindLoadInfo(controller, extra);
    }
}
