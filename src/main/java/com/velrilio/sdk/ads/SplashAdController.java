/*
 * Drives one splash ad from request to close. loadAd() starts a load with a fresh loadId, queues
 * its steps on a SplashHandler and arms a timeout. For each item the strategy layer starts, an
 * adapter is created, registered in adsByStrategy and loaded, and its results come back through
 * the WMAdConnector methods. The winner or a failure reaches the SplashAdapterListener, which
 * forwards it to the app on the main thread. showIn() places the ad between a logo bar and a text
 * bar, and play, click and close events post tasks to mainHandler that notify the SplashAdListener
 * and take the views down. Clearing or renewing loadId lets late results of an older or destroyed
 * load be dropped.
 */
package com.velrilio.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdConnector;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.splash.IWMSplashEyeAd;
import com.velrilio.sdk.splash.WMSplashAdRequest;
import com.velrilio.sdk.strategy.AdStrategyCallbacks;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.strategy.AdStrategyLoader;
import com.velrilio.sdk.utils.PointUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import link3.cc.lushu;

/**
 * 开屏广告控制器。
 */
public class SplashAdController extends AdControllerBase implements WMAdConnector {
    private native void bindActivity(Activity activity);

    /**
     * 开屏广告事件监听。
     */
    public interface SplashAdListener {
        void onSplashAdSuccessLoad(String placementID);

        void onSplashAdFailToLoad(WindMillError error, String placementID);

        void onSplashAdSuccessPresent(AdInfo adInfo);

        void onSplashAdClicked(AdInfo adInfo);

        void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd eyeAd);
    }

    /**
     * Adapter 加载结果回调。
     */
    public interface SplashAdapterListener {
        void onAdReady(WMAdBaseAdapter adapter, AdStrategyItem item);

        void onLoadFailed(WindMillError error);
    }

    private static WeakReference<ExecutorService> executorRef;
    private WMSplashAdRequest adRequest;
    /**
     * Empty until loadAdapter copies the request's placement id; every point and app notice below
     * reads it.
     */
    private String placementId = "";
    private SplashAdListener listener;

    private Activity activity;
    private ViewGroup container;          // 开屏展示容器
    private boolean closeEnabled = true;
    private boolean autoHide;
    /**
     * Delay of the EVENT_TIMEOUT message queued by loadAdapter; the load fails unless
     * processAdReady or reportError removes that message within 3000 ms.
     */
    private long timeoutMs = 3000L;

    /**
     * Set when the ad starts playing and cleared by hide() or destroy(); hide() returns early
     * while it is false, so a countdown and a close cannot both close the splash.
     */
    private boolean presented = false;

    // 布局
    private RelativeLayout topLayout;
    private RelativeLayout bottomLayout;
    private ImageView logoView;
    private TextView titleView;
    private TextView subtitleView;

    /**
     * Supplied by the strategy layer through onStrategyAdCallback; it receives the bidding prices
     * adapters report.
     */
    private AdStrategyCallbacks.StrategyAdCallback strategyCallback;
    /**
     * Supplied through onStrategyLoadListener; handleAdapterReady and reportErrorForAd tell it how
     * each item of the current load ended.
     */
    private AdStrategyCallbacks.StrategyLoadListener splashCallback;
    /**
     * A SplashHandler on the SDK's shared handler looper, so load steps run there and not on the
     * main thread.
     */
    private Handler handler;
    private long elapsedTime;
    private int retryCount;
    private long lastUpdateTime;

    /** What the SplashHandler messages and onLoadStep steps are. */
    static final int EVENT_LOAD = 1;
    static final int EVENT_ITEM = 2;
    static final int EVENT_TIMEOUT = 3;
    /** The countdown after which a shown splash hides itself, unless the request disables it. */
    static final long HIDE_COUNTDOWN_MS = 5000L;

    /** The current load; null after it failed or after destroy, so late results are ignored. */
    private String loadId;
    /**
     * Null until the first load; cancelled by the timeout and by destroy().
     */
    private AdStrategyLoader loader;
    /**
     * Replaced on each loadAdapter; processAdReady and reportError hand it the outcome of the
     * load.
     */
    private SplashAdapterListener adapterListener;
    /**
     * The item of the last showAdInternal; hide() uses it to find the ad view to remove and to
     * build the closing AdInfo.
     */
    private AdStrategyItem shownItem;
    /**
     * Main-thread queue for app notices and the hide countdown; destroy() and hide() empty it.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        lushu.classes3Init0(68);
    }

    /**
     * Copies the request's disable-auto-hide flag, creates the SplashHandler on the SDK's shared
     * looper and starts empty collections for the fields inherited from AdControllerBase; nothing
     * loads until loadAd().
     */
    public SplashAdController(Activity activity, WMSplashAdRequest adRequest,
                              SplashAdListener listener) {
        this.activity = activity;
        this.adRequest = adRequest;
        this.listener = listener;
        this.autoHide = adRequest.isDisableAutoHideAd();

        this.initHandler(com.velrilio.sdk.WindMillAd.sharedAds().getTobidHandlerLooper());

        this.adInfos = new ArrayList<>();
        this.adsByStrategy = new HashMap<>();
        this.stateMap = new HashMap<>();
        this.elapsedTime = 0L;
    }

    /**
     * These static accessors let the package's task and callback classes reach this controller's
     * private fields and methods; each takes the controller as its first argument, and the setters
     * return the value they stored.
     */
    public static long setElapsedTime(SplashAdController controller, long time) {
        controller.elapsedTime = time;
        return time;
    }

    /**
     * Logo placeholder: a solid square of 48 dp converted with the screen density, so at density
     * 3.0 it is 144 by 144 px.
     */
    private Drawable createDrawable(Context context) {
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFF3F51B5);
        drawable.setSize(size, size);
        return drawable;
    }

    public static AdStrategyCallbacks.StrategyAdCallback setStrategyCallback(SplashAdController controller,
                                                                          AdStrategyCallbacks.StrategyAdCallback callback) {
        controller.strategyCallback = callback;
        return callback;
    }

    public static AdStrategyCallbacks.StrategyLoadListener setSplashCallback(SplashAdController controller,
                                                                            AdStrategyCallbacks.StrategyLoadListener callback) {
        controller.splashCallback = callback;
        return callback;
    }

    public static String getPlacementId(SplashAdController controller) {
        return controller.placementId;
    }

    public static void invokeHandleAdEvent(SplashAdController controller, int eventType, AdStrategyItem item) {
        controller.handleAdEvent(eventType, item);
    }

    public static void invokeReportError(SplashAdController controller, WindMillError code, String message) {
        controller.reportError(code, message);
    }

    public static void invokeReportErrorForAd(SplashAdController controller, WindMillError code, String message,
                                              AdStrategyItem adDataSet) {
        controller.reportErrorForAd(code, message, adDataSet);
    }

    public static void invokeReportAdapterFailure(SplashAdController controller, WMAdBaseAdapter adapter,
                                                  String message, AdStrategyItem adDataSet) {
        controller.reportAdapterFailure(adapter, message, adDataSet);
    }

    public static void invokeReportAdapterError(SplashAdController controller, AdStrategyItem item, String message,
                                                int errorCode, String bidToken, String reqBiddingType) {
        controller.reportAdapterError(item, message, errorCode, bidToken, reqBiddingType);
    }

    public static boolean invokeCheckAdAvailable(SplashAdController controller, AdStrategyItem adDataSet) {
        return controller.checkAdAvailable(adDataSet);
    }

    public static WMSplashAdRequest getAdRequest(SplashAdController controller) {
        return controller.adRequest;
    }

    public static void invokeProcessAdReady(SplashAdController controller, AdStrategyItem adDataSet) {
        controller.processAdReady(adDataSet);
    }

    public static SplashAdListener getListener(SplashAdController controller) {
        return controller.listener;
    }

    public static ViewGroup getContainer(SplashAdController controller) {
        return controller.container;
    }

    public static void invokeStartHideCountdown(SplashAdController controller) {
        controller.startHideCountdown();
    }

    public static void invokePresentSplash(SplashAdController controller) {
        controller.presentSplash();
    }

    public static RelativeLayout getBottomLayout(SplashAdController controller) {
        return controller.bottomLayout;
    }

    public static RelativeLayout getTopLayout(SplashAdController controller) {
        return controller.topLayout;
    }

    public static Activity getActivity(SplashAdController controller) {
        return controller.activity;
    }

    public static AdStrategyCallbacks.StrategyLoadListener getSplashCallback(SplashAdController controller) {
        return controller.splashCallback;
    }

    public static boolean isCloseEnabled(SplashAdController controller) {
        return controller.closeEnabled;
    }

    public static void invokeLoadInternal(SplashAdController controller) {
        controller.loadInternal();
    }

    public static String getLoadId(SplashAdController controller) {
        return controller.loadId;
    }

    public static void invokeHide(SplashAdController controller) {
        controller.hide();
    }

    /**
     * 注入承载广告的容器
     */
    public void attachContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        // Each call restarts from scratch, because loadAdapter destroys the previous load first.
        loadAdapter(new SplashAdapterListenerImpl(this));
    }

    /**
     * 将广告展示到 root 容器上
     */
    public void showIn(ViewGroup root) {
        // A null root falls back to the container set by attachContainer; present() then stores
        // whichever is used as the container.
        present(root != null ? root : container);
    }

    /**
     * Needs an adapter for item in adsByStrategy. The bars are rebuilt and added around the ad, so
     * the container's children are top bar, ad view, bottom bar in that order, the same three that
     * hide() removes.
     */
    private void showAdInternal(AdStrategyItem item) {
        conf();
        shownItem = item;
        container.addView(topLayout);
        adsByStrategy.get(item).showAd(activity, container, item.getExtraParams());
        container.addView(bottomLayout);
    }

    /**
     * 是否已有可展示的广告
     */
    public boolean isAdReady() {
        // True when the inherited readyItem() finds an item, the same lookup present() uses.
        return readyItem() != null;
    }

    /**
     * 释放所有广告源
     */
    public void destroy() {
        // Drops queued load steps and the timeout, then pending main-thread notices and the
        // countdown.
        handler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        if (loader != null) {
            loader.cancel();
        }
        // With loadId cleared, later callbacks of the cancelled load fail their loadId checks,
        // including a SplashReadyTask already posted through its own Handler, which the line above
        // cannot remove.
        loadId = null;
        presented = false;
        destroyAds();
    }

    /**
     * Builds the top layout (the logo) and the bottom layout (the app's title and subtitle).
     */
    private void conf() {
        // New views on every call, so nothing from an earlier show is reused.
        topLayout = new RelativeLayout(activity);
        bottomLayout = new RelativeLayout(activity);
        logoView = new ImageView(activity);
        logoView.setImageDrawable(createDrawable(activity));
        // One parameter set centers both the logo and the text column in their bars.
        RelativeLayout.LayoutParams centered = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centered.addRule(RelativeLayout.CENTER_IN_PARENT);
        topLayout.addView(logoView, centered);
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        setLayoutText(texts, "title");
        setLayoutText(texts, "subtitle");
        bottomLayout.addView(texts, centered);
        // For example, on a screen 2000 px high the top bar gets 240 px and the bottom bar 300 px.
        setLayoutHeightRatio(topLayout, 0.12f);
        setLayoutHeightRatio(bottomLayout, 0.15f);
    }

    /**
     * Shows the first ready item; with none ready, the app hears ERROR_NOT_READY through
     * onSplashAdFailToLoad at once, on the calling thread.
     */
    private void present(ViewGroup root) {
        attachContainer(root);
        AdStrategyItem item = readyItem();
        if (item != null) {
            showAdInternal(item);
            return;
        }
        listener.onSplashAdFailToLoad(new WindMillError(WindMillError.ERROR_NOT_READY, "no splash ad ready"),
                placementId);
    }

    /**
     * Takes the shown splash out of its container and tells the app; later calls do nothing.
     */
    private void hide() {
        if (!presented) {
            return;
        }
        presented = false;
        // This also cancels a pending countdown, so its SplashHideTask cannot run after a close;
        // any other notice still waiting on mainHandler is dropped with it.
        mainHandler.removeCallbacksAndMessages(null);
        container.removeView(topLayout);
        container.removeView(adsByStrategy.get(shownItem).getAdView());
        container.removeView(bottomLayout);
        // The eye-ad argument is always null here.
        listener.onSplashClosed(new AdInfo(shownItem), null);
    }

    /**
     * destroy() runs first so the old load's queued steps and callbacks are cut off; the new UUID
     * loadId is kept by this load's strategy callback and handed out by buildParams.
     */
    public void loadAdapter(SplashAdapterListener adapterListener) {
        destroy();
        this.adapterListener = adapterListener;
        placementId = adRequest.getPlacementId();
        loadId = UUID.randomUUID().toString();
        // EVENT_LOAD goes through the handler so loadInternal runs on its looper; the timeout is
        // measured from this call.
        onLoadStep(EVENT_LOAD, null);
        handler.sendEmptyMessageDelayed(EVENT_TIMEOUT, timeoutMs);
    }

    /**
     * Called on the main thread by SplashReadyTask; the app hears of success only when the item
     * belongs to the current load, and a null loadId never matches.
     */
    public void onAdapterReady(WMAdBaseAdapter adapter, AdStrategyItem item) {
        if (item.getLoadId().equals(loadId)) {
            listener.onSplashAdSuccessLoad(placementId);
        }
    }

    private void initHandler(Looper looper) {
        handler = new SplashHandler(this, looper);
    }

    /**
     * Adds the TextView of type "title" (the request's app title) or "subtitle" (its description).
     */
    private void setLayoutText(LinearLayout layout, String type) {
        // Any type other than "title" is treated as the subtitle.
        boolean title = "title".equals(type);
        setLayoutTextColor(layout, title ? adRequest.getAppTitle() : adRequest.getAppDesc(),
                title ? Color.BLACK : Color.GRAY);
        // setLayoutTextColor appends its view, so the last child is the TextView just added.
        TextView view = (TextView) layout.getChildAt(layout.getChildCount() - 1);
        // Sizes are in sp, the TextView default unit: 18 for the title, 14 for the subtitle.
        view.setTextSize(title ? 18 : 14);
        if (title) {
            titleView = view;
        } else {
            subtitleView = view;
        }
    }

    private void setLayoutTextColor(LinearLayout layout, String text, int color) {
        TextView view = new TextView(layout.getContext());
        view.setText(text);
        view.setTextColor(color);
        layout.addView(view);
    }

    /**
     * Full width, ratio of the screen's height.
     */
    private void setLayoutHeightRatio(RelativeLayout layout, float ratio) {
        int height = (int) (layout.getResources().getDisplayMetrics().heightPixels * ratio);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    private void loadInternal() {
        // The "request" point gets the load id through SplashAddExtraCallbackB; the strategy
        // callback keeps this loadId so that its failures can be matched to this load.
        PointUtils.sendPoint("request", placementId, null, new SplashAddExtraCallbackB(this));
        loader = AdStrategyLoader.load(adRequest, loadId, new SplashStrategyCallbackImpl(this, loadId));
    }

    private void handleAdEvent(int eventType, AdStrategyItem adDataSet) {
        // EVENT_LOAD and EVENT_TIMEOUT arrive with a null item; any other event is taken as an
        // item to load.
        if (eventType == EVENT_LOAD) {
            loadInternal();
        } else if (eventType == EVENT_TIMEOUT) {
            // Cancels the strategy load, then fails the whole load with ERROR_TIMEOUT, whose
            // message reads e.g. "no splash ad within 3000 ms".
            loader.cancel();
            reportError(new WindMillError(WindMillError.ERROR_TIMEOUT, "no splash ad within " + timeoutMs + " ms"),
                    "timeout");
        } else {
            // Without an adapter, the item fails and the waterfall moves on. Otherwise the adapter
            // gets this controller as its connector and is registered before its load is posted,
            // so its callbacks and processAdReady can find it in adsByStrategy.
            WMAdBaseAdapter adapter = WMAdBaseAdapter.create(adDataSet);
            if (adapter == null) {
                reportErrorForAd(new WindMillError(WindMillError.ERROR_ADAPTER, "no adapter"), "no adapter", adDataSet);
                return;
            }
            adapter.setConnector(this, adDataSet);
            adsByStrategy.put(adDataSet, adapter);
            PointUtils.sendPoint("load", placementId, adDataSet, new SplashAddExtraCallbackA(this, adDataSet, adapter));
            // Posted rather than called, so the adapter's load starts after this message returns,
            // on the same looper.
            handler.post(new SplashLoadTask(this, adapter, adDataSet));
        }
    }

    /**
     * Sends the item's error point with its code and message.
     */
    private void reportAdapterError(AdStrategyItem item, String message, int errorCode,
                                           String bidToken, String reqBiddingType) {
        // Values are stamped as given; bidToken and reqBiddingType may be null, as they are when
        // handleLoadFailure calls this.
        PointUtils.sendPoint("adapter_error", placementId, item, point -> PointUtils.stamp(point,
                item.getLoadId(), "code", String.valueOf(errorCode), "message", message, "bid_token", bidToken,
                "bidding_type", reqBiddingType));
    }

    /**
     * The item's adapter failed to load: its error point, then the item fails.
     */
    private void handleLoadFailure(boolean isSuccess, AdStrategyItem item,
                                          WMAdapterError adapterError) {
        reportAdapterError(item, adapterError.getMessage(), adapterError.getErrorCode(), null, null);
        reportErrorForAd(new WindMillError(WindMillError.ERROR_ADAPTER, adapterError.toString()),
                adapterError.getMessage(), item);
    }

    /**
     * Fails the load (strategy failure or timeout): the adapter listener hears it.
     */
    private void reportError(WindMillError error, String message) {
        Log.w("SplashAdController", placementId + ": " + message);
        // Removing the timeout keeps a strategy failure from being followed by a second failure
        // once EVENT_TIMEOUT fires.
        handler.removeMessages(EVENT_TIMEOUT);
        PointUtils.sendPoint("load_end", placementId, null, new SplashAddExtraCallbackC(this));
        // Cleared before the listener hears of it, so late item results of this load are ignored.
        loadId = null;
        adapterListener.onLoadFailed(error);
    }

    /**
     * The waterfall's winner is ready.
     */
    private void processAdReady(AdStrategyItem adDataSet) {
        // The winner's adapter is looked up in adsByStrategy, where handleAdEvent registered it.
        handler.removeMessages(EVENT_TIMEOUT);
        PointUtils.sendPoint("load_end", placementId, null, new SplashAddExtraCallbackC(this));
        adapterListener.onAdReady(adsByStrategy.get(adDataSet), adDataSet);
    }

    private void handleAdapterReady(AdStrategyItem adDataSet, WMAdBaseAdapter adapter) {
        // Only items of the current load are marked ready and reported to the strategy listener.
        if (adDataSet.getLoadId().equals(loadId)) {
            handleAdResult(adDataSet, true);
            splashCallback.onItemLoaded(adDataSet);
        }
    }

    /**
     * The shown ad failed to play: the app hears it as a failure.
     */
    private void reportAdapterFailure(WMAdBaseAdapter adapter, String message,
                                             AdStrategyItem adDataSet) {
        // Posted to mainHandler so the app hears it on the main thread; destroy() or hide() can
        // still drop it before it runs.
        mainHandler.post(new SplashFailTask(this, new WindMillError(WindMillError.ERROR_ADAPTER, message), message));
    }

    /**
     * Ready, not shown, not destroyed and not expired.
     */
    private boolean checkAdAvailable(AdStrategyItem adDataSet) {
        return isAvailable(adDataSet);
    }

    /**
     * An item of the current load failed: its listener moves the waterfall on.
     */
    private void reportErrorForAd(WindMillError error, String message,
                                         AdStrategyItem adDataSet) {
        // An item of an older load is dropped without logging.
        if (adDataSet.getLoadId().equals(loadId)) {
            Log.w("SplashAdController", adDataSet + ": " + message);
            splashCallback.onItemFailed(adDataSet, error);
        }
    }

    /**
     * Called on the main thread by SplashStartTask, just before startHideCountdown.
     */
    private void presentSplash() {
        presented = true;
        listener.onSplashAdSuccessPresent(new AdInfo(shownItem));
    }

    private void startHideCountdown() {
        // autoHide holds the request's isDisableAutoHideAd(): true keeps the splash until it is closed.
        if (!autoHide) {
            // 5000 ms after the ad starts playing, a SplashHideTask closes it, unless a close came
            // first and emptied mainHandler.
            mainHandler.postDelayed(new SplashHideTask(this), HIDE_COUNTDOWN_MS);
        }
    }

    /**
     * Extra parameters the strategy layer asks for each item; load_id is null once the load has
     * failed or been destroyed.
     */
    public Map<String, String> buildParams(AdStrategyItem adDataSet) {
        Map<String, String> params = new HashMap<>();
        params.put("placement_id", placementId);
        params.put("load_id", loadId);
        return params;
    }

    @Override
    public void onLoadStep(int what, AdStrategyItem item) {
        // Queued on the SplashHandler, so steps run in order on its looper rather than on the
        // caller's thread.
        handler.obtainMessage(what, item).sendToTarget();
    }

    @Override
    public void onAdapterError(AdStrategyItem item, WMAdapterError error) {
        handleLoadFailure(false, item, error);
    }

    public void handleAdResult(AdStrategyItem item, boolean result) {
        // Records the item's ready state through the inherited markReady.
        markReady(item, result);
    }

    /**
     * Sends the point of an item's end in the waterfall.
     */
    public void handleLoadResult(boolean result, AdStrategyItem item) {
        // The extra callback gets the item's adapter, or null if none was registered, in which
        // case "ready" is stamped false.
        PointUtils.sendPoint(result ? "load_success" : "load_fail", placementId, item,
                new SplashAddExtraCallbackD(this, item, adsByStrategy.get(item)));
    }

    @Override
    public void adapterDidLoadAdReady(WMAdBaseAdapter adapter, AdStrategyItem item) {
        handleAdapterReady(item, adapter);
    }

    @Override
    public void adapterDidLoadAdSuccessAd(WMAdBaseAdapter adapter, AdStrategyItem item) {
    }

    @Override
    public void adapterDidStartPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem item) {
        // The show point carries the adapter's own load id; the app's notice and the countdown
        // then run on the main thread.
        PointUtils.sendPoint("show", placementId, item, new SplashAddExtraCallbackE(this, adapter));
        mainHandler.post(new SplashStartTask(this));
    }

    @Override
    public void adapterDidPlayEndAd(WMAdBaseAdapter adapter, AdStrategyItem item) {
        // A splash has no play end or reward.
    }

    @Override
    public void adapterDidCloseAd(WMAdBaseAdapter adapter, AdStrategyItem item) {
        PointUtils.sendPoint("close", placementId, item, new SplashAddExtraCallbackG(this, adapter));
        // hide() ignores this if the splash is no longer presented, for example after the
        // countdown has closed it.
        mainHandler.post(new SplashHideTask(this));
    }

    @Override
    public void adapterDidAdClick(WMAdBaseAdapter adapter, AdStrategyItem item) {
        PointUtils.sendPoint("click", placementId, item, new SplashAddExtraCallbackF(this, adapter));
        // The AdInfo is built from the item passed here, not from shownItem.
        mainHandler.post(() -> listener.onSplashAdClicked(new AdInfo(item)));
    }

    @Override
    public void adapterDidRewardAd(WMAdBaseAdapter adapter, AdStrategyItem item,
                                          boolean rewarded) {
    }

    @Override
    public void adapterDidSkipAd(WMAdBaseAdapter adapter, AdStrategyItem item) {
        // A skip is handled exactly like a close, with the same point and hide.
        adapterDidCloseAd(adapter, item);
    }

    @Override
    public void adapterDidFailToLoadAd(WMAdBaseAdapter adapter, AdStrategyItem item,
                                              WMAdapterError error) {
        // Takes the same path as onAdapterError: the error point first, then the item fails.
        onAdapterError(item, error);
    }

    @Override
    public void adapterDidFailToPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem item,
                                                 WMAdapterError error) {
        // A failure to play reaches the app as onSplashAdFailToLoad.
        reportAdapterFailure(adapter, error.getMessage(), item);
    }

    /**
     * 实时竞价的 adapter 拿到竞价价格后回调
     */
    @Override
    public void adapterDidLoadBiddingPriceSuccess(WMAdBaseAdapter adapter,
                                                         AdStrategyItem item, String price) {
        // Needs strategyCallback to have been supplied through onStrategyAdCallback first.
        strategyCallback.onBidPrice(item, price);
    }

    @Override
    public List<AdInfo> getAdInfos() {
        // Returns the inherited list itself, so callers see later changes.
        return adInfos;
    }
}
