/*
 * Checks that ProxyApplication passes startActivity and sendBroadcast through the context holder
 * it is given and on to the Application, and that lifecycle callbacks registered on it fire for
 * the Application's activities. RecordingHolder writes each Intent into routed before calling the
 * BaseContextHolder method. The routed list therefore shows what went through the holder and in
 * what order, while Robolectric's shadow of the application shows what reached it.
 */
package com.kwad.sdk.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProxyApplicationTest {
    /**
     * JUnit makes a new test instance for each test, so the list starts empty every time.
     */
    private final List<Intent> routed = new ArrayList<>();

    /**
     * Not static, so its overrides can add to the enclosing test's routed list.
     */
    private class RecordingHolder extends BaseContextHolder {
        RecordingHolder(Context base) {
            super(base);
        }

        @Override
        public void startActivity(Intent intent) {
            routed.add(intent);
            super.startActivity(intent);
        }

        @Override
        public void sendBroadcast(Intent intent) {
            routed.add(intent);
            super.sendBroadcast(intent);
        }
    }

    @Test
    public void routesCallsThroughHolderAndCallbacksToBaseApp() {
        Application app = RuntimeEnvironment.getApplication();
        ProxyApplication proxy = new ProxyApplication(app, new RecordingHolder(app));
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        Intent start = new Intent("start").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent broadcast = new Intent("broadcast");
        proxy.startActivity(start);
        proxy.sendBroadcast(broadcast);
        // Intent does not override equals, so this check passes only if the very same objects went
        // through the holder, start first.
        assertEquals(List.of(start, broadcast), routed);
        // getNextStartedActivity returns the oldest started intent the shadow recorded, which must
        // be the same object passed to proxy.
        assertSame(start, shadowOf(app).getNextStartedActivity());
        assertEquals(List.of(broadcast), shadowOf(app).getBroadcastIntents());

        List<Activity> created = new ArrayList<>();
        proxy.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { created.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        // Creating a real activity fires onActivityCreated through the Application, so a one-item
        // list shows the callback reached it exactly once.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertEquals(List.of(activity), created);
    }
}
