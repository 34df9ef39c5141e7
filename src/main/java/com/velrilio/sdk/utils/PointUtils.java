package com.velrilio.sdk.utils;

import com.velrilio.sdk.strategy.AdStrategyItem;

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
        throw new UnsupportedOperationException("issue 4");
    }
}
