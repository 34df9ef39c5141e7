package com.velrilio.sdk.strategy;

/**
 * The end of a waterfall that succeeded: the item whose ad is ready.
 */
public class StrategyResult {
    private final AdStrategyItem winner;

    public StrategyResult(AdStrategyItem winner) {
        this.winner = winner;
    }

    public AdStrategyItem getWinner() {
        return winner;
    }
}
