package com.velrilio.sdk;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * The SDK's shared state: the one thread that every controller's handler runs on, and the address
 * of the mediation server that strategies, bids and points go to.
 */
public class WindMillAd {
    private static volatile WindMillAd instance;
    private HandlerThread handlerThread;
    private String serverUrl = "http://127.0.0.1:8686";

    private WindMillAd() {
    }

    public static WindMillAd sharedAds() {
        if (instance == null) {
            synchronized (WindMillAd.class) {
                if (instance == null) {
                    instance = new WindMillAd();
                }
            }
        }
        return instance;
    }

    /**
     * The SDK looper; its HandlerThread is started on the first call and again only if it died.
     */
    public synchronized Looper getTobidHandlerLooper() {
        if (handlerThread == null || !handlerThread.isAlive()) {
            handlerThread = new HandlerThread("WindMillAd");
            handlerThread.start();
        }
        return handlerThread.getLooper();
    }

    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * Base address of the mediation server, such as http://127.0.0.1:8686.
     */
    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
