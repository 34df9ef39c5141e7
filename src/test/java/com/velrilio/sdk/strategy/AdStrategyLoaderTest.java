/*
 * Tests AdStrategyLoader against a MediationServer on a free port that serves stubs/strategy.json.
 * The SDK's server URL is swapped in before each test and restored after it. Recorder takes the
 * adapter's part: it receives the item's load listener first, then answers inside onItemStart at
 * once. net_ok is reported loaded, every other item is reported failed, and net_silent is never
 * answered. The tests assert on calls as soon as load returns, so the whole waterfall is expected
 * to have run by then; only bid requests and points are awaited with waitFor.
 */
package com.velrilio.sdk.strategy;

import static org.junit.Assert.assertEquals;

import com.czhj.volley.VolleyError;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.point.PointEntityWind;
import com.velrilio.sdk.utils.PointUtils;
import com.velrilio.stub.MediationServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AdStrategyLoaderTest {
    private MediationServer server;
    /**
     * The SDK's URL before the test. WindMillAd.sharedAds() is shared state, so tearDown puts the
     * URL back.
     */
    private String oldUrl;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; getUrl() reports the port actually bound.
        server = new MediationServer(0, Paths.get("stubs/strategy.json"));
        server.start();
        oldUrl = WindMillAd.sharedAds().getServerUrl();
        WindMillAd.sharedAds().setServerUrl(server.getUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        WindMillAd.sharedAds().setServerUrl(oldUrl);
    }

    /** Records calls; loads net_ok, fails all but net_silent. */
    static class Recorder implements AdStrategyCallbacks.StrategyCallback {
        final List<String> calls = new ArrayList<>();
        final List<AdStrategyItem> items = new ArrayList<>();
        /**
         * onItemStart calls through this field, so the loader must hand over the listener before
         * starting the item, or the call throws a NullPointerException.
         */
        AdStrategyCallbacks.StrategyLoadListener listener;
        AdStrategyCallbacks.StrategyAdCallback adCallback;
        AdStrategyLoader loader;

        public void onStrategyReady(List<AdStrategyItem> failed, StrategyResult result) {
            // failed.size() counts the items that failed before the winner, e.g. "after 1" when
            // net_fail came first.
            calls.add("ready " + result.getWinner().getAdnPlacementId() + " after " + failed.size());
        }

        public void onStrategyFail(WindMillError e, String message, List<AdStrategyItem> tried) {
            calls.add("fail " + e.getErrorCode() + " of " + tried.size());
        }

        public void onItemStart(AdStrategyItem item) {
            String net = item.getAdnPlacementId();
            items.add(item);
            // The "{k=v}" in the expected strings matches getExtraParams' one-entry map, so the
            // loader is expected to attach that map to each item before starting it.
            calls.add("start " + net + " " + item.getLoadId() + " " + item.getExtraParams());
            if (net.equals("net_ok")) {
                // Answering from inside onItemStart re-enters the loader before this call returns,
                // which is what makes the recorded order fixed.
                listener.onItemLoaded(item);
            } else if (!net.equals("net_silent")) {
                listener.onItemFailed(item, new WindMillError(WindMillError.ERROR_ADAPTER, "no ad"));
            }
        }

        public void onItemFinish(AdStrategyItem item) {
            calls.add("finish " + item.getAdnPlacementId());
        }

        public void onItemError(AdStrategyItem item, WindMillError error) {
            calls.add("error " + item.getAdnPlacementId());
        }

        public Map<String, String> getExtraParams(AdStrategyItem item) {
            // A single entry keeps toString fixed as "{k=v}".
            return Map.of("k", "v");
        }

        public void onStrategyAdCallback(AdStrategyItem item, AdStrategyCallbacks.StrategyAdCallback c) {
            adCallback = c;
        }

        public void onStrategyLoadListener(AdStrategyItem item, AdStrategyCallbacks.StrategyLoadListener l) {
            listener = l;
        }
    }

    private static Recorder load(String placementId) {
        Recorder r = new Recorder();
        // "L1" is the load id that every item in the expectations carries.
        r.loader = AdStrategyLoader.load(new WindMillAdRequest(placementId), "L1", r);
        return r;
    }

    /** Waits for the SDK thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Waits at most 1000 × 10 ms, about 10 s. On timeout it returns without failing, and the
        // assertion that follows reports the failure.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void itemsRunInOrderAndAFailedItemHandsOn() {
        Recorder r = load("reward_1");
        assertEquals(List.of("start net_fail L1 {k=v}", "error net_fail", "start net_ok L1 {k=v}",
                "finish net_ok", "ready net_ok after 1"), r.calls);
        // The first item's price of 300 and the second item's expireMs of 1800000, as the strategy
        // file lists them.
        assertEquals("300 1800000", r.items.get(0).getPrice() + " " + r.items.get(1).getExpireMs());
    }

    @Test
    public void everyItemFailedAndLateOrCancelledCallsAreIgnored() {
        Recorder r = load("all_fail");
        assertEquals(List.of("start net_fail L1 {k=v}", "error net_fail",
                "start net_fail2 L1 {k=v}", "error net_fail2", "fail 300 of 2"), r.calls);
        // A late success after the strategy has already failed; the count of five checked below
        // shows it was ignored.
        r.listener.onItemLoaded(r.items.get(1));

        Recorder slow = load("slow");
        slow.loader.cancel();
        // A failure with a null error, delivered after cancel; slow keeps only its start entry.
        slow.listener.onItemFailed(slow.items.get(0), null);
        assertEquals(5, r.calls.size());
        assertEquals(1, slow.calls.size());
    }

    @Test
    public void unknownPlacementAndStoppedServerFail() {
        // An unknown placement fails with code 200 and nothing tried; with the server stopped, the
        // fetch fails with 100.
        assertEquals(List.of("fail 200 of 0"), load("nope").calls);
        server.stop();
        assertEquals(List.of("fail 100 of 0"), load("reward_1").calls);
    }

    @Test
    public void bidBringsPriceAndUnknownItemGetsError() throws Exception {
        Recorder r = load("reward_bid");
        AdStrategyItem item = r.items.get(0);
        // The price string is parsed, so "420" becomes 420.
        r.adCallback.onBidPrice(item, "420");
        assertEquals(420, item.getPrice());

        // Copy-on-write, because the callbacks run off the test thread while the test thread polls
        // the list.
        List<String> answers = new CopyOnWriteArrayList<>();
        BidRequest.RequestCallback cb = new BidRequest.RequestCallback() {
            public void a() {
                answers.add("price " + item.getPrice());
            }

            public void a(VolleyError error) {
                answers.add("error");
            }
        };
        // The known bidding item gets the server's answer, and the no-arg callback then sees its
        // price as 350, replacing the 420 set above.
        BidRequest.send(item, cb);
        // Network placement "other" is not in the strategy file, so /bid answers 404 and the error
        // callback runs. The expected list assumes this answer arrives second.
        BidRequest.send(new AdStrategyItem("reward_bid", "reward", 1, "other", "x", 0, true, 0), cb);
        waitFor(() -> answers.size() == 2);
        assertEquals(List.of("price 350", "error"), answers);
    }

    @Test
    public void pointIsStampedAndPosted() throws Exception {
        // The hook sets load_id to L9 before the point is posted. The item is net_ok, the second
        // item of reward_1's waterfall.
        PointUtils.sendPoint("load", "reward_1", load("reward_1").items.get(1),
                p -> ((PointEntityWind) p).setLoad_id("L9"));
        waitFor(() -> !server.getPoints().isEmpty());
        JSONObject point = server.getPoints().get(0);
        assertEquals("net_ok L9", point.getString("adn_placement_id") + " " + point.getString("load_id"));
    }
}
