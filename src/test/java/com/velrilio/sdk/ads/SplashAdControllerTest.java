/*
 * Drives SplashAdController with this class as listener, loading for a real Activity and showing
 * into a FrameLayout root. Callbacks append short strings to events; await polls for one while
 * running the main looper, and idleFor moves the main clock to reach the countdown and timeouts.
 * The tests cover load, the shown layout, clicks and close, and hiding after the countdown. They
 * also cover load and show failures, a strategy request held while a newer load runs, and destroy
 * dropping queued callbacks.
 */
package com.velrilio.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrilio.sdk.TestSupport;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.splash.IWMSplashEyeAd;
import com.velrilio.sdk.splash.WMSplashAdRequest;
import com.velrilio.stub.StubAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashAdControllerTest implements SplashAdController.SplashAdListener {
    /**
     * Field initializers run for each test instance, so every test gets a new activity and an
     * empty root.
     */
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout root = new FrameLayout(activity);

    public void onSplashAdSuccessLoad(String id) { events.add("loaded " + id); }
    public void onSplashAdFailToLoad(WindMillError e, String id) { events.add("fail " + e.getErrorCode()); }
    public void onSplashAdSuccessPresent(AdInfo info) { events.add("present " + info.getNetworkPlacementId()); }
    public void onSplashAdClicked(AdInfo info) { events.add("click " + info.getNetworkPlacementId()); }
    /**
     * String concatenation turns a null eye ad into "closed null", the entry the tests wait for.
     */
    public void onSplashClosed(AdInfo info, IWMSplashEyeAd eyeAd) { events.add("closed " + eyeAd); }

    private SplashAdController load(String placement, boolean disableAutoHide) throws Exception {
        TestSupport.setUp();
        SplashAdController c = new SplashAdController(activity,
                new WMSplashAdRequest(placement, "My App", "News", disableAutoHide), this);
        c.loadAd();
        return c;
    }

    private void await(String event) throws Exception {
        TestSupport.await(() -> events.contains(event));
    }

    /**
     * Returns a controller whose ad is already presented in root.
     */
    private SplashAdController shown(boolean disableAutoHide) throws Exception {
        SplashAdController c = load("splash_1", disableAutoHide);
        await("loaded splash_1");
        c.showIn(root);
        await("present net_ok");
        return c;
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void loadsShowsClicksAndCloses() throws Exception {
        SplashAdController c = load("splash_1", false);
        // Readiness is expected only between load and show: false before the load completes and
        // false again once shown.
        assertFalse(c.isAdReady());
        await("loaded splash_1");
        assertTrue(c.isAdReady());
        String loadId = c.getAdInfos().get(0).getLoadId();
        c.showIn(root);
        await("present net_ok");
        assertFalse(c.isAdReady());
        // Three children are expected: the StubAdapter's ad view at index 1, and at index 2 a
        // container whose first child holds the app name and description TextViews from the
        // request.
        assertEquals(3, root.getChildCount());
        assertSame(StubAdapter.last().getAdView(), root.getChildAt(1));
        ViewGroup texts = (ViewGroup) ((ViewGroup) root.getChildAt(2)).getChildAt(0);
        assertEquals("My App", ((TextView) texts.getChildAt(0)).getText().toString());
        assertEquals("News", ((TextView) texts.getChildAt(1)).getText().toString());
        StubAdapter.last().click();
        await("click net_ok");
        StubAdapter.last().skip();
        // Skip is expected to close the splash with a null eye ad and remove every child from
        // root.
        await("closed null");
        assertEquals(0, root.getChildCount());
        // Points are posted from the SDK looper over HTTP, so they are polled at the server rather
        // than asserted at once.
        TestSupport.await(() -> TestSupport.server().getPoints().stream().anyMatch(
                p -> "show".equals(p.optString("category")) && loadId.equals(p.optString("load_id"))));
        // the failed first item's point carries its adapter's code
        TestSupport.await(() -> TestSupport.server().getPoints().stream().anyMatch(
                p -> "adapter_error".equals(p.optString("category")) && loadId.equals(p.optString("load_id"))
                        && "404".equals(p.optJSONObject("options").optString("code"))));
    }

    @Test
    public void hidesAfterCountdownUnlessDisabled() throws Exception {
        // With auto hide disabled, 6000 ms passes and the splash stays up until the ad itself
        // closes.
        shown(true);
        idleFor(6000);
        assertEquals(3, root.getChildCount());
        StubAdapter.last().close();
        await("closed null");
        events.clear();
        // With auto hide on, it is still up after 4000 ms and closed by 5000 ms, so the countdown
        // ends between them.
        shown(false);
        idleFor(4000);
        assertEquals(3, root.getChildCount());
        idleFor(1000);
        assertEquals("closed null", events.get(events.size() - 1));
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void loadAndShowFailures() throws Exception {
        // Calling showIn before any load finishes fails at once, since events.get(0) is read
        // without waiting; the unknown id's failure comes later.
        load("unknown_id", false).showIn(root);
        assertEquals("fail " + WindMillError.ERROR_NOT_READY, events.get(0));
        await("fail " + WindMillError.ERROR_NO_STRATEGY);
        load("all_fail", false);
        await("fail " + WindMillError.ERROR_NO_FILL);
        load("slow", false);
        // 3000 ms of main-looper time is expected to make the slow load fail with a timeout.
        idleFor(3000);
        await("fail " + WindMillError.ERROR_TIMEOUT);
        // a load's strategy fails while a newer load has started: the newer one goes on
        events.clear();
        // The held first request of c must not surface a no-strategy failure after setUp and a
        // second loadAd; only the newer load is reported.
        SplashAdController c = new SplashAdController(activity,
                new WMSplashAdRequest("splash_1", "My App", "News", false), this);
        Runnable answer = TestSupport.holdStrategy(c::loadAd);
        TestSupport.setUp();
        c.loadAd();
        answer.run();
        await("loaded splash_1");
        assertFalse(events.contains("fail " + WindMillError.ERROR_NO_STRATEGY));
    }

    @Test
    public void destroyDropsPendingWork() throws Exception {
        // Destroyed right after loading, so 3000 ms later the slow load must not report a timeout.
        load("slow", false).destroy();
        idleFor(3000);
        SplashAdController gone = load("unknown_id", false);
        // The failure is already queued on the main looper; destroy before it runs must drop it.
        shadowOf(WindMillAd.sharedAds().getTobidHandlerLooper()).idle(); // its failure waits on the main thread
        gone.destroy();
        SplashAdController c = shown(false);
        // Destroyed while shown, so a later skip must not report a close, and the controller's
        // AdInfos are expected empty.
        c.destroy();
        StubAdapter.last().skip();
        shadowOf(WindMillAd.sharedAds().getTobidHandlerLooper()).idle();
        assertTrue(c.getAdInfos().isEmpty());
        // 6000 ms also covers the auto-hide countdown, so no late close or queued failure may
        // appear.
        idleFor(6000);
        assertFalse(events.contains("closed null"));
        assertFalse(events.contains("fail " + WindMillError.ERROR_TIMEOUT));
        assertFalse(events.contains("fail " + WindMillError.ERROR_NO_STRATEGY));
    }
}
