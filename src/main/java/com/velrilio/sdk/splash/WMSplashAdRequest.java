package com.velrilio.sdk.splash;

import com.velrilio.sdk.WindMillAdRequest;

/**
 * A splash request: the app's title and subtitle for the bottom layout, and whether the splash
 * stays until it is closed instead of hiding itself when its countdown ends.
 */
public class WMSplashAdRequest extends WindMillAdRequest {
    private final String appTitle;
    private final String appDesc;
    private final boolean disableAutoHideAd;

    public WMSplashAdRequest(String placementId, String appTitle, String appDesc, boolean disableAutoHideAd) {
        super(placementId);
        this.appTitle = appTitle;
        this.appDesc = appDesc;
        this.disableAutoHideAd = disableAutoHideAd;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public boolean isDisableAutoHideAd() {
        return disableAutoHideAd;
    }
}
