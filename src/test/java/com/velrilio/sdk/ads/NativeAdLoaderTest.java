/*
 * Exercises NativeAdLoader end to end against TestSupport's server and network. It covers fallback
 * to a later item, failures for unknown, failing and slow placements, a bidding price, first-play
 * and show or click points, and cancel, pause and release. The listener appends each result to
 * heard as a list of ads, an error code or "play". next() waits for the oldest entry and removes
 * it, so each test reads results in arrival order, and an empty heard proves nothing further came.
 */
package com.velrilio.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrilio.sdk.TestSupport;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.stub.StubAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    /**
     * Results in delivery order; next() consumes from the front, so leftovers show up as extra or
     * unexpected entries.
     */
    private final List<Object> heard = new ArrayList<>();

    private static WindMillAdRequest r(String id) {
        return new WindMillAdRequest(id);
    }

    /**
     * setUp runs first so the loader talks to the shared server even after holdStrategy pointed
     * the SDK elsewhere; later loads may use other placements.
     */
    private NativeAdLoader loader(String id) throws Exception {
        TestSupport.setUp();
        return new NativeAdLoader(RuntimeEnvironment.getApplication(), r(id),
                new NativeAdLoader.NativeAdListener() {
                    public void onVideoAdLoadSuccess(List<WMNativeAdData> ads, String placementId) {
                        heard.add(ads);
                    }

                    public void onVideoAdLoadFail(WindMillError error, String placementId) {
                        heard.add(error.getErrorCode());
                    }

                    public void onNativeAdFirstPlay() {
                        heard.add("play");
                    }
                });
    }

    /**
     * Waits up to TestSupport's 10 s, running the main looper meanwhile, and returns the oldest
     * result.
     */
    private Object next() throws Exception {
        TestSupport.await(() -> !heard.isEmpty());
        return heard.remove(0);
    }

    @Test
    public void fallsBackToTheSecondItemAndHandsItsAds() throws Exception {
        NativeAdLoader loader = loader("native_1");
        loader.startLoad(r("native_1"), false);
        // A single ad and a single strategy entry are expected, so only the item that loaded is
        // kept.
        List<?> ads = (List<?>) next();
        assertEquals(1, ads.size());
        assertEquals(1, loader.adsByStrategy.size());
        assertEquals(ads, loader.getNativeAds());
        assertEquals("net_ok", loader.getAdInfos().get(0).getNetworkPlacementId());
        // The winning item was just loaded and is not expired, whereas one loaded 2000 ms ago with
        // 1000 as its last argument is.
        assertFalse(loader.isAdExpired(StubAdapter.last().getItem()));
        AdStrategyItem old = new AdStrategyItem("native_1", "native", 1, "net_ok", "x", 1, false, 1000);
        old.setLoadedTime(System.currentTimeMillis() - 2000);
        assertTrue(loader.isAdExpired(old));
    }

    @Test
    public void failsForUnknownPlacementAllItemsFailingAndTimeout() throws Exception {
        NativeAdLoader loader = loader("native_1");
        // Each failing load is read through next() before the next one starts, so every code
        // belongs to the load just made.
        loader.startLoadAsync(r("nope"), false, false);
        assertEquals(WindMillError.ERROR_NO_STRATEGY, next());
        loader.startLoad(r("all_fail"), false);
        assertEquals(WindMillError.ERROR_NO_FILL, next());
        loader.startLoad(r("slow"), false);
        // The main clock is advanced past 15000 ms, after which the slow load is expected to
        // report a timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15001));
        assertEquals(WindMillError.ERROR_TIMEOUT, next());

        // a load's strategy fails while a newer load has started: the newer one goes on
        Runnable answer = TestSupport.holdStrategy(() -> loader.startLoad(r("nope"), false));
        // The held nope request is parked at that server; setUp switches the SDK back so the
        // native_1 load is served normally, and answer then lets the held request end in 404.
        TestSupport.setUp();
        loader.startLoad(r("native_1"), false);
        answer.run();
        // The cast fails if an error code arrives first, so this checks that the older failed
        // strategy reported nothing.
        assertEquals(1, ((List<?>) next()).size());
    }

    @Test
    public void biddingLoadTakesTheBidPrice() throws Exception {
        NativeAdLoader loader = loader("reward_bid");
        loader.startLoad(r("reward_bid"), true);
        next();
        // With bidding true, the loaded AdInfo is expected to carry an eCPM of 350.
        assertEquals(350, loader.getAdInfos().get(0).getECPM());
    }

    @Test
    public void firstPlayIsToldOnceAndShowsAndClicksPostPoints() throws Exception {
        NativeAdLoader loader = loader("native_1");
        loader.startLoad(r("native_1"), false);
        next();
        StubAdapter ad = StubAdapter.last();
        // Showing and clicking the same ad must produce a single "play".
        ad.showAd(null, null, null);
        ad.click();
        assertEquals("play", next());
        // A second start-of-play report for the same ad must not produce another "play"; heard is
        // checked empty below.
        loader.adapterDidStartPlayingAd(ad, ad.getItem(), "net_ok");
        String loadId = ad.getItem().getLoadId();
        // Matching on load id keeps points from the other loads out of the count of three.
        TestSupport.await(() -> TestSupport.server().getPoints().stream().filter(p -> loadId.equals(p.optString("load_id"))
                && ("show".equals(p.optString("category")) || "click".equals(p.optString("category")))).count() == 3);
        assertTrue(heard.isEmpty());
        // This load's first play is queued on the main thread when the next load starts; it must
        // still arrive, and before that load's ads.
        loader.startLoad(r("native_1"), false);
        next();
        StubAdapter.last().showAd(null, null, null);
        shadowOf(WindMillAd.sharedAds().getTobidHandlerLooper()).idle(); // its first play waits on the main thread
        loader.startLoad(r("native_1"), false);
        assertEquals("play", next());
        next(); // that load's ads
    }

    @Test
    public void cancelSilencesTheLoadPauseHoldsItsResultReleaseDestroys() throws Exception {
        NativeAdLoader loader = loader("native_1");
        loader.startLoad(r("slow"), false);
        // Waiting until adsByStrategy fills makes the cancel land mid-load rather than before the
        // strategy arrives.
        TestSupport.await(() -> !loader.adsByStrategy.isEmpty());
        loader.cancelLoad();
        // Past the timeout, then 100 ms of real time for background work, then idle: not even a
        // timeout error may be heard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15001));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.isEmpty());

        // While paused, the load still completes (AdInfos appear), but its result is held until
        // setPaused(false) releases it.
        loader.setPaused(true);
        loader.startLoad(r("native_1"), false);
        TestSupport.await(() -> !loader.getAdInfos().isEmpty());
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.isEmpty());
        loader.setPaused(false);
        assertEquals(1, ((List<?>) next()).size());

        // After release, the loader's ad list empties and the last adapter reports not ready.
        loader.release();
        TestSupport.await(() -> loader.getNativeAds().isEmpty());
        assertFalse(StubAdapter.last().isReady());
    }
}
