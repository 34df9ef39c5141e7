package com.velrilio.sdk.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdNativeConnector;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMAdBaseAdapter;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.strategy.AdStrategyCallbacks.StrategyLoadListener;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.sdk.strategy.AdStrategyCallbacks.StrategyAdCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import link3.cc.lushu;

/**
 * Native ad loader for one placement. It reports results to the app through NativeAdListener and
 * receives adapter events as a WMAdNativeConnector.
 */
public class NativeAdLoader extends AdControllerBase implements WMAdNativeConnector{
    static {
        // Runs once when the class is initialized, before the constructor or any native method of
        // this class can be reached.
        lushu.classes3Init0(88);
    }

    private native void reportLoadError(WindMillError error, AdStrategyItem item);

    private native void onLoadError(WindMillError error);

    private native void loadNextAdapter(int priority, AdStrategyItem item);

    private native void notifyAdReady(AdStrategyItem item);

    private native void startItemLoad(AdStrategyItem item);

    private native void onAdapterLoaded(AdStrategyItem item, WMAdBaseAdapter adapter);

    private native void clearLoadState();

    private Context context;
    // 拉取媒体超时
    private long timeout = 15000L;
    private AdStrategyItem currentStrategy;
    private StrategyAdCallback biddingListener;
    private StrategyLoadListener strategyListener;
    private WindMillAdRequest adRequest;
    /**
     * Starts as an empty string, not null.
     */
    private String requestId = "";
    private int loadCount = 0;

    /**
     * Starts empty, not null.
     */
    private List<String> pendingIds = new ArrayList<>();
    private Handler handler;

    private int state = 0;


    @Override
    public native void onLoadStep(int priority, AdStrategyItem item);

    /**
     * Created in the constructor, together with nativeAds.
     */
    private Map<String, List<WMNativeAdData>> adsByPlacement;
    private List<WMNativeAdData> nativeAds;
    private final String placementId;
    private NativeAdListener listener;

    /**
     * Static, so all loaders share it, and weak, so this reference alone does not keep the
     * executor alive.
     */
    private static WeakReference<ExecutorService> executorRef;

    public NativeAdLoader(Context context, WindMillAdRequest adRequest, NativeAdListener listener) {
        this.context = context;
        this.listener = listener;
        // adInfos and adsByStrategy are not declared here, so they are inherited from
        // AdControllerBase.
        this.adInfos = new ArrayList<>();
        this.adsByPlacement = new HashMap<>();
        this.nativeAds = new ArrayList<>();
        this.adsByStrategy = new HashMap<>();

        this.adRequest = adRequest;
        // placementId is final, so it stays fixed to this first request. A null adRequest throws
        // here, before the handler is created.
        this.placementId = adRequest.getPlacementId();

        // Any exception while creating the handler is caught and ignored, which leaves handler
        // null.
        try {
            // Messages are handled on the SDK's shared looper, not on the thread that built the
            // loader.
            handler = new Handler(WindMillAd.sharedAds().getTobidHandlerLooper()) {
                static {
                    // Runs once, when the anonymous handler class is first initialized.
                    lushu.classes3Init0(260);
                }

                @Override
                public native void handleMessage(Message msg);
            };
        } catch (Exception e) {
        }

    }

    /**
     * 启动加载
     * */
    public native void startLoad(WindMillAdRequest adRequest, boolean isBidding);

    public native void startLoadAsync(WindMillAdRequest adRequest, boolean isBidding, boolean isPreload);

    public native void cancelLoad();

    public native void release();

    /**
     * 获取返回的广告对象
     * */
    public native List<WMNativeAdData> getNativeAds();

    @Override
    public native void adapterDidLoadNativeAdSuccessAd(WMAdBaseAdapter adapter, AdStrategyItem item, List ads);


    @Override
    public native void onAdapterError(AdStrategyItem item, WMAdapterError error);

    /**
     * 广告加载失败
     * */
    @Override
    public native void adapterDidFailToLoadAd(WMAdBaseAdapter adapter, AdStrategyItem item, WMAdapterError error);

    /**
     * 广告展示失败
     * */
    @Override
    public native void adapterDidFailToPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem item, WMAdapterError error);

    /**
     * 广告点击
     * */
    @Override
    public native void adapterDidAdClick(WMAdBaseAdapter adapter,AdStrategyItem item, String placementId);

    public native void setAdReady(AdStrategyItem item, boolean isReady);

    public native void setPaused(boolean paused);

    public native Map<String, String> buildExtraParams(AdStrategyItem item);

    @Override
    public native void adapterDidLoadNativeAdReady(WMAdBaseAdapter adapter, AdStrategyItem item, List ads);

    public native void addNativeAds(WMAdBaseAdapter adapter,AdStrategyItem item, List ads);

    @Override
    public native void adapterDidLoadBiddingPriceSuccess(WMAdBaseAdapter adapter, AdStrategyItem item, String coin);

    @Override
    public native void adapterDidStartPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem item, String placementid);

    @Override
    public native void adapterDidShowLangPageAd(WMAdBaseAdapter adapter, AdStrategyItem item, String placementId);


    public native boolean isAdExpired(AdStrategyItem item);

    /**
     * Success and failure callbacks both carry the placement id with the result.
     */
    public interface NativeAdListener {

        void onVideoAdLoadSuccess(List<WMNativeAdData> nativeAdDataList, String placementId);

        void onVideoAdLoadFail(WindMillError error, String placementId);

        void onNativeAdFirstPlay();
    }

    private native void reportAdResult(AdStrategyItem item, String adapterId, int code, String message, String extra);

    private native void onAdapterFailure(boolean biddingResult, AdStrategyItem item, WMAdapterError error);

    @Override
    public native List<AdInfo> getAdInfos();

}
