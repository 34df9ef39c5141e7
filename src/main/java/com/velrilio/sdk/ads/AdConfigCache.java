/*
 * Keeps AdSlotConfig objects by string key in one instance per process, which getInstance returns.
 * The holder class creates that instance when it is first loaded, and put replaces any config
 * already stored under the same key.
 */
package com.velrilio.sdk.ads;

import java.util.HashMap;

import link3.cc.lushu;

class AdConfigCache {

    static {
        lushu.classes3Init0(69);
    }

    public static AdConfigCache getInstance() {
        return InstanceHolder.instance;
    }

    private AdConfigCache() {
    }

    public static class InstanceHolder {
        public static AdConfigCache instance = new AdConfigCache();

        private InstanceHolder() {
        }
    }

    /**
     * This is a plain HashMap, so get returns null for a key that is absent, and a null key is
     * accepted.
     */
    private HashMap<String, AdSlotConfig> configs = new HashMap<>();

    public void remove(String key) {
        configs.remove(key);
    }

    public void put(String key, AdSlotConfig config) {
        configs.put(key, config);
    }

    public AdSlotConfig get(String key) {
        return configs.get(key);
    }


}
