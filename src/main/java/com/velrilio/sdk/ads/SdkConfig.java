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

    public static native SdkConfig a();

    public static native boolean b();

    public static native int h();

    public static native boolean j();

    private native void l();

    public native void a(int value, boolean flag);

    public native void a(Context context);

    public native void a(boolean flag);

    public native void a(boolean flag, boolean other);

    public native void b(int value, boolean flag);

    public native void b(boolean flag, boolean other);

    public native int c();

    public native void c(int value, boolean flag);

    public native int d();

    public native boolean e();

    public native boolean f();

    public native boolean g();

    public native void i();

    public native Context k();
}
