/*
 * Runs the loads and shows of one placement's video ads and passes their results to the app's load
 * and play listeners. load cancels the previous load, gives the new one a random loadId, arms a
 * STEP_TIMEOUT message and starts AdStrategyLoader with a StrategyCallbackImpl. That callback
 * starts items, which create adapters, bid when needed and load, and the adapters report back
 * through the WMAdConnector methods. Each item result is checked against loadId, which onLoadError
 * and b() reset, so work from an old load is ignored. The app's callbacks reach the main thread
 * through post, which holds them while paused.
 */
package com.velrilio.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdConnector;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.point.PointEntityWind;
import com.velrilio.sdk.reward.WMRewardInfo;
import com.velrilio.sdk.strategy.AdStrategyCallbacks;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.strategy.AdStrategyLoader;
import com.velrilio.sdk.strategy.BidRequest;
import com.velrilio.sdk.utils.PointUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import link3.cc.lushu;

import org.json.JSONObject;

public class VideoAdController extends AdControllerBase implements WMAdConnector {
    private static WeakReference<ExecutorService> executorRef;
    /**
     * Set once from the request in the constructor.
     */
    private final String placementId;
    private LoadListener loadListener;
    private PlayListener playListener;
    private AdStrategyCallbacks.StrategyLoadListener strategyCallback;
    private AdStrategyCallbacks.StrategyAdCallback strategyFilterCallback;
    private String bidToken;
    private long startTime;
    /**
     * Load timeout in milliseconds: 1000 * 15 = 15000. It is the STEP_TIMEOUT delay and appears in
     * the timeout error's text.
     */
    private long timeout = 1000 * 15;
    private String requestId;
    private Handler handler;
    private WindMillAdRequest adRequest;
    /**
     * Id of the running load. It is empty before the first load and after onLoadError or b(), and
     * current() compares each item's id to it.
     */
    private String loadId = "";
    private boolean loaded;
    private String tag = "WMVideoAdController";
    /**
     * The running strategy loader. It is cancelled when a new load starts, when a load fails and
     * in b().
     */
    private AdStrategyLoader loader;
    /**
     * Main-thread handler for the app's callbacks. b() clears its queue, which drops callbacks
     * that have not yet been delivered.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * While paused, the app's callbacks wait in held and go out on resume.
     */
    boolean paused;
    /**
     * held's monitor also guards paused. post and SetPausedRunnable read and write both only while
     * holding it.
     */
    final List<Runnable> held = new ArrayList<>();
    /** What the handler's steps are: the load's timeout. */
    static final int STEP_TIMEOUT = 1;

    static {
        lushu.classes3Init0(72);
    }

    public VideoAdController(final WindMillAdRequest request, LoadListener loadListener, PlayListener playListener) {
        this.loadListener = loadListener;
        this.playListener = playListener;
        // adInfos, stateMap and adsByStrategy belong to AdControllerBase; each controller gets its own
        // fresh collections here.
        adInfos = new ArrayList<>();
        stateMap = new HashMap<>();
        adsByStrategy = new HashMap<>();
        adRequest = request;
        this.placementId = request.getPlacementId();
        startTime = 0;
        try {
            // The handler runs on the SDK's shared looper. Each load, show lookup and adapter load
            // is posted to it, and its messages become runStep calls.
            handler = new Handler(WindMillAd.sharedAds().getTobidHandlerLooper()) {
                static {
                    lushu.classes3Init0(63);
                }

                @Override
                public void handleMessage(Message msg) {
                    // msg.obj is the item passed to onLoadStep. The timeout message is sent empty,
                    // so it arrives with a null item.
                    handleStrategyEvent(VideoAdController.this, msg.what, (AdStrategyItem) msg.obj);
                }
            };
        } catch (Exception e) {
        }
    }

    /**
     * These static setters and getters let other classes in the package reach private fields, and
     * each setter returns the value it stored.
     */
    public static long setStartTime(VideoAdController controller, long startTime) {
        controller.startTime = startTime;
        return startTime;
    }

    /**
     * StrategyCallbackImpl sets this when the loader hands over its filter, and
     * adapterDidLoadBiddingPriceSuccess sends each bid price to it.
     */
    public static AdStrategyCallbacks.StrategyAdCallback setStrategyFilterCallback(VideoAdController controller, AdStrategyCallbacks.StrategyAdCallback strategyAdCallback) {
        controller.strategyFilterCallback = strategyAdCallback;
        return strategyAdCallback;
    }

    /**
     * StrategyCallbackImpl sets this from the loader. reportLoadError and a(item, true) report
     * item results to it.
     */
    public static AdStrategyCallbacks.StrategyLoadListener setStrategyCallback(VideoAdController controller, AdStrategyCallbacks.StrategyLoadListener strategyLoadListener) {
        controller.strategyCallback = strategyLoadListener;
        return strategyLoadListener;
    }

    public static String getLoadId(VideoAdController controller) {
        return controller.loadId;
    }

    public static String setBidToken(VideoAdController controller, String bidToken) {
        controller.bidToken = bidToken;
        return bidToken;
    }

    private native void a(WindMillAdRequest request);

    private native void a(WindMillError error);

    /**
     * The item failed: its slot goes back to idle and its listener moves the waterfall on.
     */
    private void reportLoadError(WindMillError error, AdStrategyItem adSwitch) {
        // A failure from an older load is dropped so that it cannot move the current waterfall.
        if (!current(adSwitch)) {
            return;
        }
        // The slot is reset to idle before the listener hears of the failure.
        slot(adSwitch).setState(AdSlotConfig.STATE_IDLE);
        strategyCallback.onItemFailed(adSwitch, error);
    }

    private native void a(AdSlotConfig adSlot, AdStrategyItem adSwitch, WMAdBaseAdapter adapter);

    /**
     * These static methods forward their arguments unchanged to the private methods so other
     * classes in this package can reach them; a null controller throws.
     */
    public static void handleStrategyEvent(VideoAdController controller, int what, AdStrategyItem adSwitch) {
        controller.runStep(what, adSwitch);
    }

    public static void notifyError(VideoAdController controller, WindMillError error) {
        controller.onLoadError(error);
    }

    public static void notifyItemError(VideoAdController controller, WindMillError error, AdStrategyItem adSwitch) {
        controller.reportLoadError(error, adSwitch);
    }

    public static void onAdapterResult(VideoAdController controller, AdSlotConfig adSlot, AdStrategyItem adSwitch, WMAdBaseAdapter adapter) {
        controller.loadAdapter(adSlot, adSwitch, adapter);
    }

    public static void handleAdapterLoad(VideoAdController controller, WMAdBaseAdapter adapter, String type, AdStrategyItem adSwitch) {
        controller.reportAdapterEvent(adapter, type, adSwitch);
    }

    public static void processStrategyItem(VideoAdController controller, AdStrategyItem adSwitch) {
        controller.startItemLoad(adSwitch);
    }

    public static void reportItemEvent(VideoAdController controller, AdStrategyItem adSwitch, String event, int code, String message, String extra) {
        controller.reportAdResult(adSwitch, event, code, message, extra);
    }

    /**
     * The point of an adapter's event (type) for the item.
     */
    private void reportAdapterEvent(WMAdBaseAdapter adapter, String type, AdStrategyItem adSwitch) {
        // Points are sent under this controller's placementId, with the item attached.
        PointUtils.sendPoint(type, placementId, adSwitch, new ExtraCallbackWithRequest(this, type, adSwitch, adapter));
    }

    /**
     * The point of an item's result, with its code and message among the options.
     */
    private void reportAdResult(AdStrategyItem adSwitch, String event, int code, String message, String extra) {
        // The lambda first binds the load id and a new options map, then adds code as text (0
        // becomes "0"). message is added only when it is non-null, so item_ready points carry just
        // code "0".
        PointUtils.sendPoint(event, placementId, adSwitch, point -> {
            bindLoadInfo(point);
            if (point instanceof PointEntityWind) {
                ((PointEntityWind) point).getOptions().put("code", String.valueOf(code));
                if (message != null) {
                    ((PointEntityWind) point).getOptions().put("message", message);
                }
            }
        });
    }

    /**
     * Does the same as bindLoadInfo: sets the current load id and an empty options map, and
     * ignores objects that are not a PointEntityWind.
     */
    private void bindBidInfo(Object object) {

        if (object instanceof PointEntityWind) {

            PointEntityWind point = ((PointEntityWind) object);
            point.setLoad_id(loadId);
            point.setOptions(new HashMap<String, String>());
        }
    }

    /**
     * The item's adapter failed to load: the item's point with the error's code and message, then
     * the item fails; the flag is not used.
     */
    private void onAdapterFailure(boolean flag, AdStrategyItem adSwitch, WMAdapterError error) {
        // The adapter_fail point is sent even for an item of an older load; only reportLoadError
        // checks current().
        reportAdResult(adSwitch, "adapter_fail", error.getErrorCode(), error.getMessage(), null);
        // The adapter error's toString becomes the text of an ERROR_ADAPTER error.
        reportLoadError(new WindMillError(WindMillError.ERROR_ADAPTER, error.toString()), adSwitch);
    }

    public static WindMillAdRequest getAdRequest(VideoAdController controller) {
        return controller.adRequest;
    }

    public static String setRequestId(VideoAdController controller, String requestId) {
        controller.requestId = requestId;
        return requestId;
    }

    /**
     * Runs a step of the load on the handler.
     */
    private void runStep(int what, AdStrategyItem adSwitch) {
        // Only STEP_TIMEOUT is handled, and any other what value does nothing. With the default
        // timeout the error reads "no ad within 15000 ms".
        if (what == STEP_TIMEOUT) {
            onLoadError(new WindMillError(WindMillError.ERROR_TIMEOUT, "no ad within " + timeout + " ms"));
        }
    }

    /**
     * The load failed (no strategy, no fill, timeout): later results of it are ignored.
     */
    private void onLoadError(WindMillError error) {
        PointUtils.sendPoint("load_fail", placementId, null, new ExtraCallbackForStrategy(this));
        // Removing the timeout keeps a strategy failure from also producing a timeout failure
        // later. When the timeout itself led here, the call does nothing.
        handler.removeMessages(STEP_TIMEOUT);
        if (loader != null) {
            loader.cancel();
        }
        // Clearing the id makes current() false for this load's items, so their late adapter
        // results are dropped.
        loadId = "";
        // LoadErrorRunnable captures requestId when it is built, and onLoadError does not clear
        // requestId.
        post(new LoadErrorRunnable(this, error));
    }

    /**
     * Loads the item's adapter, once a bidding item has its price.
     */
    private void loadAdapter(AdSlotConfig adSlot, AdStrategyItem adSwitch, WMAdBaseAdapter adapter) {
        // Non-bidding items reach this directly, and bidding items reach it from
        // SplashAdLoaderCallbackB after a successful bid. A stale item stops here.
        if (!current(adSwitch)) {
            return;
        }
        adSlot.setState(AdSlotConfig.STATE_LOADING);
        PointUtils.sendPoint("item_load", placementId, adSwitch, new LoadExtraCallback(this, adSwitch, adapter));
        // The adapter load runs later on the handler and checks the load id again, since a new
        // load may start in between.
        handler.post(new AdapterLoadRunnable(this, adSwitch, adapter));
    }

    private void onAdapterLoaded(AdStrategyItem adSwitch, WMAdBaseAdapter adapter) {
        if (!current(adSwitch)) {
            return;
        }
        // The slot becomes READY, then a(item, true) removes the timeout and tells the strategy
        // listener that the item loaded.
        slot(adSwitch).setState(AdSlotConfig.STATE_READY);
        a(adSwitch, true);
    }

    private boolean current(AdStrategyItem adSwitch) {
        // loadId is only ever "" or a UUID string, never null, so an item with a null id simply
        // gives false.
        return loadId.equals(adSwitch.getLoadId());
    }

    /**
     * The key of the item's slot in AdConfigCache.
     */
    static String slotKey(AdStrategyItem adSwitch) {
        // Example: placement "p1" with network placement "n9" gives "p1_n9". Items with the same
        // pair share one cached slot.
        return adSwitch.getPlacementId() + "_" + adSwitch.getAdnPlacementId();
    }

    /**
     * The app's callbacks go to the main thread through here.
     */
    void post(Runnable runnable) {
        // paused is read under held's lock, so a runnable is either queued before a resume flushes
        // held or posted after it.
        synchronized (held) {
            if (paused) {
                held.add(runnable);
                return;
            }
        }
        // The main-thread post happens outside the lock.
        mainHandler.post(runnable);
    }

    private void bindLoadInfo(Object object) {
        if (object instanceof PointEntityWind) {
            PointEntityWind pointTemp = ((PointEntityWind) object);

            pointTemp.setLoad_id(this.loadId);
            pointTemp.setOptions(new HashMap<String, String>());
        }
    }

    public static String getBidToken(VideoAdController controller) {
        return controller.bidToken;
    }

    /**
     * Starts a load (on the SDK thread for a(request, flag), on the caller's for b): drops the last
     * load's ads, arms the timeout and runs the placement's waterfall under a new load id.
     */
    private void load(WindMillAdRequest request, boolean flag) {
        if (loader != null) {
            loader.cancel();
        }
        // The old timeout is removed here and a new one is armed below, so only one STEP_TIMEOUT
        // is pending per load.
        handler.removeMessages(STEP_TIMEOUT);
        // Runs inline: the old items' cached slots are removed and their ads destroyed before the
        // new load starts.
        new DestroyRunnable(this).run();
        adRequest = request;
        // requestId starts equal to loadId. Unlike loadId, it is not cleared on failure or in b(),
        // so later callbacks can still name the load.
        loadId = UUID.randomUUID().toString();
        requestId = loadId;
        // The timeout is armed before the loader starts, so a loader that never answers still ends
        // in onLoadError.
        handler.sendEmptyMessageDelayed(STEP_TIMEOUT, timeout);
        PointUtils.sendPoint("load_start", placementId, null, new LoadInfoExtraCallback(this));
        // The loader gets the new loadId, which its items are compared against later.
        loader = AdStrategyLoader.load(request, loadId, new StrategyCallbackImpl(this, request));
    }

    public static String getRequestId(VideoAdController controller) {
        return controller.requestId;
    }

    public static LoadListener getLoadListener(VideoAdController controller) {
        return controller.loadListener;
    }

    public static String getPlacementId(VideoAdController controller) {
        return controller.placementId;
    }

    private native void f(AdStrategyItem adSwitch);

    public static String getTag(VideoAdController controller) {
        return controller.tag;
    }

    /**
     * Creates the item's adapter and loads it; a bidding item first gets its price.
     */
    private void startItemLoad(AdStrategyItem adSwitch) {
        WMAdBaseAdapter adapter = WMAdBaseAdapter.create(adSwitch);
        // When create returns null, the item fails with ERROR_ADAPTER and a message naming its adn
        // id, for example "no adapter for adn 7".
        if (adapter == null) {
            reportLoadError(new WindMillError(WindMillError.ERROR_ADAPTER, "no adapter for adn " + adSwitch.getAdnId()), adSwitch);
            return;
        }
        adapter.setConnector(this, adSwitch);
        // The adapter is stored under its item so that a(AdapterCallback) can hand it out once the
        // item is ready.
        adsByStrategy.put(adSwitch, adapter);
        AdSlotConfig slot = slot(adSwitch);
        // Bidding items send a bid_request point and wait for SplashAdLoaderCallbackB before
        // loadAdapter runs. Other items load at once with the same slot.
        if (adSwitch.isBidding()) {
            PointUtils.sendPoint("bid_request", placementId, adSwitch, new BidInfoExtraCallback(this));
            BidRequest.send(adSwitch, new SplashAdLoaderCallbackB(this, adSwitch, slot, adapter));
        } else {
            loadAdapter(slot, adSwitch, adapter);
        }
    }

    public static AdStrategyCallbacks.StrategyLoadListener getStrategyCallback(VideoAdController controller) {
        return controller.strategyCallback;
    }

    /**
     * The item's extra params as a JSONObject, the settings of its slot.
     */
    private JSONObject slotExtras(AdStrategyItem adSwitch) {
        return new JSONObject(adSwitch.getExtraParams());
    }

    /**
     * The item's slot in AdConfigCache, made on first use.
     */
    private AdSlotConfig slot(AdStrategyItem adSwitch) {
        // Slots live in AdConfigCache under slotKey, so a slot lasts across loads until
        // DestroyRunnable removes it.
        AdSlotConfig slot = AdConfigCache.getInstance().get(slotKey(adSwitch));
        if (slot == null) {
            slot = new AdSlotConfig(slotExtras(adSwitch), adSwitch.getAdnPlacementId(),
                    adSwitch.getAdType());
            AdConfigCache.getInstance().put(slotKey(adSwitch), slot);
        }
        return slot;
    }

    public static PlayListener getPlayListener(VideoAdController controller) {
        return controller.playListener;
    }

    public static boolean isLoaded(VideoAdController controller) {
        return controller.loaded;
    }

    public static void callBindLoadInfo(VideoAdController controller, Object object) {
        controller.bindLoadInfo(object);
    }

    public static void callBindBidInfo(VideoAdController controller, Object object) {
        controller.bindBidInfo(object);
    }

    /**
     * Extra params that the strategy loader asks for per item: the item's placement id and load
     * id.
     */
    public Map<String, String> a(AdStrategyItem adSwitch) {
        Map<String, String> params = new HashMap<>();
        params.put("placement_id", adSwitch.getPlacementId());
        params.put("load_id", adSwitch.getLoadId());
        return params;
    }

    @Override
    public void onLoadStep(int what, AdStrategyItem adSwitch) {
        // The loader and adapters reach the handler through here. what selects the step and obj
        // carries the item, and runStep handles both later.
        handler.obtainMessage(what, adSwitch).sendToTarget();
    }

    /**
     * Entry point for a show: the options become the params passed to showAd.
     */
    public void a(Activity activity, HashMap<String, String> options) {
        a(new ShowAdCallback(this, options, activity));
    }

    /**
     * Loads an ad for the request on the SDK thread; the flag is not used.
     */
    public void a(WindMillAdRequest request, boolean flag) {
        // load runs on the handler thread, so it is serialized with every other step posted there.
        handler.post(() -> load(request, flag));
    }

    /**
     * Hands the callback the ready ad's adapter on the SDK thread, or a not-ready error.
     */
    public void a(AdapterCallback callback) {
        handler.post(() -> {
            // readyItem and markReady come from AdControllerBase.
            AdStrategyItem item = readyItem();
            PointUtils.sendPoint("show", placementId, item, new ExtraCallbackForAd(this));
            // The show point has already been sent at this point, with a null item when no ad is
            // ready.
            if (item == null) {
                callback.a(new WindMillError(WindMillError.ERROR_NOT_READY, "no ready ad"));
            } else {
                callback.a(adsByStrategy.get(item), item);
            }
        });
    }

    public native void a(WMAdBaseAdapter adapter, AdStrategyItem adSwitch);

    @Override
    public void onAdapterError(AdStrategyItem adSwitch, WMAdapterError error) {
        onAdapterFailure(false, adSwitch, error);
    }

    /**
     * Marks the item ready or not; a ready item ends the load's waterfall.
     */
    public void a(AdStrategyItem adSwitch, boolean flag) {
        markReady(adSwitch, flag);
        if (flag) {
            // Only a ready item stops the timeout and tells the strategy listener; false just
            // clears the ready mark.
            handler.removeMessages(STEP_TIMEOUT);
            strategyCallback.onItemLoaded(adSwitch);
        }
    }

    /**
     * Pauses (true) or resumes (false) the app's callbacks at once; held ones go out on resume.
     */
    public void a(boolean flag) {
        // Runs inline on the caller's thread rather than being posted, so the new state holds
        // before this returns.
        new SetPausedRunnable(this, flag).run();
    }

    @Override
    public void adapterDidAdClick(WMAdBaseAdapter adapter, AdStrategyItem adSwitch) {
        // Each adapter event sends its point at once and hands the app's callback to post, so a
        // pause delays only the callback.
        reportAdapterEvent(adapter, "click", adSwitch);
        post(() -> playListener.onVideoAdClicked(new AdInfo(adSwitch)));
    }

    @Override
    public void adapterDidCloseAd(WMAdBaseAdapter adapter, AdStrategyItem adSwitch) {
        reportAdapterEvent(adapter, "close", adSwitch);
        post(() -> playListener.onVideoAdClosed(new AdInfo(adSwitch)));
    }

    @Override
    public void adapterDidFailToLoadAd(WMAdBaseAdapter adapter, AdStrategyItem adSwitch, WMAdapterError error) {
        onAdapterError(adSwitch, error);
    }

    @Override
    public void adapterDidFailToPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem adSwitch,
            WMAdapterError error) {
        reportAdapterEvent(adapter, "play_error", adSwitch);
        // ErrorRunnable captures requestId now, before any later load changes it.
        post(new ErrorRunnable(this, new WindMillError(WindMillError.ERROR_ADAPTER, error.toString())));
    }

    @Override
    public void adapterDidLoadAdReady(WMAdBaseAdapter adapter, AdStrategyItem adSwitch) {
        onAdapterLoaded(adSwitch, adapter);
    }

    @Override
    public void adapterDidLoadAdSuccessAd(WMAdBaseAdapter adapter, AdStrategyItem adSwitch) {
        reportAdapterEvent(adapter, "ad_loaded", adSwitch);
    }

    @Override
    public void adapterDidLoadBiddingPriceSuccess(WMAdBaseAdapter adapter, AdStrategyItem adSwitch,
            String price) {
        // Forwards the adapter's price to the filter that the strategy loader handed over.
        strategyFilterCallback.onBidPrice(adSwitch, price);
    }

    @Override
    public void adapterDidPlayEndAd(WMAdBaseAdapter adapter, AdStrategyItem adSwitch) {
        reportAdapterEvent(adapter, "play_end", adSwitch);
        post(() -> playListener.onVideoAdPlayEnd(new AdInfo(adSwitch)));
    }

    @Override
    public void adapterDidRewardAd(WMAdBaseAdapter adapter, AdStrategyItem adSwitch, boolean rewarded) {
        // The adapter's rewarded flag becomes the WMRewardInfo given to the listener.
        reportAdapterEvent(adapter, "reward", adSwitch);
        post(new RewardRunnable(this, new AdInfo(adSwitch), new WMRewardInfo(rewarded)));
    }

    @Override
    public void adapterDidSkipAd(WMAdBaseAdapter adapter, AdStrategyItem adSwitch) {
        // A skip only produces a point, since PlayListener has no skip method.
        reportAdapterEvent(adapter, "skip", adSwitch);
    }

    @Override
    public void adapterDidStartPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem adSwitch) {
        reportAdapterEvent(adapter, "play_start", adSwitch);
        // The item is marked not ready as playback starts, before the app hears that it began.
        a(adSwitch, false);
        post(new AdapterSuccessRunnable(this, adapter, adSwitch, false));
    }

    /**
     * Destroys the ads and drops pending work: results of the running load are ignored.
     */
    public void b() {
        // The id is cleared first, so item results still on their way see a stale load.
        loadId = "";
        if (loader != null) {
            loader.cancel();
        }
        // Pending steps and the timeout on the SDK handler are dropped, along with undelivered and
        // held app callbacks.
        handler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        synchronized (held) {
            held.clear();
        }
        // The ads are destroyed on the handler thread after its queue has been emptied.
        handler.post(new DestroyRunnable(this));
    }

    /**
     * Loads an ad for the request on the caller's thread; the flag is not used.
     */
    public void b(WindMillAdRequest request, boolean flag) {
        // Unlike a(request, flag), this runs on the caller's thread, beside handler work unless
        // the caller is on the handler thread.
        load(request, flag);
    }

    public boolean b(AdStrategyItem adSwitch) {
        return isExpired(adSwitch);
    }

    /**
     * True while AdControllerBase reports a ready item.
     */
    public boolean c() {
        return readyItem() != null;
    }

    @Override
    public List<AdInfo> getAdInfos() {
        // Returns the base class's list itself, not a copy.
        return adInfos;
    }

    /**
     * Load results, delivered on the main thread through post, each with the load's requestId.
     */
    public interface LoadListener {
        void onVideoAdLoadSuccess(String requestId);

        void onVideoAdLoadFail(WindMillError error, String requestId);
    }

    /**
     * Result of a show lookup, called on the SDK handler thread: the ready item's adapter, or an
     * error.
     */
    public interface AdapterCallback {
        void a(WMAdBaseAdapter adapter, AdStrategyItem adSwitch);

        void a(WindMillError error);
    }

    /**
     * Play events for the app, each delivered on the main thread through post and held while
     * paused.
     */
    public interface PlayListener {

        void onVideoAdPlayStart(AdInfo info, boolean isTemplate);

        void onVideoAdPlayEnd(AdInfo info);

        void onVideoAdPlayError(WindMillError error, String requestId);

        void onVideoAdClicked(AdInfo info);

        void onVideoAdClosed(AdInfo info);

        void onVideoAdReward(AdInfo info, WMRewardInfo rewardInfo);

    }
}
