/*
 * Runs the controller's load steps on the looper given at construction: each message's what
 * selects EVENT_LOAD, EVENT_ITEM or EVENT_TIMEOUT, and obj carries the AdStrategyItem, which is
 * null for load and timeout.
 */
package com.velrilio.sdk.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velrilio.sdk.strategy.AdStrategyItem;

import link3.cc.lushu;

/**
 * 开屏广告控制器使用的 Handler。
 */
class SplashHandler extends Handler {
    public final SplashAdController controller;

    static {
        lushu.classes3Init0(297);
    }

    public SplashHandler(SplashAdController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        SplashAdController.invokeHandleAdEvent(controller, msg.what, (AdStrategyItem) msg.obj);
    }
}
