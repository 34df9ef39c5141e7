package com.velrilio.sdk.splash;

/**
 * A splash ad that lives on in a small window after the splash closes; null where the network
 * offers none.
 */
public interface IWMSplashEyeAd {
    void destroy();
}
