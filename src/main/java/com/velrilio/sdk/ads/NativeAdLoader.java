/*
 * Runs native ad loads for one placement and reports each load's outcome once to a
 * NativeAdListener. load cancels any running load, stores a new random id in requestId, and starts
 * the strategy loader on the handler; the strategy's callbacks then start each item's adapter.
 * Adapters answer through the WMAdNativeConnector methods, which drop answers whose load id is not
 * requestId. A load ends through endLoad, on the winner, a strategy failure or the timeout
 * message; endLoad clears requestId and posts the listener call to the main thread, or holds it
 * while paused.
 */
package com.velrilio.sdk.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.czhj.volley.VolleyError;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdNativeConnector;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.strategy.AdStrategyLoader;
import com.velrilio.sdk.strategy.BidRequest;
import com.velrilio.sdk.utils.PointUtils;
import com.velrilio.sdk.strategy.AdStrategyCallbacks.StrategyLoadListener;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.strategy.AdStrategyCallbacks.StrategyAdCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import link3.cc.lushu;

public class NativeAdLoader extends AdControllerBase implements WMAdNativeConnector{
    static {
        lushu.classes3Init0(88);
    }

    /**
     * strategyListener is set only by setStrategyListener, called from onStrategyLoadListener, so
     * it is null until the strategy hands one over.
     */
    private void reportLoadError(WindMillError error, AdStrategyItem item) {
        strategyListener.onItemFailed(item, error);
    }

    /**
     * Returns unless loadId is the running load's id; for example, a strategy failure from a
     * cancelled load carries its old UUID and is dropped here before any point is sent.
     */
    void onLoadError(WindMillError error, String loadId) {
        if (!loadId.equals(requestId)) {
            return;
        }
        PointUtils.sendPoint("load_fail", placementId, null, new NativeAdLoader$8(this));
        // endLoad checks the id again under the lock, so a timeout and a strategy failure racing
        // here still reach the listener only once.
        endLoad(requestId, new NativeAdLoader$13(this, error));
    }

    private native void loadNextAdapter(int priority, AdStrategyItem item);

    /**
     * nativeAds is passed as the live list filled by addNativeAds; the next load gives the field a
     * new list rather than emptying this one.
     */
    void notifyAdReady(AdStrategyItem item) {
        PointUtils.sendPoint("load_success", placementId, item, new NativeAdLoader$10(this, item));
        endLoad(item.getLoadId(), new NativeAdLoader$12(this, nativeAds));
    }

    /**
     * Creates the item's adapter and loads it; with a bidding load (isBidding) a bidding item
     * first gets its price from the server.
     */
    void startItemLoad(AdStrategyItem item) {
        WMAdBaseAdapter adapter = WMAdBaseAdapter.create(item);
        // A null adapter fails the item at once as a load failure (not a bid failure), and nothing
        // is stored or requested for it.
        if (adapter == null) {
            onAdapterFailure(false, item, new WMAdapterError(WindMillError.ERROR_ADAPTER,
                    "no adapter for adn " + item.getAdnId()));
            return;
        }
        // Registered before any load starts, so every adapter callback for this item finds this
        // connector.
        adapter.setNativeConnector(this, item);
        adsByStrategy.put(item, adapter);
        PointUtils.sendPoint("request", placementId, item, new NativeAdLoader$10(this, item));
        // Bidding comes first only when both the load and the item ask for it; for example,
        // startLoad(request, false) never bids, even for a bidding item.
        if (bidding && item.isBidding()) {
            BidRequest.send(item, new BidCallback(adapter, item));
        } else {
            // Non-bidding loads run on the handler's looper, not on the thread of the strategy
            // callback.
            handler.post(new NativeAdLoader$9(this, adapter, item));
        }
    }

    private void onAdapterLoaded(AdStrategyItem item, WMAdBaseAdapter adapter) {
        // The item is marked ready before the strategy listener hears of it, so the mark is
        // already set when the strategy reacts.
        setAdReady(item, true);
        strategyListener.onItemLoaded(item);
    }

    /**
     * Each load gets new containers instead of clearing the old ones, so a list already given to
     * the listener keeps its ads; played is reset so the first-play callback can fire once per
     * load.
     */
    private void clearLoadState() {
        adInfos = new ArrayList<>();
        adsByPlacement = new HashMap<>();
        nativeAds = new ArrayList<>();
        stateMap = new HashMap<>();
        played = false;
    }

    private Context context;
    // 拉取媒体超时
    private long timeout = 15000L;
    private AdStrategyItem currentStrategy;
    private StrategyAdCallback biddingListener;
    private StrategyLoadListener strategyListener;
    private WindMillAdRequest adRequest;
    private String requestId = "";
    private int loadCount = 0;

    private List<String> pendingIds = new ArrayList<>();
    /**
     * Runs on the SDK's shared looper, not the main one, and carries load starts, non-bidding
     * adapter loads and the timeout message; it stays null if the constructor's try block catches
     * an exception.
     */
    private Handler handler;

    private int state = 0;
    // requestId is the running load's id, "" while none runs: results of other loads are ignored.
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdStrategyLoader strategyLoader;
    /**
     * The running load's flags: bidding items bid first; preload is told in the load's points.
     */
    private boolean bidding;
    private boolean preload;
    /**
     * While paused, the load's result waits in heldResult until setPaused(false).
     */
    private boolean paused;
    /**
     * Holds at most one result, because cancelLoad clears it before any new load can end.
     */
    private Runnable heldResult;
    /**
     * Whether an ad of the current load has started playing; it limits onNativeAdFirstPlay to one
     * call.
     */
    private boolean played;


    /** What the handler's steps are: the load's timeout. */
    static final int STEP_TIMEOUT = 1;

    /**
     * Runs a step of the load on the handler.
     */
    @Override
    public void onLoadStep(int what, AdStrategyItem item) {
        // The empty check skips a timeout that arrives after the load has ended, such as a message
        // already dispatched when endLoad removed it, which then finds requestId set to "".
        if (what == STEP_TIMEOUT && !requestId.isEmpty()) {
            onLoadError(new WindMillError(WindMillError.ERROR_TIMEOUT, "no ad within " + timeout + " ms"), requestId);
        }
    }

    private Map<String, List<WMNativeAdData>> adsByPlacement;
    private List<WMNativeAdData> nativeAds;
    private final String placementId;
    /**
     * Called only on the main thread, through mainHandler or a new main-looper Handler.
     */
    private NativeAdListener listener;

    private static WeakReference<ExecutorService> executorRef;

    /**
     * placementId is fixed here from the first request; later requests passed to startLoad replace
     * adRequest but not placementId, so points and buildExtraParams keep this first id.
     */
    public NativeAdLoader(Context context, WindMillAdRequest adRequest, NativeAdListener listener) {
        this.context = context;
        this.listener = listener;
        this.adInfos = new ArrayList<>();
        this.adsByPlacement = new HashMap<>();
        this.nativeAds = new ArrayList<>();
        this.adsByStrategy = new HashMap<>();

        this.adRequest = adRequest;
        this.placementId = adRequest.getPlacementId();

        try {
            // Every message goes to onLoadStep with msg.obj as the item; sendEmptyMessageDelayed
            // leaves obj null, so the timeout step receives a null item.
            handler = new Handler(WindMillAd.sharedAds().getTobidHandlerLooper()) {
                static {
                    lushu.classes3Init0(260);
                }

                @Override
                public void handleMessage(Message msg) {
                    onLoadStep(msg.what, (AdStrategyItem) msg.obj);
                }
            };
        } catch (Exception e) {
        }

    }

    /**
     * 启动加载
     * */
    public void startLoad(WindMillAdRequest adRequest, boolean isBidding) {
        // Runs load on the calling thread and never as a preload; load itself posts the strategy
        // start to the handler.
        load(adRequest, isBidding, false);
    }

    public void startLoadAsync(WindMillAdRequest adRequest, boolean isBidding, boolean isPreload) {
        // Only the call to load moves to the handler; NativeAdLoader$8 stamps the preload flag
        // into the load's points.
        handler.post(() -> load(adRequest, isBidding, isPreload));
    }

    /**
     * Stops the running load without telling the app: with requestId cleared, later adapter,
     * strategy and timeout results fail their id checks, and results already queued on mainHandler
     * are dropped.
     */
    public synchronized void cancelLoad() {
        requestId = "";
        heldResult = null;
        handler.removeMessages(STEP_TIMEOUT);
        if (strategyLoader != null) {
            strategyLoader.cancel();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void release() {
        cancelLoad();
        // Pending handler work is removed first, then clearing the containers and destroying the
        // ads is queued, so it runs after any step already executing on the handler.
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> {
            clearLoadState();
            destroyAds();
        });
    }

    /**
     * 获取返回的广告对象
     * */
    public List<WMNativeAdData> getNativeAds() {
        // Returns the live list, not a copy; it stays the same list the success callback received
        // until the next load replaces it.
        return nativeAds;
    }

    @Override
    public void adapterDidLoadNativeAdSuccessAd(WMAdBaseAdapter adapter, AdStrategyItem item, List ads) {
        // Ads from a load that is no longer running are dropped without being stored or reported.
        if (requestId.equals(item.getLoadId())) {
            addNativeAds(adapter, item, ads);
        }
    }


    @Override
    public void onAdapterError(AdStrategyItem item, WMAdapterError error) {
        // This method checks no load id itself; adapterDidFailToLoadAd makes that check before
        // calling it.
        onAdapterFailure(false, item, error);
    }

    /**
     * 广告加载失败
     * */
    @Override
    public void adapterDidFailToLoadAd(WMAdBaseAdapter adapter, AdStrategyItem item, WMAdapterError error) {
        if (requestId.equals(item.getLoadId())) {
            onAdapterError(item, error);
        }
    }

    /**
     * 广告展示失败
     * */
    @Override
    public void adapterDidFailToPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem item, WMAdapterError error) {
        // A play failure only sends an ad_result point with step "play"; the item is not destroyed
        // and no load state changes.
        reportAdResult(item, item.getAdapterClass(), error.getErrorCode(), error.getMessage(), "play");
    }

    /**
     * 广告点击
     * */
    @Override
    public void adapterDidAdClick(WMAdBaseAdapter adapter,AdStrategyItem item, String placementId) {
        // this.placementId is the loader's placement; the parameter, which is the network's own
        // id, goes into the point's extras through NativeAdLoader$4.
        PointUtils.sendPoint("click", this.placementId, item, new NativeAdLoader$4(this, item, placementId, adapter));
    }

    public void setAdReady(AdStrategyItem item, boolean isReady) {
        markReady(item, isReady);
    }

    public synchronized void setPaused(boolean paused) {
        this.paused = paused;
        // Resuming posts the held result and then clears it, so the app hears it once; resuming
        // again, or pausing while nothing is held, does nothing more.
        if (!paused && heldResult != null) {
            mainHandler.post(heldResult);
            heldResult = null;
        }
    }

    /**
     * Builds a new map on each call, holding the loader's placement id and the item's load id; the
     * strategy asks for it through getExtraParams.
     */
    public Map<String, String> buildExtraParams(AdStrategyItem item) {
        Map<String, String> params = new HashMap<>();
        params.put("placement_id", placementId);
        params.put("load_id", item.getLoadId());
        return params;
    }

    @Override
    public void adapterDidLoadNativeAdReady(WMAdBaseAdapter adapter, AdStrategyItem item, List ads) {
        // A ready answer from a stale load neither marks the item nor reaches the strategy.
        if (requestId.equals(item.getLoadId())) {
            onAdapterLoaded(item, adapter);
        }
    }

    public void addNativeAds(WMAdBaseAdapter adapter,AdStrategyItem item, List ads) {
        nativeAds.addAll(ads);
        // A second answer for the same network placement replaces this map entry, while the ads of
        // both answers stay in nativeAds.
        adsByPlacement.put(item.getAdnPlacementId(), ads);
        PointUtils.sendPoint("ads_loaded", placementId, item, new NativeAdLoader$11(this, item, ads, adapter));
    }

    @Override
    public void adapterDidLoadBiddingPriceSuccess(WMAdBaseAdapter adapter, AdStrategyItem item, String price) {
        // Prices from stale loads are dropped; a price for the running load goes to the bidding
        // listener the strategy set last.
        if (requestId.equals(item.getLoadId())) {
            biddingListener.onBidPrice(item, price);
        }
    }

    @Override
    public void adapterDidStartPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem item, String placementId) {
        PointUtils.sendPoint("show", this.placementId, item, new NativeAdLoader$3(this, item, placementId, adapter));
        // Only the first show after a load starts tells the app; every show still sends its point.
        if (!played) {
            played = true;
            // Not on mainHandler, whose pending results the next load's cancelLoad drops.
            new Handler(Looper.getMainLooper()).post(listener::onNativeAdFirstPlay);
        }
    }

    @Override
    public void adapterDidShowLangPageAd(WMAdBaseAdapter adapter, AdStrategyItem item, String placementId) {
        PointUtils.sendPoint("landing_page", this.placementId, item, new NativeAdLoader$2(this, item, placementId));
    }


    public boolean isAdExpired(AdStrategyItem item) {
        return isExpired(item);
    }

    public interface NativeAdListener {

        void onVideoAdLoadSuccess(List<WMNativeAdData> nativeAdDataList, String placementId);

        void onVideoAdLoadFail(WindMillError error, String placementId);

        void onNativeAdFirstPlay();
    }

    /**
     * The lambda stamps adapter, code, message and step under the item's load id; the callers here
     * pass "load", "bid" or "play" as the step.
     */
    private void reportAdResult(AdStrategyItem item, String adapterId, int code, String message, String extra) {
        PointUtils.sendPoint("ad_result", placementId, item, point -> PointUtils.stamp(point, item.getLoadId(),
                "adapter", adapterId, "code", String.valueOf(code), "message", message, "step", extra));
    }

    /**
     * The item failed; biddingResult tells that its bid, not its load, failed.
     */
    private void onAdapterFailure(boolean biddingResult, AdStrategyItem item, WMAdapterError error) {
        // For example, a failed bid gives step "bid"; then the adapter is destroyed and the
        // strategy gets an ERROR_ADAPTER error whose message is the adapter error's toString().
        reportAdResult(item, item.getAdapterClass(), error.getErrorCode(), error.getMessage(),
                biddingResult ? "bid" : "load");
        destroyAd(item);
        reportLoadError(new WindMillError(WindMillError.ERROR_ADAPTER, error.toString()), item);
    }

    @Override
    public List<AdInfo> getAdInfos() {
        return adInfos;
    }

    /**
     * Starts a new load in place of a running one: the strategy loader runs on the handler, and
     * the load fails after timeout ms unless it ended before.
     */
    private synchronized void load(WindMillAdRequest adRequest, boolean isBidding, boolean isPreload) {
        // Cancelling first keeps at most one load running: the old id, held result, timeout and
        // strategy loader are all dropped before the new id is set.
        cancelLoad();
        String loadId = UUID.randomUUID().toString();
        this.adRequest = adRequest;
        bidding = isBidding;
        preload = isPreload;
        requestId = loadId;
        handler.post(() -> {
            // The id is checked again because another load may replace this one before the handler
            // runs this step; for example, of two quick startLoadAsync calls, only the second
            // starts its strategy.
            if (!loadId.equals(requestId)) {
                return;
            }
            clearLoadState();
            PointUtils.sendPoint("load", placementId, null, new NativeAdLoader$8(this));
            strategyLoader = AdStrategyLoader.load(adRequest, loadId, new NativeAdLoader$6(this, loadId));
        });
        // The timeout counts from the load call, not from the strategy start; endLoad and
        // cancelLoad remove it.
        handler.sendEmptyMessageDelayed(STEP_TIMEOUT, timeout);
    }

    /**
     * Ends the load loadId if it still runs: the app hears result on the main thread, at once or,
     * when paused, on resume.
     */
    private synchronized void endLoad(String loadId, Runnable result) {
        // The check and the reset of requestId both run under the lock, so when a timeout, a
        // failure and a success race, only the first one ends the load.
        if (requestId.isEmpty() || !requestId.equals(loadId)) {
            return;
        }
        requestId = "";
        handler.removeMessages(STEP_TIMEOUT);
        if (strategyLoader != null) {
            strategyLoader.cancel();
        }
        // The result is kept rather than posted, and setPaused(false) delivers it later, unless a
        // new load's cancelLoad discards it first.
        if (paused) {
            heldResult = result;
        } else {
            mainHandler.post(result);
        }
    }

    // For the $N helpers, which are top-level classes.

    NativeAdListener getListener() {
        return listener;
    }

    String getPlacementId() {
        return placementId;
    }

    String getRequestId() {
        return requestId;
    }

    boolean isPreload() {
        return preload;
    }

    Context getContext() {
        return context;
    }

    void setStrategyListener(StrategyLoadListener strategyListener) {
        this.strategyListener = strategyListener;
    }

    void setBiddingListener(StrategyAdCallback biddingListener) {
        this.biddingListener = biddingListener;
    }

    /**
     * The answer of a bidding item's price request: priced, it loads; else the item fails.
     */
    private class BidCallback implements BidRequest.RequestCallback {
        private final WMAdBaseAdapter adapter;
        private final AdStrategyItem item;

        BidCallback(WMAdBaseAdapter adapter, AdStrategyItem item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void a() {
            // Starts the adapter load directly on the thread that delivers the bid answer, instead
            // of posting it to the handler as startItemLoad does for items that do not bid.
            new NativeAdLoader$9(NativeAdLoader.this, adapter, item).run();
        }

        @Override
        public void a(VolleyError error) {
            // The item fails with step "bid", and the message carries the Volley error's string.
            onAdapterFailure(true, item, new WMAdapterError(WindMillError.ERROR_ADAPTER, "bid failed: " + error));
        }
    }
}
