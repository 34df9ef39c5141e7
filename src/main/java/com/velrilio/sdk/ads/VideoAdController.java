package com.velrilio.sdk.ads;

import android.app.Activity;
import android.os.Handler;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import link3.cc.lushu;

import org.json.JSONObject;

/**
 * Load and play controller for a single placement. The adapterDid* overrides receive the adapter
 * and strategy item for each load, play, click, close, skip and reward event. The public static
 * accessors below give other classes in this package access to private state.
 */
public class VideoAdController extends AdControllerBase implements WMAdConnector {
    /**
     * Weak reference: the executor can be collected once nothing else holds it, so any reader must
     * handle get() returning null.
     */
    private static WeakReference<ExecutorService> executorRef;
    /**
     * Set once from the request in the constructor; the only final field of this class.
     */
    private final String placementId;
    private LoadListener loadListener;
    private PlayListener playListener;
    private AdStrategyCallbacks.StrategyLoadListener strategyCallback;
    private AdStrategyCallbacks.StrategyAdCallback strategyFilterCallback;
    private String bidToken;
    private long startTime;
    /**
     * Defaults to 1000 * 15 = 15000.
     */
    private long timeout = 1000 * 15;
    private String requestId;
    private Handler handler;
    private WindMillAdRequest adRequest;
    private String loadId = "";
    /**
     * Starts false and is read through isLoaded.
     */
    private boolean loaded;
    private String tag = "WMVideoAdController";

    static {
        lushu.classes3Init0(72);
    }

    /**
     * A null request throws from getPlacementId, so no controller is built. The listeners are
     * stored as given and may be null.
     */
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
        // Stays 0 until setStartTime is called.
        startTime = 0;
        // Any exception while building the handler is swallowed, which leaves handler null; code
        // that posts to it must allow for that.
        try {
            // Messages sent to this handler run on the looper from getTobidHandlerLooper, not on
            // the caller's thread.
            handler = new Handler(WindMillAd.sharedAds().getTobidHandlerLooper()) {
                static {
                    lushu.classes3Init0(63);
                }

                @Override
                public native void handleMessage(Message msg);
            };
        } catch (Exception e) {
        }
    }

    /**
     * Static setters like this one assign the field and return the same value, so a call can be
     * used as an expression.
     */
    public static long setStartTime(VideoAdController j, long startTime) {
        j.startTime = startTime;
        return startTime;
    }

    public static AdStrategyCallbacks.StrategyAdCallback setStrategyFilterCallback(VideoAdController j2, AdStrategyCallbacks.StrategyAdCallback strategyAdCallback) {
        j2.strategyFilterCallback = strategyAdCallback;
        return strategyAdCallback;
    }

    public static AdStrategyCallbacks.StrategyLoadListener setStrategyCallback(VideoAdController j2, AdStrategyCallbacks.StrategyLoadListener strategyLoadListener) {
        j2.strategyCallback = strategyLoadListener;
        return strategyLoadListener;
    }

    /**
     * The bid callbacks read this when a result arrives, so they stamp the load id current at that
     * moment rather than one captured earlier.
     */
    public static String getLoadId(VideoAdController controller) {
        return controller.loadId;
    }

    public static String setBidToken(VideoAdController j, String str) {
        j.bidToken = str;
        return str;
    }

    private native void a(WindMillAdRequest request);

    private native void a(WindMillError error);

    private native void a(WindMillError error, AdStrategyItem adSwitch);

    private native void a(AdSlotConfig adSlot, AdStrategyItem adSwitch, WMAdBaseAdapter adapter);

    /**
     * These static methods forward their arguments unchanged to the private overloads so other
     * classes in this package can reach them; a null controller throws.
     */
    public static void handleStrategyEvent(VideoAdController controller, int what, AdStrategyItem adSwitch) {
        controller.b(what, adSwitch);
    }

    public static void notifyError(VideoAdController controller, WindMillError error) {
        controller.b(error);
    }

    public static void notifyItemError(VideoAdController controller, WindMillError error, AdStrategyItem adSwitch) {
        controller.a(error, adSwitch);
    }

    public static void onAdapterResult(VideoAdController controller, AdSlotConfig adSlot, AdStrategyItem adSwitch, WMAdBaseAdapter adapter) {
        controller.b(adSlot, adSwitch, adapter);
    }

    public static void handleAdapterLoad(VideoAdController controller, WMAdBaseAdapter adapter, String type, AdStrategyItem adSwitch) {
        controller.a(adapter, type, adSwitch);
    }

    public static void processStrategyItem(VideoAdController controller, AdStrategyItem adSwitch) {
        controller.g(adSwitch);
    }

    public static void reportItemEvent(VideoAdController controller, AdStrategyItem adSwitch, String event, int code, String message, String extra) {
        controller.a(adSwitch, event, code, message, extra);
    }

    private native void a(WMAdBaseAdapter adapter, String type, AdStrategyItem adSwitch);

    private native void a(AdStrategyItem adSwitch, String event, int code, String message, String extra);

    /**
     * Only a PointEntityWind is touched; anything else, including null, is ignored. Any options
     * already on the point are replaced by a new empty map.
     */
    private void bindBidInfo(Object object) {

        if (object instanceof PointEntityWind) {

            PointEntityWind point = ((PointEntityWind) object);
            point.setLoad_id(loadId);
            point.setOptions(new HashMap<String, String>());
        }
    }

    private native void a(boolean flag, AdStrategyItem adSwitch, WMAdapterError error);

    public static WindMillAdRequest getAdRequest(VideoAdController controller) {
        return controller.adRequest;
    }

    public static String setRequestId(VideoAdController j2, String str) {
        j2.requestId = str;
        return str;
    }

    private native void b(int what, AdStrategyItem adSwitch);

    private native void b(WindMillError error);

    private native void b(AdSlotConfig adSlot, AdStrategyItem adSwitch, WMAdBaseAdapter adapter);

    private native void b(AdStrategyItem adSwitch, WMAdBaseAdapter adapter);

    /**
     * Same effect as bindBidInfo: stamps the current loadId and replaces the options with an empty
     * map, ignoring other types and null.
     */
    private void bindLoadInfo(Object object) {
        if (object instanceof PointEntityWind) {
            PointEntityWind pointTemp = ((PointEntityWind) object);

            pointTemp.setLoad_id(this.loadId);
            pointTemp.setOptions(new HashMap<String, String>());
        }
    }

    /**
     * bidToken and requestId start null, and their getters return null until the matching setter
     * has run.
     */
    public static String getBidToken(VideoAdController controller) {
        return controller.bidToken;
    }

    private native void c(WindMillAdRequest request, boolean flag);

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

    private native void g(AdStrategyItem adSwitch);

    public static AdStrategyCallbacks.StrategyLoadListener getStrategyCallback(VideoAdController controller) {
        return controller.strategyCallback;
    }

    private native JSONObject h(AdStrategyItem adSwitch);

    private native AdSlotConfig i(AdStrategyItem adSwitch);

    public static PlayListener getPlayListener(VideoAdController controller) {
        return controller.playListener;
    }

    public static boolean isLoaded(VideoAdController controller) {
        return controller.loaded;
    }

    /**
     * These expose the private binders; at present both write the same two fields.
     */
    public static void callBindLoadInfo(VideoAdController controller, Object object) {
        controller.bindLoadInfo(object);
    }

    public static void callBindBidInfo(VideoAdController controller, Object object) {
        controller.bindBidInfo(object);
    }

    public native Map<String, String> a(AdStrategyItem adSwitch);

    @Override
    public native void onLoadStep(int what, AdStrategyItem adSwitch);

    public native void a(Activity activity, HashMap<String, String> options);

    public native void a(WindMillAdRequest request, boolean flag);

    public native void a(AdapterCallback callback);

    public native void a(WMAdBaseAdapter adapter, AdStrategyItem adSwitch);

    @Override
    public native void onAdapterError(AdStrategyItem adSwitch, WMAdapterError error);

    public native void a(AdStrategyItem adSwitch, boolean flag);

    public native void a(boolean flag);

    @Override
    public native void adapterDidAdClick(WMAdBaseAdapter adapter, AdStrategyItem adSwitch);

    @Override
    public native void adapterDidCloseAd(WMAdBaseAdapter adapter, AdStrategyItem adSwitch);

    @Override
    public native void adapterDidFailToLoadAd(WMAdBaseAdapter adapter, AdStrategyItem adSwitch, WMAdapterError error);

    @Override
    public native void adapterDidFailToPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem adSwitch,
            WMAdapterError error);

    @Override
    public native void adapterDidLoadAdReady(WMAdBaseAdapter adapter, AdStrategyItem adSwitch);

    @Override
    public native void adapterDidLoadAdSuccessAd(WMAdBaseAdapter adapter, AdStrategyItem adSwitch);

    @Override
    public native void adapterDidLoadBiddingPriceSuccess(WMAdBaseAdapter adapter, AdStrategyItem adSwitch,
            String price);

    @Override
    public native void adapterDidPlayEndAd(WMAdBaseAdapter adapter, AdStrategyItem adSwitch);

    @Override
    public native void adapterDidRewardAd(WMAdBaseAdapter adapter, AdStrategyItem adSwitch, boolean rewarded);

    @Override
    public native void adapterDidSkipAd(WMAdBaseAdapter adapter, AdStrategyItem adSwitch);

    @Override
    public native void adapterDidStartPlayingAd(WMAdBaseAdapter adapter, AdStrategyItem adSwitch);

    public native void b();

    public native void b(WindMillAdRequest request, boolean flag);

    public native boolean b(AdStrategyItem adSwitch);

    public native boolean c();

    @Override
    public native List<AdInfo> getAdInfos();

    /**
     * Load outcome callback; success and failure both carry the requestId.
     */
    public interface LoadListener {
        void onVideoAdLoadSuccess(String requestId);

        void onVideoAdLoadFail(WindMillError error, String requestId);
    }

    /**
     * ShowAdCallback implements this; one method takes an adapter with its strategy item, the
     * other a WindMillError.
     */
    public interface AdapterCallback {
        void a(WMAdBaseAdapter adapter, AdStrategyItem adSwitch);

        void a(WindMillError error);
    }

    /**
     * Playback callbacks. The error callback reports a requestId, and the others report the AdInfo
     * of the ad.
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
