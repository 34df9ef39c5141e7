package com.velrilio.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

    /**
     * Static, so every controller shares this one reference; being weak, it never keeps the
     * executor alive by itself.
     */
    private static WeakReference<ExecutorService> executorRef;
    private WMSplashAdRequest adRequest;
    /**
     * Starts empty rather than null, so getPlacementId returns a non-null value until something
     * assigns the field.
     */
    private String placementId = "";
    private SplashAdListener listener;

    private Activity activity;
    private ViewGroup container;          // 开屏展示容器
    private boolean closeEnabled = true;
    /**
     * Copied once from the request's isDisableAutoHideAd() in the constructor; later changes to
     * the request are not seen here.
     */
    private boolean autoHide;
    /**
     * Defaults to 3000 ms, that is 3 seconds, until something else assigns it.
     */
    private long timeoutMs = 3000L;

    private boolean presented = false;

    // 布局
    private RelativeLayout topLayout;
    private RelativeLayout bottomLayout;
    private ImageView logoView;
    private TextView titleView;
    private TextView subtitleView;

    /**
     * Both start null until setStrategyCallback or setSplashCallback assigns them.
     */
    private AdStrategyCallbacks.StrategyAdCallback strategyCallback;
    private AdStrategyCallbacks.StrategyLoadListener splashCallback;
    private Handler handler;
    /**
     * Reset to 0 in the constructor, and also written from outside through setElapsedTime.
     */
    private long elapsedTime;
    private int retryCount;
    private long lastUpdateTime;

    static {
        // Runs once when the class is initialised, before the constructor or any static accessor
        // executes; each class passes its own number.
        lushu.classes3Init0(68);
    }

    /**
     * adRequest must not be null, because isDisableAutoHideAd() is called on it here. The listener
     * is stored as given and may be null.
     */
    public SplashAdController(Activity activity, WMSplashAdRequest adRequest,
                              SplashAdListener listener) {
        this.activity = activity;
        this.adRequest = adRequest;
        this.listener = listener;
        this.autoHide = adRequest.isDisableAutoHideAd();

        // initHandler receives the SDK-wide looper from WindMillAd, and it runs before the
        // collections below are created.
        this.initHandler(com.velrilio.sdk.WindMillAd.sharedAds().getTobidHandlerLooper());

        // These fields come from the superclass; each controller gets its own fresh list and maps.
        this.adInfos = new ArrayList<>();
        this.adsByStrategy = new HashMap<>();
        this.stateMap = new HashMap<>();
        this.elapsedTime = 0L;
    }

    /**
     * Static accessors let the task and callback classes in this package read or change private
     * state. Each setter returns the value it was given, so it can sit inside an expression.
     */
    public static long setElapsedTime(SplashAdController controller, long time) {
        controller.elapsedTime = time;
        return time;
    }

    private native Drawable createDrawable(Context context);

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

    /**
     * Static forwarders to private methods, for the helper classes in this package. Passing a null
     * controller throws NullPointerException.
     */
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

    /**
     * 注入承载广告的容器
     */
    public native void attachContainer(ViewGroup container);

    /**
     * 加载广告
     */
    public native void loadAd();

    /**
     * 将广告展示到 root 容器上
     */
    public native void showIn(ViewGroup root);

    private native void showAdInternal(AdStrategyItem adInfo);

    /**
     * 是否已有可展示的广告
     */
    public native boolean isAdReady();

    /**
     * 释放所有广告源
     */
    public native void destroy();

    private native void conf();

    private native void present(ViewGroup root);

    /**
     * Results for this load come back through the given SplashAdapterListener.
     */
    public native void loadAdapter(SplashAdapterListener adapterListener);

    public native void onAdapterReady(WMAdBaseAdapter adapter, AdStrategyItem item);

    private native void initHandler(Looper looper);

    private native void setLayoutText(LinearLayout ll, String type);

    private native void setLayoutTextColor(LinearLayout ll, String text, int color);

    private native void setLayoutHeightRatio(RelativeLayout ll, float ratio);

    private native void loadInternal();

    private native void handleAdEvent(int eventType, AdStrategyItem adDataSet);

    private native void reportAdapterError(AdStrategyItem item, String message, int errorCode,
                                           String bidToken, String reqBiddingType);

    private native void handleLoadFailure(boolean isSuccess, AdStrategyItem item,
                                          WMAdapterError adapterError);

    private native void reportError(WindMillError code, String message);

    private native void processAdReady(AdStrategyItem adDataSet);

    private native void handleAdapterReady(AdStrategyItem adDataSet, WMAdBaseAdapter adapter);

    private native void reportAdapterFailure(WMAdBaseAdapter adapter, String message,
                                             AdStrategyItem adDataSet);

    private native boolean checkAdAvailable(AdStrategyItem adDataSet);

    private native void reportErrorForAd(WindMillError code, String message,
                                         AdStrategyItem adDataSet);

    private native void presentSplash();

    private native void startHideCountdown();

    public native Map<String, String> buildParams(AdStrategyItem adDataSet);

    /**
     * The overrides below are the WMAdConnector events, one method for each kind of adapter event.
     */
    @Override
    public native void onLoadStep(int sign, AdStrategyItem target);

    @Override
    public native void onAdapterError(AdStrategyItem requestAd, WMAdapterError wmAdapterError);

    /**
     * Takes the same two values as handleLoadResult but in the opposite order, so check the
     * argument order when calling either one.
     */
    public native void handleAdResult(AdStrategyItem item, boolean result);

    public native void handleLoadResult(boolean result, AdStrategyItem item);

    @Override
    public native void adapterDidLoadAdReady(WMAdBaseAdapter adapter, AdStrategyItem item);

    @Override
    public native void adapterDidLoadAdSuccessAd(WMAdBaseAdapter adapter, AdStrategyItem item);

    @Override
    public native void adapterDidStartPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem item);

    @Override
    public native void adapterDidPlayEndAd(WMAdBaseAdapter adapter, AdStrategyItem item);

    @Override
    public native void adapterDidCloseAd(WMAdBaseAdapter adapter, AdStrategyItem item);

    @Override
    public native void adapterDidAdClick(WMAdBaseAdapter adapter, AdStrategyItem item);

    @Override
    public native void adapterDidRewardAd(WMAdBaseAdapter adapter, AdStrategyItem item,
                                          boolean rewarded);

    @Override
    public native void adapterDidSkipAd(WMAdBaseAdapter adapter, AdStrategyItem item);

    @Override
    public native void adapterDidFailToLoadAd(WMAdBaseAdapter adapter, AdStrategyItem item,
                                              WMAdapterError error);

    @Override
    public native void adapterDidFailToPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem item,
                                                 WMAdapterError error);

    /**
     * 实时竞价的 adapter 拿到竞价价格后回调
     */
    @Override
    public native void adapterDidLoadBiddingPriceSuccess(WMAdBaseAdapter adapter,
                                                         AdStrategyItem item, String decryption);

    @Override
    public native List<AdInfo> getAdInfos();
}
