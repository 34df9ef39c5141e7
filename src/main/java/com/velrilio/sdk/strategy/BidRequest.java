package com.velrilio.sdk.strategy;

import android.os.Handler;

import com.czhj.volley.VolleyError;
import com.velrilio.sdk.WindMillAd;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks the mediation server for the price of a bidding item.
 */
public class BidRequest {
    private static final int TIMEOUT_MS = 5000;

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
                HttpURLConnection conn = (HttpURLConnection) new URL(
                        WindMillAd.sharedAds().getServerUrl() + "/bid").openConnection();
                conn.setConnectTimeout(TIMEOUT_MS);
                conn.setReadTimeout(TIMEOUT_MS);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    callback.a(new VolleyError("bid answered " + conn.getResponseCode()));
                    return;
                }
                try (BufferedReader in = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder sb = new StringBuilder();
                    for (String line; (line = in.readLine()) != null; ) {
                        sb.append(line);
                    }
                    price = new JSONObject(sb.toString()).getInt("price");
                }
            } catch (IOException | JSONException e) {
                callback.a(new VolleyError("bid failed", e));
                return;
            }
            item.setPrice(price);
            callback.a();
        });
    }
}
