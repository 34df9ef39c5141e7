package com.velrilio.sdk.strategy;

import com.velrilio.sdk.WindMillAdRequest;

/**
 * Runs one placement's waterfall: GETs its strategy from the mediation server set on WindMillAd
 * and tries its items in order through the given StrategyCallback. Called on the SDK thread; all
 * callbacks come there too.
 */
public class AdStrategyLoader {

    /**
     * Starts the waterfall for the request, with loadId stamped on every item.
     */
    public static AdStrategyLoader load(WindMillAdRequest request, String loadId,
                                        AdStrategyCallbacks.StrategyCallback callback) {
        throw new UnsupportedOperationException("issue 4");
    }

    /**
     * Stops the waterfall: no callback follows.
     */
    public void cancel() {
    }
}
