/*
 * Calls SdkConfig's methods with fixed values on the instance that a() returns, which must be the
 * same object both times, and then checks what the reading methods return.
 */
package com.velrilio.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {

    @Test
    public void settingsReadBackWhatWasSet() {
        Context context = RuntimeEnvironment.getApplication();
        SdkConfig config = SdkConfig.a();
        assertSame(config, SdkConfig.a());
        config.a(context);
        config.b(true, true);
        config.a(false);
        config.b(3, false);
        config.a(2, false);
        config.a(1, true);
        config.c(7, true);
        config.a(true, false);
        // The context given to a(context) is expected back from k() as the same object.
        assertSame(context, config.k());
        assertFalse(config.e());
        assertTrue(config.f());
        // After b(3, false), a(2, false) and a(1, true), d() and c() are both expected to read 3.
        assertEquals(3, config.d());
        assertEquals(3, config.c());
        assertEquals(7, SdkConfig.h());
        assertTrue(SdkConfig.b());
        assertTrue(SdkConfig.j());
        assertFalse(config.g());

        // g() is expected true only once both arguments are true; j() goes false with a(false,
        // true).
        config.a(false, true);
        assertFalse(SdkConfig.j());
        assertFalse(config.g());
        config.a(true, true);
        assertTrue(config.g());
        // i() is expected to bring c() from 3 back to 0.
        config.i();
        assertEquals(0, config.c());
    }
}
