package com.velrilio.sdk.utils;

/**
 * Holds the name ExtraCallback under which the banner and NativeAdLoader helpers stamp points.
 */
public final class ExtraUtils {
    private ExtraUtils() {
    }

    public interface ExtraCallback extends PointUtils.ExtraCallback {
    }
}
