/*
 * Holds one ad slot's extras JSON, ad id and ad type, which are fixed at construction, plus a load
 * state that can change.
 */
package com.velrilio.sdk.ads;

import link3.cc.lushu;

import org.json.JSONObject;

class AdSlotConfig {

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_READY = 2;

    /**
     * The constructor does not set this, so it starts at 0 (STATE_IDLE); setState accepts any int,
     * not only the three constants.
     */
    private int state;
    private JSONObject extras;
    private String adId;
    private String adType;

    static {
        lushu.classes3Init0(86);
    }

    public AdSlotConfig(JSONObject extras, String adId, String adType) {
        this.extras = extras;
        this.adId = adId;
        this.adType = adType;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdType() {
        return adType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
