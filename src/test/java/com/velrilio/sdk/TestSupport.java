package com.velrilio.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.velrilio.sdk.ads.AdnRegistry;
import com.velrilio.stub.MediationServer;

import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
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

    /**
     * Points the SDK at a server that answers 404 to all but holds the first strategy request,
     * runs load and returns once that request has come; running the result lets it answer.
     */
    public static Runnable holdStrategy(Runnable load) throws Exception {
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer held = HttpServer.create(new InetSocketAddress(0), 0);
        held.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/strategy") && asked.getCount() > 0) {
                asked.countDown();
                try {
                    answer.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        held.start();
        WindMillAd.sharedAds().setServerUrl("http://localhost:" + held.getAddress().getPort());
        load.run();
        asked.await();
        return () -> {
            answer.countDown();
            held.stop(1);
        };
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
