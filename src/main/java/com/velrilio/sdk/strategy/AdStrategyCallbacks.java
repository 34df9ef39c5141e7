package com.velrilio.sdk.strategy;

import com.velrilio.sdk.WindMillError;

import java.util.List;
import java.util.Map;

/**
 * The interfaces between the strategy loader and a controller.
 */
public final class AdStrategyCallbacks {
    private AdStrategyCallbacks() {
    }

    /**
     * What a controller hears from AdStrategyLoader, on the SDK thread.
     */
    public interface StrategyCallback {
        /**
         * The waterfall ended with a ready ad; failedList holds the items that failed before it.
         */
        void onStrategyReady(List<AdStrategyItem> failedList, StrategyResult result);

        /**
         * The waterfall ended without an ad; items are the ones it tried.
         */
        void onStrategyFail(WindMillError error, String message, List<AdStrategyItem> items);

        /**
         * The controller creates the item's adapter and loads it.
         */
        void onItemStart(AdStrategyItem item);

        void onItemFinish(AdStrategyItem item);

        void onItemError(AdStrategyItem item, WindMillError error);

        /**
         * The controller's parameters for the item's load; the loader stamps them on the item.
         */
        Map<String, String> getExtraParams(AdStrategyItem item);

        void onStrategyAdCallback(AdStrategyItem item, StrategyAdCallback callback);

        void onStrategyLoadListener(AdStrategyItem item, StrategyLoadListener listener);
    }

    /**
     * Handed to the controller for each item: the controller tells it how the item's load ended,
     * and the loader moves the waterfall on.
     */
    public interface StrategyLoadListener {
        void onItemLoaded(AdStrategyItem item);

        void onItemFailed(AdStrategyItem item, WindMillError error);
    }

    /**
     * Handed to the controller for each item: the controller passes on the price that an adapter
     * or a bid brought, and the loader puts it on the item.
     */
    public interface StrategyAdCallback {
        void onBidPrice(AdStrategyItem item, String price);
    }
}
