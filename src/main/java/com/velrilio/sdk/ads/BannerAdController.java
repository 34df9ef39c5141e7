package com.velrilio.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdConnector;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.strategy.AdStrategyCallbacks;
import com.velrilio.sdk.strategy.AdStrategyItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import link3.cc.lushu;

/**
 * Receives adapter callbacks through WMAdConnector and reports outcomes to the app's
 * BannerAdListener.
 */
public class BannerAdController extends AdControllerBase implements WMAdConnector {
    private Activity activity;
    private BannerAdListener listener;
    private BannerVisibilityCallback visibilityCallback;
    private WindMillAdRequest request;
    private Handler handler;
    private String placementId;
    /**
     * timeout is final and fixed at 3000 for every instance. refreshInterval starts at 15000 but
     * can change.
     */
    private final int timeout = 3000;
    private long refreshInterval = 15000;
    private String requestId = "";
    private boolean refreshing = false;
    private long lastShowTime = -1;
    private String logTag = "----WMBannerAdController";
    /**
     * The reference is static and weak. All controllers share it, it does not keep the executor
     * alive, and it may read null once the executor is collected.
     */
    private static WeakReference<ExecutorService> executorRef;
    private AdStrategyCallbacks.StrategyLoadListener strategyCallback;
    private AdStrategyCallbacks.StrategyAdCallback adCallback;

    static {
        lushu.classes3Init0(80);
    }

    /**
     * The error and load-success callbacks carry placementId so the app can tell which placement
     * an event belongs to.
     */
    public interface BannerAdListener {
        void onAdAutoRefreshFail(WindMillError error, String placementId);

        void onAdAutoRefreshed(AdInfo adInfo, View view);

        void onAdClicked(AdInfo adInfo);

        void onAdClosed(AdInfo adInfo);

        void onAdLoadError(WindMillError error, String placementId);

        void onAdLoadSuccess(View view, String placementId);

        void onAdShown(AdInfo adInfo);
    }

    /**
     * Supplied by the host alongside the listener. It may be null if the caller passes null.
     */
    public interface BannerVisibilityCallback {
        void checkVisibleStart();

        boolean isCanRefresh();
    }

    public BannerAdController(Activity activity, WindMillAdRequest windMillAdRequest, BannerAdListener bannerAdListener, BannerVisibilityCallback bannerVisibilityCallback) {
        // These collections are inherited from AdControllerBase and created here, so every
        // controller starts with its own empty list and maps.
        this.adInfos = new ArrayList<>();
        this.adsByStrategy = new HashMap<>();
        this.stateMap = new HashMap<>();
        this.activity = activity;
        this.listener = bannerAdListener;
        this.visibilityCallback = bannerVisibilityCallback;
        this.request = windMillAdRequest;
        // The request must be non-null, or the constructor throws. placementId is copied once, so
        // later changes to the request are not seen here.
        this.placementId = windMillAdRequest.getPlacementId();
        // If the shared looper cannot be obtained, the exception is dropped and handler stays
        // null. Code that posts to it has to allow for that.
        try {
            // Messages are handled on the looper from WindMillAd.sharedAds(), not on the thread
            // that built the controller.
            this.handler = new Handler(WindMillAd.sharedAds().getTobidHandlerLooper()) {

                static {
                    lushu.classes3Init0(29);
                }

                @Override
                public native void handleMessage(Message message);
            };
        } catch (Exception e) {
        }
    }

    public native Map<String, String> a(AdStrategyItem strategy);

    @Override
    public native boolean isAutoRefresh();

    private native void f(AdStrategyItem strategy);

    @Override
    public native void adapterDidAdClick(WMAdBaseAdapter adapter, AdStrategyItem strategy);

    @Override
    public native void adapterDidCloseAd(WMAdBaseAdapter adapter, AdStrategyItem strategy);

    @Override
    public native void adapterDidFailToLoadAd(WMAdBaseAdapter adapter, AdStrategyItem strategy, WMAdapterError adapterError);

    @Override
    public native void adapterDidFailToPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem strategy, WMAdapterError adapterError);

    @Override
    public native void adapterDidLoadAdReady(WMAdBaseAdapter adapter, AdStrategyItem strategy);

    @Override
    public native void adapterDidLoadAdSuccessAd(WMAdBaseAdapter adapter, AdStrategyItem strategy);

    @Override
    public native void adapterDidLoadBiddingPriceSuccess(WMAdBaseAdapter adapter, AdStrategyItem strategy, String price);

    @Override
    public native void adapterDidPlayEndAd(WMAdBaseAdapter adapter, AdStrategyItem strategy);

    @Override
    public native void adapterDidRewardAd(WMAdBaseAdapter adapter, AdStrategyItem strategy, boolean rewarded);

    @Override
    public native void adapterDidSkipAd(WMAdBaseAdapter adapter, AdStrategyItem strategy);

    @Override
    public native void adapterDidStartPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem strategy);

    @Override
    public native void onAdapterError(AdStrategyItem strategy, WMAdapterError adapterError);

    @Override
    public native void onLoadStep(int index, AdStrategyItem strategy);

    private native void g(AdStrategyItem strategy);

    private native void a(WindMillError error, AdStrategyItem strategy);

    private native void a(WindMillError error);

    private native void b(int index, AdStrategyItem strategy);

    private native void b(AdStrategyItem strategy, WMAdBaseAdapter adapter);

    private native void a(boolean success, AdStrategyItem strategy, WMAdapterError adapterError);

    public native void a(WindMillAdRequest windMillAdRequest);

    public native void b();

    private native void d(WindMillAdRequest windMillAdRequest);

    public native boolean b(AdStrategyItem strategy);

    public native void a(AdStrategyItem strategy, boolean flag);

    public native void a(boolean flag);

    public native void b(WindMillAdRequest windMillAdRequest);

    public native void a(boolean flag, View view);

    public native void c();

    public native boolean d();

    private native void a(AdStrategyItem strategy, String first, int code, String second, String third);

    public native void a(WMAdBaseAdapter adapter, AdStrategyItem strategy);

    @Override
    public native List<AdInfo> getAdInfos();
}
