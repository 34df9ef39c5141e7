package com.velrilio.sdk.strategy;

import android.os.Handler;

import com.czhj.volley.VolleyError;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.utils.ServerRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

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
        new Handler(WindMillAd.sharedAds().getTobidHandlerLooper()).post(() -> {
            int price;
            try {
                JSONObject body = new JSONObject()
                        .put("placement_id", item.getPlacementId())
                        .put("adn_id", item.getAdnId())
                        .put("adn_placement_id", item.getAdnPlacementId());
                String answer = ServerRequest.send("/bid", body);
                if (answer == null) {
                    callback.a(new VolleyError("bid refused"));
                    return;
                }
                price = new JSONObject(answer).getInt("price");
            } catch (IOException | JSONException e) {
                callback.a(new VolleyError("bid failed", e));
                return;
            }
            item.setPrice(price);
            callback.a();
        });
    }
}
