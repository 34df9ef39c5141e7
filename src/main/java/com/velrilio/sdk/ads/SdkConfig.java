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
     * Sets retryCount to value, or adds value to it when flag is true.
     */
    public void a(int value, boolean flag) {
        retryCount = flag ? retryCount + value : value;
    }

    public void a(Context context) {
        this.context = context;
    }

    public void a(boolean flag) {
        debugMode = flag;
    }

    /**
     * The GDPR answer: other when flag (asked) is true, else null (not asked).
     */
    public void a(boolean flag, boolean other) {
        gdprAccepted = flag ? other : null;
    }

    /**
     * Sets maxRetry to value, or adds value to it when flag is true.
     */
    public void b(int value, boolean flag) {
        maxRetry = flag ? maxRetry + value : value;
    }

    /**
     * Sets debugMode (flag) and privacyEnabled (other) together.
     */
    public void b(boolean flag, boolean other) {
        debugMode = flag;
        privacyEnabled = other;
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
