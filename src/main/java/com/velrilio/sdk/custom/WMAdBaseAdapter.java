package com.velrilio.sdk.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.velrilio.sdk.ads.AdnRegistry;
import com.velrilio.sdk.base.WMAdConnector;
import com.velrilio.sdk.base.WMAdNativeConnector;
import com.velrilio.sdk.strategy.AdStrategyItem;

import java.util.Map;

/**
 * One ad of one network for one strategy item. A controller creates it with create(), hands it
 * its connector, loads it, and shows it once ready; the adapter reports through the connector.
 */
public abstract class WMAdBaseAdapter {
    private WMAdConnector connector;
    private WMAdNativeConnector nativeConnector;
    private AdStrategyItem item;

    /**
     * The adapter of the class that the item names, or null when the item's network is not
     * registered and enabled in AdnRegistry or the class can't be created.
     */
    public static WMAdBaseAdapter create(AdStrategyItem item) {
        if (!Boolean.TRUE.equals(AdnRegistry.adnEnabledMap.get(item.getAdnId()))) {
            return null;
        }
        try {
            return (WMAdBaseAdapter) Class.forName(item.getAdapterClass()).getDeclaredConstructor().newInstance();
        } catch (Exception | LinkageError e) {
            Log.w("WMAdBaseAdapter", "no adapter " + item.getAdapterClass() + ": " + e);
            return null;
        }
    }

    public void setConnector(WMAdConnector connector, AdStrategyItem item) {
        this.connector = connector;
        this.item = item;
    }

    public void setNativeConnector(WMAdNativeConnector nativeConnector, AdStrategyItem item) {
        this.nativeConnector = nativeConnector;
        this.item = item;
    }

    public WMAdConnector getConnector() {
        return connector;
    }

    public WMAdNativeConnector getNativeConnector() {
        return nativeConnector;
    }

    public AdStrategyItem getItem() {
        return item;
    }

    /**
     * Loads the item's ad; params are the controller's extra parameters for it.
     */
    public abstract void loadAd(Context context, Map<String, String> params);

    /**
     * Shows the loaded ad: a video in the activity, a splash in the container.
     */
    public abstract void showAd(Activity activity, ViewGroup container, Map<String, String> options);

    /**
     * The view of a loaded banner or splash ad, else null.
     */
    public abstract View getAdView();

    public abstract boolean isReady();

    public abstract void destroy();
}
