package com.kwad.sdk.context;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.kwad.sdk.utils.ReflectUtils;

import link3.cc.lushu;

/**
 * Stands in for baseApp and routes Context calls through baseContextHolder. The class and its
 * overrides are final, so no subclass can change how they are routed.
 */
public final class ProxyApplication extends Application implements DelegatedContext {
    private final Application baseApp;
    private final BaseContextHolder baseContextHolder;

    static {
        lushu.classes2Init0(1);
    }

    public ProxyApplication(Application application, BaseContextHolder baseContextHolder) {
        super();
        this.baseApp = application;
        this.baseContextHolder = baseContextHolder;
        // Set the holder as mBase via reflection; attach it the regular way if that fails.
        try {
            ReflectUtils.setField(this, "mBase", baseContextHolder);
        } catch (Throwable e) {
            // attachBaseContext throws if mBase is already set, so this fallback only succeeds
            // when the reflective write did not take effect.
            attachBaseContext(baseContextHolder);
        }
    }

    @Override
    public final native boolean bindService(Intent intent, ServiceConnection serviceConnection, int flags);

    @Override
    public final native Context getApplicationContext();

    @Override
    public final native AssetManager getAssets();

    @Override
    public final native ClassLoader getClassLoader();

    /**
     * Marked NonNull, so callers may use the result without a null check.
     */
    @Override
    @NonNull
    public final native Context getDelegatedContext();

    @Override
    public final native Resources getResources();

    @Override
    public final native void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks);

    @Override
    public final native void sendBroadcast(Intent intent);

    @Override
    public final native void setTheme(int resid);

    @Override
    public final native void startActivities(Intent[] intents);

    @Override
    public final native void startActivities(Intent[] intents, Bundle bundle);

    @Override
    public final native void startActivity(Intent intent);

    @Override
    public final native void startActivity(Intent intent, Bundle bundle);

    /**
     * Available only on API 26 and above. Like the platform method, it may return null.
     */
    @Override
    @Nullable
    @RequiresApi(api = 26)
    public final native ComponentName startForegroundService(Intent intent);

    @Override
    @Nullable
    public final native ComponentName startService(Intent intent);

    @Override
    public final native boolean stopService(Intent intent);

    @Override
    public final native void unbindService(ServiceConnection serviceConnection);

    @Override
    public final native void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks);
}
