/*
 * Loads and shows one placement's banner, then reloads it on a timer while it stays shown. a() and
 * b(WindMillAdRequest) post a load onto handler's looper; load() gives it a new request id, arms a
 * 3000 ms timeout and starts an AdStrategyLoader. The loader's callbacks ($15) and the handler's
 * messages meet in onLoadStep. Each item gets an adapter that reports back through the
 * WMAdConnector methods; ready and error reports from an older request fail the load id check. The
 * winner is shown and the other adapters destroyed, and every app callback is posted to the main
 * thread.
 */
package com.velrilio.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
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
import com.velrilio.sdk.strategy.AdStrategyLoader;
import com.velrilio.sdk.utils.PointUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import link3.cc.lushu;

public class BannerAdController extends AdControllerBase implements WMAdConnector {
    private Activity activity;
    private BannerAdListener listener;
    private BannerVisibilityCallback visibilityCallback;
    private WindMillAdRequest request;
    private Handler handler;
    private String placementId;
    /**
     * Milliseconds from load() until STEP_TIMEOUT fails the load, unless a winner arrives first
     * and notifyAdReady removes the message.
     */
    private final int timeout = 3000;
    /**
     * Milliseconds between STEP_REFRESH ticks.
     */
    private long refreshInterval = 15000;
    /**
     * Id of the load in progress, or "" when there is none. It is set in load() and cleared on
     * error and by b().
     */
    private String requestId = "";
    /**
     * True while the refresh timer runs; isAutoRefresh reports it.
     */
    private boolean refreshing = false;
    private long lastShowTime = -1;
    private String logTag = "----WMBannerAdController";
    private static WeakReference<ExecutorService> executorRef;
    /**
     * Per-item result channel from the loader, set through setItemListener; onAdapterLoaded and
     * reportLoadError report to it.
     */
    private AdStrategyCallbacks.StrategyLoadListener strategyCallback;
    /**
     * Receives bid prices from adapterDidLoadBiddingPriceSuccess; set through setItemAdCallback.
     */
    private AdStrategyCallbacks.StrategyAdCallback adCallback;
    private AdStrategyLoader loader;
    /** The app's callbacks go to the main thread through here; b() drops those still pending. */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The current load was started by the auto refresh, not by the app. */
    private boolean refreshLoad;
    /**
     * Set by a(boolean). While true, a STEP_REFRESH tick keeps the timer going but skips the
     * reload.
     */
    private boolean paused;

    /** Steps for onLoadStep: handler messages and the strategy callback's calls. */
    static final int STEP_START = 1;
    static final int STEP_READY = 2;
    static final int STEP_TIMEOUT = 3;
    static final int STEP_REFRESH = 4;

    static {
        lushu.classes3Init0(80);
    }

    public interface BannerAdListener {
        void onAdAutoRefreshFail(WindMillError error, String placementId);

        void onAdAutoRefreshed(AdInfo adInfo, View view);

        void onAdClicked(AdInfo adInfo);

        void onAdClosed(AdInfo adInfo);

        void onAdLoadError(WindMillError error, String placementId);

        void onAdLoadSuccess(View view, String placementId);

        void onAdShown(AdInfo adInfo);
    }

    public interface BannerVisibilityCallback {
        void checkVisibleStart();

        boolean isCanRefresh();
    }

    public BannerAdController(Activity activity, WindMillAdRequest windMillAdRequest, BannerAdListener bannerAdListener, BannerVisibilityCallback bannerVisibilityCallback) {
        this.adInfos = new ArrayList<>();
        this.adsByStrategy = new HashMap<>();
        this.stateMap = new HashMap<>();
        this.activity = activity;
        this.listener = bannerAdListener;
        this.visibilityCallback = bannerVisibilityCallback;
        this.request = windMillAdRequest;
        this.placementId = windMillAdRequest.getPlacementId();
        try {
            this.handler = new Handler(WindMillAd.sharedAds().getTobidHandlerLooper()) {

                static {
                    lushu.classes3Init0(29);
                }

                @Override
                public void handleMessage(Message message) {
                    // Each message becomes an onLoadStep call with message.obj as the item;
                    // STEP_TIMEOUT and STEP_REFRESH are sent with no object, so their item is
                    // null.
                    onLoadStep(message.what, (AdStrategyItem) message.obj);
                }
            };
        } catch (Exception e) {
        }
    }

    /**
     * Extra params the loader asks for per item: one auto_refresh entry from refreshLoad, whatever
     * the item. The map is immutable.
     */
    public Map<String, String> a(AdStrategyItem strategy) {
        return Collections.singletonMap("auto_refresh", String.valueOf(refreshLoad));
    }

    @Override
    public boolean isAutoRefresh() {
        return refreshing;
    }

    private void notifyAdReady(AdStrategyItem strategy) {
        // A winner came in time, so the pending timeout must not fail this load afterwards.
        handler.removeMessages(STEP_TIMEOUT);
        WMAdBaseAdapter adapter = adsByStrategy.get(strategy);
        // The new banner replaces the last one: the adapters of the other items go.
        for (AdStrategyItem item : new ArrayList<>(adsByStrategy.keySet())) {
            if (item != strategy) {
                destroyAd(item);
            }
        }
        // A refresh result goes to onAdAutoRefreshed with a "refresh" point, a first load to
        // onAdLoadSuccess; both tasks then show the banner through a(adapter, strategy).
        if (refreshLoad) {
            PointUtils.sendPoint("refresh", placementId, strategy, new BannerAdController$10(this, adapter.getAdView(), strategy));
            post(new BannerAdController$13(this, adapter, strategy));
        } else {
            post(new BannerAdController$2(this, strategy, adapter));
        }
    }

    @Override
    public void adapterDidAdClick(WMAdBaseAdapter adapter, AdStrategyItem strategy) {
        PointUtils.sendPoint("click", placementId, strategy, new BannerAdController$7(this, strategy, adapter));
        post(new BannerAdController$6(this, strategy));
    }

    @Override
    public void adapterDidCloseAd(WMAdBaseAdapter adapter, AdStrategyItem strategy) {
        PointUtils.sendPoint("close", placementId, strategy, new BannerAdController$17(this, strategy, adapter));
        post(new BannerAdController$8(this, strategy));
        // Closing stops the auto refresh, so a closed banner is not reloaded.
        c();
    }

    @Override
    public void adapterDidFailToLoadAd(WMAdBaseAdapter adapter, AdStrategyItem strategy, WMAdapterError adapterError) {
        onAdapterError(strategy, adapterError);
    }

    @Override
    public void adapterDidFailToPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem strategy, WMAdapterError adapterError) {
        // Recorded only as a show_fail point; the app is not told.
        reportAdResult(strategy, "show_fail", adapterError.getErrorCode(), adapterError.getMessage(), strategy.getLoadId());
    }

    @Override
    public void adapterDidLoadAdReady(WMAdBaseAdapter adapter, AdStrategyItem strategy) {
        // Only adapters of the current request count, so a late ready from a replaced or failed
        // load does nothing.
        if (strategy.getLoadId().equals(requestId)) {
            onAdapterLoaded(strategy, adapter);
        }
    }

    @Override
    public void adapterDidLoadAdSuccessAd(WMAdBaseAdapter adapter, AdStrategyItem strategy) {
        // The banner counts once the adapter says it is ready.
    }

    @Override
    public void adapterDidLoadBiddingPriceSuccess(WMAdBaseAdapter adapter, AdStrategyItem strategy, String price) {
        adCallback.onBidPrice(strategy, price);
    }

    @Override
    public void adapterDidPlayEndAd(WMAdBaseAdapter adapter, AdStrategyItem strategy) {
        // A banner has no play end, reward or skip.
    }

    @Override
    public void adapterDidRewardAd(WMAdBaseAdapter adapter, AdStrategyItem strategy, boolean rewarded) {
    }

    @Override
    public void adapterDidSkipAd(WMAdBaseAdapter adapter, AdStrategyItem strategy) {
    }

    @Override
    public void adapterDidStartPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem strategy) {
        PointUtils.sendPoint("show", placementId, strategy, new BannerAdController$5(this, strategy, adapter));
        post(new BannerAdController$4(this, strategy));
        // Showing starts the refresh timer: a(true, view) clears any earlier timer and schedules
        // the first STEP_REFRESH.
        a(true, adapter.getAdView());
    }

    @Override
    public void onAdapterError(AdStrategyItem strategy, WMAdapterError adapterError) {
        // Same load id check as adapterDidLoadAdReady: an error from an older load is not
        // reported.
        if (strategy.getLoadId().equals(requestId)) {
            onAdapterFailure(false, strategy, adapterError);
        }
    }

    @Override
    public void onLoadStep(int what, AdStrategyItem strategy) {
        // Steps come from two sources: handler messages (TIMEOUT and REFRESH) and direct calls
        // from $15 (START and READY).
        switch (what) {
            case STEP_START:
                startItemLoad(strategy);
                break;
            case STEP_READY:
                notifyAdReady(strategy);
                break;
            case STEP_TIMEOUT:
                // For example, with no winner within 3000 ms of load(), the loader is cancelled
                // and the app gets ERROR_TIMEOUT through $16.
                loader.cancel();
                onLoadError(new WindMillError(WindMillError.ERROR_TIMEOUT, "no banner within " + timeout + " ms"));
                break;
            case STEP_REFRESH:
                // The next tick is scheduled before the check, so the timer keeps running while
                // paused or not visible and reloads again once both allow it. Only c() or b()
                // stops it, and a newly shown banner restarts it from zero through a(true, view).
                // Example: a banner shown at 0 s is checked at 15 s, 30 s and so on.
                handler.sendEmptyMessageDelayed(STEP_REFRESH, refreshInterval);
                if (!paused && visibilityCallback.isCanRefresh()) {
                    b(request);
                }
                break;
        }
    }

    private void startItemLoad(AdStrategyItem strategy) {
        PointUtils.sendPoint("load", placementId, strategy, new BannerAdController$14(this, strategy));
        WMAdBaseAdapter adapter = WMAdBaseAdapter.create(strategy);
        // When create returns null, the item fails at once through onAdapterFailure with
        // ERROR_ADAPTER, and loadAd is never called.
        if (adapter == null) {
            onAdapterFailure(false, strategy, new WMAdapterError(WindMillError.ERROR_ADAPTER, "no adapter for " + strategy));
            return;
        }
        // The connector and map entry are in place before loadAd, so the adapter's reports can
        // reach this controller and notifyAdReady can find the adapter.
        adapter.setConnector(this, strategy);
        adsByStrategy.put(strategy, adapter);
        adapter.loadAd(activity, strategy.getExtraParams());
    }

    private void reportLoadError(WindMillError error, AdStrategyItem strategy) {
        strategyCallback.onItemFailed(strategy, error);
    }

    void onLoadError(WindMillError error) {
        // A failure reported before the timeout fires must not be reported again by it.
        handler.removeMessages(STEP_TIMEOUT);
        PointUtils.sendPoint("load_error", placementId, null, new BannerAdController$12(this));
        // Clearing the id makes any ready or error report still arriving for this load fail the
        // request id check.
        requestId = "";
        post(new BannerAdController$16(this, error));
    }

    private native void b(int index, AdStrategyItem strategy);

    private void onAdapterLoaded(AdStrategyItem strategy, WMAdBaseAdapter adapter) {
        // The item is recorded as ready before the loader hears of it.
        a(strategy, true);
        PointUtils.sendPoint("ready", placementId, strategy, new BannerAdController$3(this, strategy, adapter));
        strategyCallback.onItemLoaded(strategy);
    }

    private void onAdapterFailure(boolean success, AdStrategyItem strategy, WMAdapterError adapterError) {
        destroyAd(strategy);
        a(strategy, false);
        reportAdResult(strategy, "load_fail", adapterError.getErrorCode(), adapterError.getMessage(), strategy.getLoadId());
        // The adapter's error becomes an ERROR_ADAPTER WindMillError carrying only its message;
        // the code goes only into the load_fail point.
        reportLoadError(new WindMillError(WindMillError.ERROR_ADAPTER, adapterError.getMessage()), strategy);
    }

    public void a(WindMillAdRequest windMillAdRequest) {
        // Posted to the handler's looper, so loads run in order with the step messages.
        // refreshLoad is set before load(), so its points and final callbacks describe a load the
        // app asked for.
        handler.post(() -> {
            refreshLoad = false;
            load(windMillAdRequest);
        });
    }

    public void b() {
        handler.post(() -> {
            // Removing all messages and callbacks ends the timeout and the refresh timer. Nulling
            // visibilityCallback stops a(true, view) from restarting the refresh.
            handler.removeCallbacksAndMessages(null);
            refreshing = false;
            requestId = "";
            visibilityCallback = null;
            if (loader != null) {
                loader.cancel();
            }
            destroyAds();
            mainHandler.removeCallbacksAndMessages(null);
        });
    }

    private void load(WindMillAdRequest windMillAdRequest) {
        request = windMillAdRequest;
        // A new random id per load; adapter results are matched against it, so those of the
        // previous load stop counting from here.
        requestId = UUID.randomUUID().toString();
        // Ready states and ad infos of the previous load are dropped; the adapters in
        // adsByStrategy are not touched here.
        stateMap.clear();
        adInfos.clear();
        if (loader != null) {
            loader.cancel();
        }
        // Removing before sending leaves one pending timeout, so a reload is not failed early by
        // the previous load's timer.
        handler.removeMessages(STEP_TIMEOUT);
        handler.sendEmptyMessageDelayed(STEP_TIMEOUT, timeout);
        PointUtils.sendPoint("request", placementId, null, new BannerAdController$12(this));
        // The new loader replaces the cancelled one, with a $15 callback built for this request.
        loader = AdStrategyLoader.load(request, requestId, new BannerAdController$15(this, request));
    }

    public boolean b(AdStrategyItem strategy) {
        return isExpired(strategy);
    }

    public void a(AdStrategyItem strategy, boolean flag) {
        markReady(strategy, flag);
    }

    public void a(boolean flag) {
        paused = flag;
    }

    /**
     * Loads again for the auto refresh: the result ends in onAdAutoRefreshed / onAdAutoRefreshFail.
     */
    public void b(WindMillAdRequest windMillAdRequest) {
        handler.post(() -> {
            refreshLoad = true;
            load(windMillAdRequest);
        });
    }

    /**
     * The banner view was shown (true): the refresh watch starts over, or hidden (false): it stops.
     */
    public void a(boolean flag, View view) {
        // c() first, so at most one STEP_REFRESH is pending; with no visibilityCallback, as after
        // b(), the timer stays off.
        c();
        if (flag && visibilityCallback != null) {
            refreshing = true;
            handler.sendEmptyMessageDelayed(STEP_REFRESH, refreshInterval);
            // checkVisibleStart runs on the main thread.
            post(visibilityCallback::checkVisibleStart);
        }
    }

    /**
     * Stops the auto refresh until the next banner is shown.
     */
    public void c() {
        refreshing = false;
        handler.removeMessages(STEP_REFRESH);
    }

    public boolean d() {
        // True when some item in stateMap is marked ready and not expired; an empty map, as right
        // after load(), gives false.
        for (Map.Entry<AdStrategyItem, Boolean> entry : stateMap.entrySet()) {
            if (entry.getValue() && !b(entry.getKey())) {
                return true;
            }
        }
        return false;
    }

    private void reportAdResult(AdStrategyItem strategy, String event, int code, String message, String loadId) {
        // load_fail and show_fail points carry the item's load id plus the code and message, both
        // as strings.
        PointUtils.sendPoint(event, placementId, strategy, extra -> PointUtils.stamp(extra, loadId,
                "code", String.valueOf(code), "message", message));
    }

    /**
     * Shows the banner just handed to the app; the adapter answers with adapterDidStartPlayingAd.
     */
    public void a(WMAdBaseAdapter adapter, AdStrategyItem strategy) {
        adapter.showAd(activity, null, strategy.getExtraParams());
    }

    @Override
    public List<AdInfo> getAdInfos() {
        return adInfos;
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    // For the helper classes beside this one, which can't reach its private members.
    BannerAdListener listener() {
        return listener;
    }

    String placementId() {
        return placementId;
    }

    String requestId() {
        return requestId;
    }

    boolean isRefreshLoad() {
        return refreshLoad;
    }

    void setItemListener(AdStrategyCallbacks.StrategyLoadListener loadListener) {
        strategyCallback = loadListener;
    }

    void setItemAdCallback(AdStrategyCallbacks.StrategyAdCallback itemAdCallback) {
        adCallback = itemAdCallback;
    }
}
