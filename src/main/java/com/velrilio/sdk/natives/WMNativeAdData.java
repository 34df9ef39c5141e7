package com.velrilio.sdk.natives;

import android.view.View;

/**
 * One ad for NativeAdLoader that a network loaded: its texts and the view the app places.
 */
public class WMNativeAdData {
    private final String title;
    private final String description;
    private final View adView;

    public WMNativeAdData(String title, String description, View adView) {
        this.title = title;
        this.description = description;
        this.adView = adView;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public View getAdView() {
        return adView;
    }
}
