/*
 * Keeps, as a lazily created singleton, the ad networks that have been initialised. a(Context,
 * List) turns each WMAdnInit into a proxy by reflection on its class name, initialises it with the
 * network's parsed JSON config, and records it in three static collections shared by every caller:
 * adapterMap and adnEnabledMap keyed by network id, and innerInitList with one entry per id. The
 * last list passed in is kept, and b() returns it.
 */
package com.velrilio.sdk.ads;

import android.content.Context;
import android.util.Log;

import com.velrilio.sdk.WMNetworkConfig;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import link3.cc.lushu;

public class AdnRegistry {
    private static AdnRegistry instance;
    public static Map<Integer, Boolean> adnEnabledMap;
    public static Map<Integer, WMCustomAdapterProxy> adapterMap;
    public static List<WMNetworkConfig.WMInnerAdnInit> innerInitList;
    private List<WMNetworkConfig.WMAdnInit> adnInitList;

    static {
        lushu.classes3Init0(81);
        adnEnabledMap = new HashMap();
        adapterMap = new HashMap();
        innerInitList = new ArrayList();
    }

    private AdnRegistry() {
    }

    /**
     * Synchronized so concurrent first calls can't create two instances.
     */
    public static synchronized AdnRegistry a() {
        if (instance == null) {
            instance = new AdnRegistry();
        }
        return instance;
    }

    /**
     * The network's JSON config text as a map; nested objects and arrays stay JSON values.
     */
    private Map<String, Object> parseConfig(String config) {
        Map<String, Object> map = new HashMap<>();
        if (config == null) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(config);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
        } catch (JSONException e) {
            Log.w("AdnRegistry", "bad config " + config + ": " + e);
        }
        return map;
    }

    private boolean isChanged(List<WMNetworkConfig.WMAdnInit> inits) {
        // List equality compares elements in order, so the same networks in another order count as
        // a change; before the first call adnInitList is null and any list counts as changed.
        return !inits.equals(adnInitList);
    }

    /**
     * Creates, initialises and enables each network's proxy, unless the list equals the kept one.
     * A network whose proxy class can't be created is left out.
     */
    public synchronized void a(Context context, List<WMNetworkConfig.WMAdnInit> inits) {
        if (!isChanged(inits)) {
            return;
        }
        // Kept as a copy, so later changes to the caller's list don't affect the next comparison.
        adnInitList = new ArrayList<>(inits);
        for (int i = 0; i < inits.size(); i++) {
            WMNetworkConfig.WMAdnInit init = inits.get(i);
            WMCustomAdapterProxy proxy;
            try {
                proxy = (WMCustomAdapterProxy) Class.forName(init.getProxyClassName()).getDeclaredConstructor().newInstance();
            } catch (Exception | LinkageError e) {
                Log.w("AdnRegistry", "no proxy " + init.getProxyClassName() + " for adn " + init.getAdnId() + ": " + e);
                continue;
            }
            proxy.initializeADN(context, parseConfig(init.getConfig()));
            adapterMap.put(init.getAdnId(), proxy);
            adnEnabledMap.put(init.getAdnId(), true);
            // Drops any earlier entry with this id first, so re-initialising a network leaves one
            // entry for it, not two.
            innerInitList.removeIf(inner -> inner.getAdnId() == init.getAdnId());
            innerInitList.add(new AdnRegistry$1(this, proxy, i, init));
        }
    }

    public List<WMNetworkConfig.WMAdnInit> b() {
        return adnInitList;
    }
}
