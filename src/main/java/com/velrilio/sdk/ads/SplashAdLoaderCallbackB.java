/*
 * Receives the bid result for one bidding item, which startItemLoad sends along with the item's
 * slot and adapter. On success it sends a bid_result point and calls onAdapterResult, which loads
 * the adapter only if the item still belongs to the current load. On failure it sends bid_result
 * and fails the item with ERROR_NETWORK, which sets the slot idle and tells the strategy listener.
 * The bind methods fill bid points as in SplashAdLoaderCallbackA.
 */
package com.velrilio.sdk.ads;

import com.czhj.volley.VolleyError;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.point.PointEntityWind;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.strategy.BidRequest;
import com.velrilio.sdk.utils.PointUtils;

import java.util.HashMap;
import java.util.Map;

import link3.cc.lushu;

class SplashAdLoaderCallbackB implements BidRequest.RequestCallback {
    public final VideoAdController controller;
    public final AdStrategyItem adSwitch;
    public final AdSlotConfig adSlot;
    public final WMAdBaseAdapter adapter;

    static {
        lushu.classes3Init0(56);
    }

    public SplashAdLoaderCallbackB(VideoAdController controller, AdStrategyItem adSwitch, AdSlotConfig adSlot, WMAdBaseAdapter adapter) {
        this.controller = controller;
        this.adSwitch = adSwitch;
        this.adSlot = adSlot;
        this.adapter = adapter;
    }

    private void bindFailureInfo(VolleyError error, Object object) {
        if (object instanceof PointEntityWind) {
            PointEntityWind point = (PointEntityWind) object;
            // The controller's load id is read at bind time, so a point bound after a new load
            // starts carries that load's id.
            point.setLoad_id(VideoAdController.getLoadId(controller));
            Map<String, String> options = new HashMap<>();
            options.put("result", "0");
            options.put("failure_reasons", error.toString());
            point.setOptions(options);
        }
    }

    /**
     * Static access to the private bind methods for other classes; a null callback throws.
     */
    public static void callBindFailureInfo(SplashAdLoaderCallbackB callback, VolleyError error, Object object) {
        callback.bindFailureInfo(error, object);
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

    public static void callBindSuccessInfo(SplashAdLoaderCallbackB callback, Object object) {
        callback.bindSuccessInfo(object);
    }

    /**
     * The bid brought the item its price: its adapter loads.
     */
    @Override
    public void a() {
        // bid_result is handed to sendPoint before loadAdapter sends item_load for the same item.
        PointUtils.sendPoint("bid_result", adSwitch.getPlacementId(), adSwitch, new ExtraCallbackD(this));
        VideoAdController.onAdapterResult(controller, adSlot, adSwitch, adapter);
    }

    @Override
    public void a(VolleyError error) {
        PointUtils.sendPoint("bid_result", adSwitch.getPlacementId(), adSwitch, new VolleyErrorExtraCallbackB(this, error));
        // The message is "bid failed: " followed by the VolleyError's toString. reportLoadError
        // ignores it if the item's load id no longer matches.
        VideoAdController.notifyItemError(controller, new WindMillError(WindMillError.ERROR_NETWORK, "bid failed: " + error),
                adSwitch);
    }
}
