package com.velrilio.sdk.custom;

import android.content.Context;

import java.util.Map;

/**
 * The entry of one ad network: the registry creates it by its class name and initialises it once.
 */
public abstract class WMCustomAdapterProxy {
    public abstract void initializeADN(Context context, Map<String, Object> config);

    public abstract String getNetworkSdkVersion();
}
