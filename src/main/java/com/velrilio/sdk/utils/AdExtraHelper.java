package com.velrilio.sdk.utils;

/**
 * Holds the name ExtraCallback under which the splash and bid helpers stamp points.
 */
public final class AdExtraHelper {
    private AdExtraHelper() {
    }

    public interface ExtraCallback extends PointUtils.ExtraCallback {
    }
}
