/*
 * Robolectric tests that drive VideoAdController and act as both its load listener and its play
 * listener. Each callback becomes one short string in calls, so a test can assert on exact order
 * and content. Each test builds a fresh controller through the load helpers and waits with
 * TestSupport.await on calls, on the controller's public collections or on slot states in
 * AdConfigCache. Tracking points are read back from the test server by load id. The main looper is
 * idled to run posted tasks, or to move its clock past timeouts without real waiting.
 */
package com.velrilio.sdk.ads;

import static com.velrilio.sdk.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.czhj.volley.VolleyError;
import com.velrilio.sdk.TestSupport;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.point.PointEntityWind;
import com.velrilio.sdk.reward.WMRewardInfo;
import com.velrilio.sdk.strategy.AdStrategyItem;
import com.velrilio.stub.StubAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class VideoAdControllerTest implements VideoAdController.LoadListener, VideoAdController.PlayListener {
    /**
     * Never cleared inside a test, so entries from earlier loads stay in it. Tests that load
     * several times wait on the running count, and the assertions match the entry formats below.
     */
    private final List<String> calls = new ArrayList<>();
    private VideoAdController controller;
    /**
     * Request id of the latest load failure, used to check that a later success belongs to a
     * different request.
     */
    private String failId;

    public void onVideoAdLoadSuccess(String requestId) { calls.add("loaded " + requestId); }
    /**
     * Only the error code is kept, so assertions read like "fail 200".
     */
    public void onVideoAdLoadFail(WindMillError error, String requestId) { calls.add("fail " + error.getErrorCode()); failId = requestId; }
    public void onVideoAdPlayStart(AdInfo info, boolean template) { calls.add("start " + info.getNetworkPlacementId()); }
    public void onVideoAdPlayEnd(AdInfo info) { calls.add("end"); }
    public void onVideoAdPlayError(WindMillError error, String requestId) { calls.add("play error " + error.getErrorCode()); }
    public void onVideoAdClicked(AdInfo info) { calls.add("click"); }
    public void onVideoAdClosed(AdInfo info) { calls.add("close"); }
    /**
     * Carries the reward flag and the network placement id, so a test can tell which item's ad
     * paid out even after the controller has dropped its infos.
     */
    public void onVideoAdReward(AdInfo info, WMRewardInfo reward) { calls.add("reward " + reward.isReward() + " " + info.getNetworkPlacementId()); }

    private void load(String placementId) throws Exception {
        load(placementId, false);
    }

    /**
     * Loads with a(request, flag) on the SDK thread, or with b(request, flag) on this one (here).
     */
    private void load(String placementId, boolean here) throws Exception {
        // Each call replaces the controller field, so later awaits watch only the newest load,
        // while listener calls from older loads still arrive here.
        TestSupport.setUp();
        SdkConfig.a().a(RuntimeEnvironment.getApplication());
        controller = new VideoAdController(new WindMillAdRequest(placementId), this, this);
        if (here) {
            controller.b(new WindMillAdRequest(placementId), false);
        } else {
            controller.a(new WindMillAdRequest(placementId), false);
        }
    }

    /**
     * Returns -1 when the cache holds no slot for the key, which lets a test wait for a slot to be
     * removed. Keys here join the placement id and the network placement id, such as
     * "reward_1_net_ok".
     */
    private static int state(String key) {
        AdSlotConfig slot = AdConfigCache.getInstance().get(key);
        return slot == null ? -1 : slot.getState();
    }

    /**
     * Categories of the points the server has received for one load, in arrival order, so points
     * of earlier loads in the same test are not counted.
     */
    private static List<String> points(String loadId) {
        return TestSupport.server().getPoints().stream().filter(p -> loadId.equals(p.optString("load_id")))
                .map(p -> p.optString("category")).collect(Collectors.toList());
    }

    @Test
    public void loadFallsBackToTheNextItemAndStampsPoints() throws Exception {
        load("reward_1");
        controller.a(new WindMillAdRequest("reward_1"), false); // at once: the first load's adapters go
        // Exactly one callback is expected: the check below needs calls to hold a single "loaded"
        // entry whose id equals the load id of the first AdInfo.
        await(() -> !calls.isEmpty());
        String loadId = controller.getAdInfos().get(0).getLoadId();
        assertEquals(Arrays.asList("loaded " + loadId), calls);
        assertEquals(AdSlotConfig.STATE_READY, state("reward_1_net_ok"));
        // Points reach the server asynchronously, so the test waits for load_success before
        // counting the others.
        await(() -> points(loadId).contains("load_success"));
        // reward_1's waterfall has one failing item ahead of net_ok (the loader test sees net_fail
        // fail first), so exactly one adapter_fail is expected.
        assertEquals(1, points(loadId).stream().filter("adapter_fail"::equals).count());
        assertTrue(points(loadId).containsAll(Arrays.asList("load_start", "item_load", "adapter_fail", "item_fail",
                "item_ready")));
    }

    @Test
    public void biddingItemLoadsAtItsBidPriceAndBidPointsTellTheResult() throws Exception {
        load("reward_bid", true);
        // There is no await before this check: with the load run on this thread, the entry is
        // expected as soon as load returns.
        assertEquals(1, controller.adsByStrategy.size());
        await(() -> !calls.isEmpty());
        // 350 is what the test server's /bid answer gives for this item, the same figure
        // BidRequest.send yields in AdStrategyLoaderTest.
        assertEquals(350, controller.getAdInfos().get(0).getECPM());
        SplashAdLoaderCallbackA bid = new SplashAdLoaderCallbackA(controller, null);
        // Both points are built identically, so any difference in their options comes from the
        // callback each one passes through.
        PointEntityWind won = new PointEntityWind("bid_result", "reward_bid", 1, "net_ok");
        PointEntityWind lost = new PointEntityWind("bid_result", "reward_bid", 1, "net_ok");
        new SplashExtraCallbackC(bid).onAddExtra(won);
        new VolleyErrorExtraCallbackA(bid, new VolleyError("down")).onAddExtra(lost);
        assertEquals("1", won.getOptions().get("result"));
        assertEquals("0", lost.getOptions().get("result"));
        // Throwable.toString gives the class name plus ": down", with no identity in it, so a
        // fresh error with the same message compares equal.
        assertEquals(new VolleyError("down").toString(), lost.getOptions().get("failure_reasons"));
    }

    @Test
    public void unknownPlacementNoFillAndTimeoutFailTheLoad() throws Exception {
        load("nope");
        // Started without waiting for the first load. Both failures still reach this listener,
        // hence the wait for two entries.
        load("all_fail");
        await(() -> calls.size() == 2);
        load("slow");
        await(() -> !controller.adsByStrategy.isEmpty());
        // net_silent is configured so that its load never answers, so the slot stays loading until
        // something else ends it.
        assertEquals(AdSlotConfig.STATE_LOADING, state("slow_net_silent"));
        // Moves the main looper's clock 15 s ahead at once, running every delayed task due in that
        // span. The test expects this to end the silent load with code 400.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15000));
        await(() -> calls.size() == 3);
        load("slow");
        await(() -> !controller.adsByStrategy.isEmpty());
        // Feeding the timeout step in directly gives the same code 400 without moving the clock.
        controller.onLoadStep(VideoAdController.STEP_TIMEOUT, null);
        await(() -> calls.size() == 4);
        // The codes are 200 for an unknown placement, 300 when every item failed, and 400 for each
        // timeout.
        assertEquals(Arrays.asList("fail 200", "fail 300", "fail 400", "fail 400"), calls);
    }

    @Test
    public void showPlaysTheEventsUntilNotReadyAndExpiredIsNotReady() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        load("reward_1");
        await(controller::c);
        AdStrategyItem item = controller.stateMap.keySet().iterator().next();
        // b(item) is false for the freshly loaded item and must turn true once its loaded time is
        // pushed past expiry at the end of the test.
        assertFalse(controller.b(item));
        controller.a(activity, new HashMap<>());
        // Two entries: the load success and the play start.
        await(() -> calls.size() == 2);
        // The adapter whose load succeeded last, which is the one just shown.
        StubAdapter ad = StubAdapter.last();
        controller.a(new WindMillAdRequest("slow"), false); // the next load drops the shown ad's info
        await(() -> controller.getAdInfos().isEmpty());
        // These events are played after the controller dropped the shown ad's info. The expected
        // list still carries net_ok, so the listener gets the ad's info regardless.
        ad.finish();
        ad.reward();
        ad.click();
        ad.close();
        // Six entries: loaded, start, end, reward, click and close.
        await(() -> calls.size() == 6);
        assertFalse(controller.c());
        // Showing again after the close yields a play error with code 500.
        controller.a(activity, new HashMap<>());
        await(() -> calls.size() == 7);
        // The first entry is skipped because its request id differs on every run.
        assertEquals(Arrays.asList("start net_ok", "end", "reward true net_ok", "click", "close", "play error 500"),
                calls.subList(1, 7));
        // Moving loadedTime back by expireMs + 1 leaves the item 1 ms past its expiry, e.g.
        // 1800001 ms back for an expireMs of 1800000.
        item.setLoadedTime(item.getLoadedTime() - item.getExpireMs() - 1);
        assertTrue(controller.b(item));
    }

    @Test
    public void pauseHoldsCallbacksAndDestroyDropsTheLoad() throws Exception {
        TestSupport.setUp();
        SdkConfig.a().a(RuntimeEnvironment.getApplication());
        // Built by hand rather than with load, so that the first load can be started inside
        // holdStrategy.
        controller = new VideoAdController(new WindMillAdRequest("nope"), this, this);
        // answer is run only after a(true) and a second setUp, so a(true) is in place before the
        // load can finish.
        Runnable answer = TestSupport.holdStrategy(() -> controller.a(new WindMillAdRequest("nope"), false));
        controller.a(true); // while the load runs
        TestSupport.setUp();
        answer.run();
        // The "nope" failure is kept in held instead of reaching the listener.
        await(() -> controller.held.size() == 1);
        controller.a(new WindMillAdRequest("reward_1"), false);
        await(controller::c);
        // Runs every task posted to the main looper, so nothing below stays undelivered merely
        // because it was queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.isEmpty());
        // After a(false) both held results arrive: the failure first, then the success of the
        // second load, whose id must not be the failed request's.
        controller.a(false);
        await(() -> calls.size() == 2);
        assertEquals("fail 200", calls.get(0));
        assertFalse(calls.get(1).equals("loaded " + failId));
        controller.b();
        // StubAdapter.isReady turns false once its ad is shown or destroyed, and nothing here
        // shows it.
        await(() -> !StubAdapter.last().isReady());
        load("slow");
        await(() -> !controller.adsByStrategy.isEmpty());
        controller.b();
        // The silent item's slot is gone from the cache after b().
        await(() -> state("slow_net_silent") == -1);
        // 20 s is past the 15 s that ended the earlier silent load. If the dropped load still
        // timed out, a "fail 400" would take the third place asserted below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20000));
        // With no ad loaded, a show with a null activity gives the play error.
        controller.a((Activity) null, new HashMap<>());
        await(() -> calls.size() == 3);
        assertEquals("play error 500", calls.get(2));
    }
}
