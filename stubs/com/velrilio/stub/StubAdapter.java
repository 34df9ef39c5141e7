// Stands in for an ad network (an ad service outside this project): its ad for all four ad kinds.
package com.velrilio.stub;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrilio.sdk.ads.AdnRegistry;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.strategy.AdStrategyItem;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Loads only the placements its network's StubAdnProxy serves; its ad is a plain view with "AD".
 * Every answer is posted to the looper of the thread that called loadAd. click(), finish(),
 * reward(), skip() and close() play the shown ad's events.
 */
public class StubAdapter extends WMAdBaseAdapter {
    private static volatile StubAdapter last;
    private Handler handler;
    private View view;
    private volatile boolean loaded;
    private volatile boolean shown;
    private volatile boolean destroyed;

    /**
     * The last adapter whose load succeeded.
     */
    public static StubAdapter last() {
        return last;
    }

    @Override
    public void loadAd(Context context, Map<String, String> params) {
        AdStrategyItem item = getItem();
        StubAdnProxy proxy = (StubAdnProxy) AdnRegistry.adapterMap.get(item.getAdnId());
        String id = item.getAdnPlacementId();
        handler = new Handler(Looper.myLooper());
        handler.post(() -> {
            if (!proxy.serves(id)) {
                WMAdapterError error = new WMAdapterError(404, "no ad for " + id);
                if (getNativeConnector() != null) {
                    getNativeConnector().adapterDidFailToLoadAd(this, item, error);
                } else {
                    getConnector().adapterDidFailToLoadAd(this, item, error);
                }
            } else if (!proxy.isSilent(id)) {
                TextView text = new TextView(context);
                text.setText("AD");
                text.setTextColor(Color.WHITE);
                text.setBackgroundColor(0xFF3F51B5);
                text.setGravity(Gravity.CENTER);
                view = text;
                loaded = true;
                last = this;
                if (getNativeConnector() != null) {
                    List<WMNativeAdData> ads = Collections.singletonList(new WMNativeAdData("AD", "stand-in ad", view));
                    getNativeConnector().adapterDidLoadNativeAdSuccessAd(this, item, ads);
                    getNativeConnector().adapterDidLoadNativeAdReady(this, item, ads);
                } else {
                    getConnector().adapterDidLoadAdSuccessAd(this, item);
                    getConnector().adapterDidLoadAdReady(this, item);
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity, ViewGroup container, Map<String, String> options) {
        AdStrategyItem item = getItem();
        if (!isReady()) {
            WMAdapterError error = new WMAdapterError(400, "not ready");
            handler.post(() -> {
                if (getNativeConnector() != null) {
                    getNativeConnector().adapterDidFailToPlayingAd(this, item, error);
                } else {
                    getConnector().adapterDidFailToPlayingAd(this, item, error);
                }
            });
            return;
        }
        shown = true;
        if (container != null) {
            container.addView(view);
        }
        handler.post(() -> {
            if (getNativeConnector() != null) {
                getNativeConnector().adapterDidStartPlayingAd(this, item, item.getAdnPlacementId());
            } else {
                getConnector().adapterDidStartPlayingAd(this, item);
            }
        });
    }

    public void click() {
        AdStrategyItem item = getItem();
        handler.post(() -> {
            if (getNativeConnector() != null) {
                getNativeConnector().adapterDidAdClick(this, item, item.getAdnPlacementId());
            } else {
                getConnector().adapterDidAdClick(this, item);
            }
        });
    }

    public void finish() {
        handler.post(() -> getConnector().adapterDidPlayEndAd(this, getItem()));
    }

    public void reward() {
        handler.post(() -> getConnector().adapterDidRewardAd(this, getItem(), true));
    }

    public void skip() {
        handler.post(() -> getConnector().adapterDidSkipAd(this, getItem()));
    }

    /**
     * Removes the view from its parent and reports the close (a native ad has no close event).
     */
    public void close() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (getConnector() != null) {
            handler.post(() -> getConnector().adapterDidCloseAd(this, getItem()));
        }
    }

    @Override
    public View getAdView() {
        return view;
    }

    @Override
    public boolean isReady() {
        return loaded && !shown && !destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
