package com.velrilio.sdk.ads;

import android.content.Context;

import link3.cc.lushu;

/**
 * The shared instance is reached through the static a(). The field is volatile, so an instance
 * published by one thread is visible to the others.
 */
public class SdkConfig {
    private static volatile SdkConfig instance;
    private static boolean initialized;
    private static int version;
    private Context context;
    private boolean debugMode;
    private boolean privacyEnabled;
    /**
     * This is a boxed Boolean, so null is a third state besides true and false.
     */
    private Boolean gdprAccepted;
    /**
     * Both counters start at 0.
     */
    private int retryCount = 0;
    private int maxRetry = 0;

    static {
        lushu.classes3Init0(79);
    }

    public static SdkConfig a() {
        if (instance == null) {
            synchronized (SdkConfig.class) {
                if (instance == null) {
                    instance = new SdkConfig();
                }
            }
        }
        return instance;
    }

    public static boolean b() {
        return initialized;
    }

    public static int h() {
        return version;
    }

    /**
     * Whether the GDPR question was asked (an answer was set) on the shared instance.
     */
    public static boolean j() {
        return a().gdprAccepted != null;
    }

    private native void l();

    /**
     * Sets retryCount to value, or adds value to it when add is true.
     */
    public void a(int value, boolean add) {
        retryCount = add ? retryCount + value : value;
    }

    public void a(Context context) {
        this.context = context;
    }

    public void a(boolean debug) {
        debugMode = debug;
    }

    /**
     * The GDPR answer: accepted when asked is true, else null (not asked).
     */
    public void a(boolean asked, boolean accepted) {
        gdprAccepted = asked ? accepted : null;
    }

    /**
     * Sets maxRetry to value, or adds value to it when add is true.
     */
    public void b(int value, boolean add) {
        maxRetry = add ? maxRetry + value : value;
    }

    /**
     * Sets debugMode and privacyEnabled together.
     */
    public void b(boolean debug, boolean privacy) {
        debugMode = debug;
        privacyEnabled = privacy;
    }

    public int c() {
        return retryCount;
    }

    /**
     * Sets the static version (value) and initialized (flag).
     */
    public void c(int value, boolean flag) {
        version = value;
        initialized = flag;
    }

    public int d() {
        return maxRetry;
    }

    public boolean e() {
        return debugMode;
    }

    public boolean f() {
        return privacyEnabled;
    }

    /**
     * True only when the GDPR question was asked and accepted.
     */
    public boolean g() {
        return Boolean.TRUE.equals(gdprAccepted);
    }

    /**
     * Resets the retry counter to 0.
     */
    public void i() {
        retryCount = 0;
    }

    public Context k() {
        return context;
    }
}
