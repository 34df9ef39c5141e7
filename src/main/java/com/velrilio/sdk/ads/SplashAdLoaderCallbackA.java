/*
 * Receives a bid request's result for one strategy item; a() and a(VolleyError) are native. The
 * private bind methods, reached through the static callBind wrappers, fill a PointEntityWind with
 * the controller's current load id and a new options map. On success the map holds result "1". On
 * failure it holds result "0" plus the VolleyError's toString as failure_reasons. Objects of any
 * other type are left unchanged.
 */
package com.velrilio.sdk.ads;

import com.czhj.volley.VolleyError;
import com.velrilio.sdk.point.PointEntityWind;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.strategy.BidRequest;

import java.util.HashMap;
import java.util.Map;

import link3.cc.lushu;

class SplashAdLoaderCallbackA implements BidRequest.RequestCallback {
    public final VideoAdController controller;
    public final AdStrategyItem adSwitch;

    static {
        lushu.classes3Init0(196);
    }

    public SplashAdLoaderCallbackA(VideoAdController controller, AdStrategyItem adSwitch) {
        this.controller = controller;
        this.adSwitch = adSwitch;
    }

    private void bindFailureInfo(VolleyError error, Object object) {
        if (object instanceof PointEntityWind) {
            PointEntityWind point = (PointEntityWind) object;
            // The load id is read when the point is bound, not when this callback was built. If a
            // newer load began in between, the point carries the newer id, or an empty one after a
            // failure.
            point.setLoad_id(VideoAdController.getLoadId(controller));
            Map<String, String> options = new HashMap<>();
            options.put("result", "0");
            options.put("failure_reasons", error.toString());
            point.setOptions(options);
        }
    }

    /**
     * The static wrappers let other code reach the private bind methods. Each forwards its
     * arguments unchanged, and a null callback throws.
     */
    public static void callBindSuccessInfo(SplashAdLoaderCallbackA callback, Object object) {
        callback.bindSuccessInfo(object);
    }

    private void bindSuccessInfo(Object object) {
        if (object instanceof PointEntityWind) {
            PointEntityWind point = (PointEntityWind) object;
            point.setLoad_id(VideoAdController.getLoadId(controller));
            Map<String, String> options = new HashMap<>();
            options.put("result", "1");
            point.setOptions(options);
        }
    }

    public static void callBindFailureInfo(SplashAdLoaderCallbackA callback, VolleyError error, Object object) {
        callback.bindFailureInfo(error, object);
    }

    @Override
    public native void a();

    @Override
    public native void a(VolleyError error);
}
