// Stands in for an ad network (an ad service outside this project): the entry point of its SDK.
package com.velrilio.stub;

import android.content.Context;

import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import org.json.JSONArray;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Config {"placements":[ids it serves],"silent":[ids whose loads never answer]}.
 */
public class StubAdnProxy extends WMCustomAdapterProxy {
    private final Set<String> placements = new HashSet<>();
    private final Set<String> silent = new HashSet<>();

    @Override
    public void initializeADN(Context context, Map<String, Object> config) {
        addAll(placements, (JSONArray) config.get("placements"));
        addAll(silent, (JSONArray) config.get("silent"));
    }

    private static void addAll(Set<String> ids, JSONArray array) {
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.optString(i));
        }
    }

    public boolean serves(String adnPlacementId) {
        return placements.contains(adnPlacementId);
    }

    public boolean isSilent(String adnPlacementId) {
        return silent.contains(adnPlacementId);
    }

    @Override
    public String getNetworkSdkVersion() {
        return "1.0-stub";
    }
}
