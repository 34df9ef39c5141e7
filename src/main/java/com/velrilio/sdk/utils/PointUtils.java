package com.velrilio.sdk.utils;

import android.os.Handler;
import android.util.Log;

import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.point.PointEntityWind;
import com.velrilio.sdk.strategy.AdStrategyItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracking points: one PointEntityWind for an event, stamped by the caller's ExtraCallback and
 * posted to the mediation server from the SDK thread.
 */
public class PointUtils {
    /**
     * Stamps a point (a PointEntityWind) before it is sent.
     */
    public interface ExtraCallback {
        void onAddExtra(Object extra);
    }

    /**
     * Sends the point of an event of the placement; item may be null for placement-wide events.
     */
    public static void sendPoint(String event, String placementId, AdStrategyItem item, ExtraCallback callback) {
        PointEntityWind point = new PointEntityWind(event, placementId, item != null ? item.getAdnId() : 0,
                item != null ? item.getAdnPlacementId() : null);
        if (callback != null) {
            callback.onAddExtra(point);
        }
        new Handler(WindMillAd.sharedAds().getTobidHandlerLooper()).post(() -> {
            try {
                JSONObject body = new JSONObject()
                        .put("category", point.getCategory())
                        .put("placement_id", orNull(point.getPlacement_id()))
                        .put("adn_id", point.getAdn_id())
                        .put("adn_placement_id", orNull(point.getAdn_placement_id()))
                        .put("load_id", orNull(point.getLoad_id()))
                        .put("options", point.getOptions() != null ? new JSONObject(point.getOptions()) : JSONObject.NULL);
                if (ServerRequest.send("/point", body) == null) {
                    Log.w("PointUtils", "point " + event + " dropped: refused");
                }
            } catch (IOException | JSONException e) {
                Log.w("PointUtils", "point " + event + " dropped: " + e);
            }
        });
    }

    /**
     * Stamps a point (a PointEntityWind) with the load id and options given as key, value, ...
     */
    public static void stamp(Object point, String loadId, String... options) {
        if (point instanceof PointEntityWind) {
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < options.length; i += 2) {
                map.put(options[i], options[i + 1]);
            }
            ((PointEntityWind) point).setLoad_id(loadId);
            ((PointEntityWind) point).setOptions(map);
        }
    }

    private static Object orNull(Object value) {
        return value != null ? value : JSONObject.NULL;
    }
}
