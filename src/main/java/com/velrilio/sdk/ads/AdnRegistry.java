package com.velrilio.sdk.ads;

import android.content.Context;

import com.velrilio.sdk.WMNetworkConfig;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import link3.cc.lushu;

public class AdnRegistry {
    private static AdnRegistry instance;
    /**
     * These static collections are shared by every caller. A HashMap or ArrayList gives no thread
     * safety, so concurrent writers need outside locking.
     */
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

    /**
     * The constructor is private, so instances come only through the static a().
     */
    private AdnRegistry() {
    }

    public static native AdnRegistry a();

    private native Map<String, Object> a(String name);

    private native boolean a(List<WMNetworkConfig.WMAdnInit> inits);

    public native void a(Context context, List<WMNetworkConfig.WMAdnInit> inits);

    public native List<WMNetworkConfig.WMAdnInit> b();
}
