/*
 * Drives BannerAdController against the mediation server and network that TestSupport sets up,
 * with this test class as both listener and visibility callback. Each callback appends a line to
 * log, and the tests wait for sets of entries or count them to check loads, errors, clicks,
 * closes, refreshes and the points the server stored. Work crosses two loopers. The main looper is
 * advanced by Robolectric idling and TestSupport.await. The SDK handler looper is idled by hand in
 * period() and elsewhere, so work it queued has finished before an assertion runs.
 */
package com.velrilio.sdk.ads;

import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.velrilio.sdk.TestSupport;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.stub.StubAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class BannerAdControllerTest implements BannerAdController.BannerAdListener,
        BannerAdController.BannerVisibilityCallback {
    /**
     * Callbacks may add from another thread while TestSupport.await polls, so a copy-on-write list
     * is used.
     */
    private final List<String> log = new CopyOnWriteArrayList<>();
    /**
     * Volatile because isCanRefresh may read it on another thread after the test changes it.
     */
    private volatile boolean allow = true;
    private View view;

    public void onAdAutoRefreshFail(WindMillError e, String id) { log.add("refreshFail " + e.getErrorCode() + " " + id); }
    public void onAdAutoRefreshed(AdInfo info, View v) { view = v; log.add("refreshed " + info.getNetworkPlacementId()); }
    public void onAdClicked(AdInfo info) { log.add("clicked " + info.getNetworkPlacementId()); }
    public void onAdClosed(AdInfo info) { log.add("closed " + info.getNetworkPlacementId()); }
    public void onAdLoadError(WindMillError e, String id) { log.add("error " + e.getErrorCode() + " " + id); }
    public void onAdLoadSuccess(View v, String id) { view = v; log.add("success " + id); }
    public void onAdShown(AdInfo info) { log.add("shown " + info.getNetworkPlacementId()); }
    /**
     * The entry differs with the calling thread, so waiting for "watch" also checks that this
     * callback runs on the main looper.
     */
    public void checkVisibleStart() { log.add(Looper.myLooper() == Looper.getMainLooper() ? "watch" : "watch off main"); }
    /**
     * Each call logs "asked", which the refresh test counts to see how many periods consulted it.
     */
    public boolean isCanRefresh() { log.add("asked"); return allow; }

    private BannerAdController load(String id) throws Exception {
        TestSupport.setUp();
        BannerAdController c = new BannerAdController(Robolectric.buildActivity(Activity.class).setup().get(),
                new WindMillAdRequest(id), this, this);
        c.a(new WindMillAdRequest(id));
        return c;
    }

    /**
     * Passes once every given entry is present, in any order and alongside any other entries.
     */
    private void await(String... entries) throws Exception {
        TestSupport.await(() -> log.containsAll(List.of(entries)));
    }

    /** One refresh period passes and the SDK thread finishes what it started. */
    private void period() {
        // The main looper goes first, so anything its tasks post to the SDK looper is already
        // queued when that looper is idled next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15000));
        shadowOf(WindMillAd.sharedAds().getTobidHandlerLooper()).idle();
    }

    @Test
    public void loadFallsBackThenShowsClicksClosesWithPoints() throws Exception {
        BannerAdController c = load("banner_1");
        // Success followed by "shown net_ok", together with the load_fail point awaited below,
        // shows that an earlier item failed before net_ok won.
        await("success banner_1", "shown net_ok", "watch");
        assertEquals(StubAdapter.last().getAdView(), view);
        assertTrue(c.d() && c.isAutoRefresh());
        // The load id of the shown ad ties each awaited point to this load, not to loads from
        // other tests.
        String loadId = c.getAdInfos().get(0).getLoadId();
        StubAdapter.last().click();
        StubAdapter.last().close();
        await("clicked net_ok", "closed net_ok");
        // Awaited, not asserted, because closing is expected to turn auto refresh off through
        // queued work.
        TestSupport.await(() -> !c.isAutoRefresh());
        // PointUtils posts points from the SDK looper over HTTP, so each category is polled at the
        // server until it arrives with this load id.
        for (String event : new String[] {"request", "load", "load_fail", "ready", "show", "click", "close"}) {
            TestSupport.await(() -> TestSupport.server().getPoints().stream()
                    .anyMatch(p -> event.equals(p.optString("category")) && loadId.equals(p.optString("load_id"))));
        }
    }

    @Test
    public void loadErrorsDestroyAndExpiry() throws Exception {
        // The three loads share one log, so their errors are told apart by the placement id in
        // each entry.
        BannerAdController c = load("nope");
        BannerAdController none = load("all_fail");
        await("error 200 nope", "error 300 all_fail");
        assertTrue(none.adsByStrategy.isEmpty());
        BannerAdController gone = load("banner_1");
        shadowOf(WindMillAd.sharedAds().getTobidHandlerLooper()).idle(); // its success waits on the main thread
        // b() runs while the success is still queued on the main looper; after both loopers are
        // idled, a missing "success banner_1" shows that queued success was dropped.
        gone.b();
        shadowOf(WindMillAd.sharedAds().getTobidHandlerLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(log.contains("success banner_1"));
        // The clock is moved only once the server holds a load point for slow, so its timeout
        // starts counting before the 3000 ms advance.
        load("slow");
        TestSupport.await(() -> TestSupport.server().getPoints().stream().anyMatch(p -> "slow".equals(p.optString("placement_id"))
                && "load".equals(p.optString("category"))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        await("error 400 slow");
        // Loaded 2000 ms ago against 1000 as the last constructor argument, so b(item) is expected
        // to return true.
        AdStrategyItem item = new AdStrategyItem("p", "banner", 1, "n", "a", 1, false, 1000);
        item.setLoadedTime(System.currentTimeMillis() - 2000);
        assertTrue(c.b(item));
    }

    @Test
    public void refreshesOnlyWhenAllowedUntilDestroyed() throws Exception {
        BannerAdController c = load("banner_1");
        await("shown net_ok", "watch");
        // With refusal, one period must bring exactly one "asked", and d() is expected to stay
        // true.
        allow = false;
        period();
        assertEquals(1, frequency(log, "asked"));
        assertTrue(c.d());
        // After a(true), a full period adds no "asked"; a(false) together with allow = true then
        // lets the next period refresh.
        c.a(true);
        period();
        assertEquals(1, frequency(log, "asked"));
        c.a(false);
        allow = true;
        period();
        await("refreshed net_ok");
        // A refresh is expected to call checkVisibleStart again on the main looper, which brings
        // the "watch" count to 2.
        TestSupport.await(() -> frequency(log, "watch") == 2);
        assertEquals(StubAdapter.last().getAdView(), view);
        // The failure is reported under the banner's own id, banner_1, not under the nope
        // placement of the request.
        c.b(new WindMillAdRequest("nope"));
        await("refreshFail 200 banner_1");
        c.b();
        TestSupport.await(() -> !c.isAutoRefresh());
        // Counted after b(), so one more period must leave the count unchanged, and d() is then
        // expected false.
        int asked = frequency(log, "asked");
        period();
        assertEquals(asked, frequency(log, "asked"));
        assertFalse(c.d());
    }
}
