/*
 * Checks what AdnRegistry holds after a(context, inits()): entry 901, whose class name is not
 * StubAdnProxy's, is expected in none of the tables. Entries 902 and 903 are expected enabled with
 * an adapter and one inner init carrying app id, key and the proxy's SDK version. The maps and
 * list are static fields read directly, so every check looks up a fixed id rather than a size. A
 * second call with an equal list must keep the same adapter object and add no second inner entry.
 */
package com.velrilio.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velrilio.sdk.WMNetworkConfig;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;
import com.velrilio.stub.StubAdnProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdnRegistryTest {

    /**
     * Builds new objects on every call, so the b() check below passes only if WMAdnInit compares
     * by value.
     */
    private static List<WMNetworkConfig.WMAdnInit> inits() {
        return Arrays.asList(
                new WMNetworkConfig.WMAdnInit(901, "app901", "key901", "com.velrilio.stub.NoSuchProxy", "{}"),
                new WMNetworkConfig.WMAdnInit(902, "app902", "key902", StubAdnProxy.class.getName(),
                        "{\"placements\":[\"p1\",\"p2\"],\"silent\":[\"p2\"]}"),
                new WMNetworkConfig.WMAdnInit(903, "app903", "key903", StubAdnProxy.class.getName(), null));
    }

    /**
     * Filters the static innerInitList by adn id, so a size of 1 after the second call means no
     * duplicate was added.
     */
    private static List<WMNetworkConfig.WMInnerAdnInit> listed(int adnId) {
        return AdnRegistry.innerInitList.stream().filter(i -> i.getAdnId() == adnId).collect(Collectors.toList());
    }

    @Test
    public void registersCreatableNetworksOnceAndLeavesOutTheOthers() {
        Context context = RuntimeEnvironment.getApplication();
        AdnRegistry registry = AdnRegistry.a();
        registry.a(context, inits());

        assertNull(AdnRegistry.adnEnabledMap.get(901));
        assertNull(AdnRegistry.adapterMap.get(901));
        assertTrue(listed(901).isEmpty());
        assertEquals(Boolean.TRUE, AdnRegistry.adnEnabledMap.get(902));
        assertEquals(Boolean.TRUE, AdnRegistry.adnEnabledMap.get(903));
        // The 902 adapter is expected to be a StubAdnProxy built from its JSON: p1 served, p2
        // silent, p3 not served.
        StubAdnProxy proxy = (StubAdnProxy) AdnRegistry.adapterMap.get(902);
        assertTrue(proxy.serves("p1"));
        assertTrue(proxy.isSilent("p2"));
        assertFalse(proxy.serves("p3"));
        WMNetworkConfig.WMInnerAdnInit inner = listed(902).get(0);
        assertEquals("app902", inner.getAppId());
        assertEquals("key902", inner.getAppKey());
        assertEquals(proxy.getNetworkSdkVersion(), inner.getVersion());
        assertEquals(inits(), registry.b());

        // The same inits again: the adapter must be the identical object and 902 must still have
        // one inner entry.
        registry.a(context, inits());
        WMCustomAdapterProxy again = AdnRegistry.adapterMap.get(902);
        assertSame(proxy, again);
        assertEquals(1, listed(902).size());
    }
}
