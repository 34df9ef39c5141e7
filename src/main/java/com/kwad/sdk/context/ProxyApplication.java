/*
 * Presents an Application that is not the real one. Most Context calls it overrides (assets,
 * resources, class loader, theme, starting activities, services and broadcasts, binding services)
 * go to a BaseContextHolder, while registering activity lifecycle callbacks goes to the real
 * Application. The holder is also installed as the wrapper's base context, so inherited
 * ContextWrapper methods that are not overridden reach it too. getApplicationContext hands back
 * the proxy itself, and getDelegatedContext exposes the real Application.
 */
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

public final class ProxyApplication extends Application implements DelegatedContext {
    /**
     * The real application; only the lifecycle-callback methods and getDelegatedContext use it.
     */
    private final Application baseApp;
    /**
     * Target of every other forwarded call, and the base context set in the constructor.
     */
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
            // Reached only if setting mBase by reflection throws; ContextWrapper's own
            // attachBaseContext then sets the holder as the base instead.
            attachBaseContext(baseContextHolder);
        }
    }

    @Override
    public final boolean bindService(Intent intent, ServiceConnection serviceConnection, int flags) {
        return baseContextHolder.bindService(intent, serviceConnection, flags);
    }

    @Override
    public final Context getApplicationContext() {
        // Returning this rather than the holder's application context means code that asks for the
        // application context keeps going through these overrides, not straight to the real
        // application.
        return this;
    }

    @Override
    public final AssetManager getAssets() {
        return baseContextHolder.getAssets();
    }

    @Override
    public final ClassLoader getClassLoader() {
        return baseContextHolder.getClassLoader();
    }

    @Override
    @NonNull
    public final Context getDelegatedContext() {
        return baseApp;
    }

    @Override
    public final Resources getResources() {
        return baseContextHolder.getResources();
    }

    @Override
    public final void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        // Registered on the real application, not the holder; the unregister method below uses the
        // same object, so a callback added here can be removed again.
        baseApp.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    @Override
    public final void sendBroadcast(Intent intent) {
        baseContextHolder.sendBroadcast(intent);
    }

    @Override
    public final void setTheme(int resid) {
        baseContextHolder.setTheme(resid);
    }

    @Override
    public final void startActivities(Intent[] intents) {
        baseContextHolder.startActivities(intents);
    }

    @Override
    public final void startActivities(Intent[] intents, Bundle bundle) {
        baseContextHolder.startActivities(intents, bundle);
    }

    @Override
    public final void startActivity(Intent intent) {
        baseContextHolder.startActivity(intent);
    }

    @Override
    public final void startActivity(Intent intent, Bundle bundle) {
        baseContextHolder.startActivity(intent, bundle);
    }

    @Override
    @Nullable
    @RequiresApi(api = 26)
    public final ComponentName startForegroundService(Intent intent) {
        return baseContextHolder.startForegroundService(intent);
    }

    @Override
    @Nullable
    public final ComponentName startService(Intent intent) {
        return baseContextHolder.startService(intent);
    }

    @Override
    public final boolean stopService(Intent intent) {
        return baseContextHolder.stopService(intent);
    }

    @Override
    public final void unbindService(ServiceConnection serviceConnection) {
        baseContextHolder.unbindService(serviceConnection);
    }

    @Override
    public final void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        baseApp.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }
}
