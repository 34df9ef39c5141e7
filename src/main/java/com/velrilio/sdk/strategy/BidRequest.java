package com.velrilio.sdk.strategy;

import com.czhj.volley.VolleyError;

/**
 * Asks the mediation server for the price of a bidding item.
 */
public class BidRequest {

    /**
     * a() when the answer brings a price (then on the item), a(VolleyError) on an error answer or
     * none; both on the SDK thread.
     */
    public interface RequestCallback {
        void a();

        void a(VolleyError error);
    }

    /**
     * POSTs the item's bid from the SDK thread.
     */
    public static void send(AdStrategyItem item, RequestCallback callback) {
        throw new UnsupportedOperationException("issue 4");
    }
}
