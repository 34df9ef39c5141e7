package com.velrilio.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrilio.sdk.ads.AdnRegistry;
import com.velrilio.stub.MediationServer;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The stand-ins the controller tests run against: one mediation server with stubs/strategy.json,
 * and the stand-in network as adn 1, which serves net_ok and never answers for net_silent.
 */
public final class TestSupport {
    private static MediationServer server;

    private TestSupport() {
    }

    public static synchronized void setUp() throws Exception {
        if (server == null) {
            server = new MediationServer(0, Paths.get("stubs/strategy.json"));
            server.start();
        }
        WindMillAd.sharedAds().setServerUrl(server.getUrl());
        AdnRegistry.a().a(RuntimeEnvironment.getApplication(), Collections.singletonList(new WMNetworkConfig.WMAdnInit(1,
                "app1", "key1", "com.velrilio.stub.StubAdnProxy",
                "{\"placements\":[\"net_ok\",\"net_silent\"],\"silent\":[\"net_silent\"]}")));
    }

    public static MediationServer server() {
        return server;
    }

    /**
     * Runs the main looper until the condition holds; fails after 10 s.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
