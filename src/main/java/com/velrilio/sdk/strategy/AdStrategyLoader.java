/*
 * Keeps one run's state: the parsed items in server order, the index of the item in flight and a
 * done flag. next starts one item at a time; Listener moves on after a failure and ends the run on
 * success. Both endings set done before calling back, so at most one of onStrategyReady and
 * onStrategyFail arrives, and later reports are dropped.
 */
package com.velrilio.sdk.strategy;

import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.utils.ServerRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one placement's waterfall: GETs its strategy from the mediation server set on WindMillAd
 * and tries its items in order through the given StrategyCallback. Called on the SDK thread, or on
 * the caller's for VideoAdController.b; its callbacks come on the thread that calls it or that
 * reports an item's result.
 */
public class AdStrategyLoader {
    private final String loadId;
    private final AdStrategyCallbacks.StrategyCallback callback;
    private final List<AdStrategyItem> items = new ArrayList<>();
    private final List<AdStrategyItem> failedItems = new ArrayList<>();
    private final Listener listener = new Listener();
    /**
     * Applies a reported price to the item; "12.9" is parsed as a double and cut to 12.
     */
    private final AdStrategyCallbacks.StrategyAdCallback adCallback =
            (item, price) -> item.setPrice((int) Double.parseDouble(price));
    private int index = -1;
    /**
     * It is volatile so that a write from one thread, such as cancel, is seen by a report arriving
     * on another.
     */
    private volatile boolean done;

    private AdStrategyLoader(String loadId, AdStrategyCallbacks.StrategyCallback callback) {
        this.loadId = loadId;
        this.callback = callback;
    }

    /**
     * Starts the waterfall for the request, with loadId stamped on every item.
     */
    public static AdStrategyLoader load(WindMillAdRequest request, String loadId,
                                        AdStrategyCallbacks.StrategyCallback callback) {
        AdStrategyLoader loader = new AdStrategyLoader(loadId, callback);
        String id = request.getPlacementId();
        try {
            // Blocks until the server answers; a null answer leaves items empty and ends in
            // ERROR_NO_STRATEGY below.
            String answer = ServerRequest.send("/strategy?placement_id=" + URLEncoder.encode(id, "UTF-8"), null);
            if (answer != null) {
                JSONObject json = new JSONObject(answer);
                String adType = json.optString("ad_type");
                // adnId, adnPlacementId and adapter are required, and a missing one throws
                // JSONException, while items parsed before it stay in the list that fail passes
                // on. price, bidding and expireMs default to 0, false and 0.
                JSONArray array = json.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    loader.items.add(new AdStrategyItem(id, adType, o.getInt("adnId"), o.getString("adnPlacementId"),
                            o.getString("adapter"), o.optInt("price"), o.optBoolean("bidding"), o.optLong("expireMs")));
                }
            }
        } catch (IOException | JSONException e) {
            loader.fail(new WindMillError(WindMillError.ERROR_NETWORK, "no strategy answer: " + e), "network");
            return loader;
        }
        if (loader.items.isEmpty()) {
            loader.fail(new WindMillError(WindMillError.ERROR_NO_STRATEGY, "no strategy for " + id), "no strategy");
        } else {
            loader.next();
        }
        return loader;
    }

    /**
     * Stops the waterfall: no callback follows.
     */
    public void cancel() {
        done = true;
    }

    private void fail(WindMillError error, String message) {
        done = true;
        callback.onStrategyFail(error, message, items);
    }

    private void next() {
        if (done) {
            return;
        }
        index++;
        if (index == items.size()) {
            fail(new WindMillError(WindMillError.ERROR_NO_FILL, "every item failed"), "no fill");
            return;
        }
        AdStrategyItem item = items.get(index);
        // The item is stamped and given its listener and price callback before onItemStart, since
        // the controller may load and report within that call.
        item.setLoadId(loadId);
        item.setExtraParams(callback.getExtraParams(item));
        callback.onStrategyLoadListener(item, listener);
        callback.onStrategyAdCallback(item, adCallback);
        callback.onItemStart(item);
    }

    private boolean isCurrent(AdStrategyItem item) {
        // done is checked first, so after a no-fill run, where index equals items.size(), get is
        // never reached; the == check drops reports from an earlier item.
        return !done && items.get(index) == item;
    }

    private class Listener implements AdStrategyCallbacks.StrategyLoadListener {
        @Override
        public void onItemLoaded(AdStrategyItem item) {
            if (!isCurrent(item)) {
                return;
            }
            done = true;
            callback.onItemFinish(item);
            callback.onStrategyReady(failedItems, new StrategyResult(item));
        }

        @Override
        public void onItemFailed(AdStrategyItem item, WindMillError error) {
            if (!isCurrent(item)) {
                return;
            }
            failedItems.add(item);
            callback.onItemError(item, error);
            // Starts the next item on this thread; a controller that fails an item inside
            // onItemStart re-enters next recursively.
            next();
        }
    }
}
