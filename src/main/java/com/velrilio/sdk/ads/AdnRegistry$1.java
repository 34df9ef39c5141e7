/*
 * Adapts one network's init settings to the WMInnerAdnInit entry that AdnRegistry keeps in
 * innerInitList. The id, app id and key come from the WMAdnInit, while the version comes from the
 * created proxy's network SDK version. The index is the entry's position in the list it was built
 * from.
 */
package com.velrilio.sdk.ads;

import com.velrilio.sdk.WMNetworkConfig;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import link3.cc.lushu;

class AdnRegistry$1 implements WMNetworkConfig.WMInnerAdnInit {
    public final AdnRegistry registry;
    public final WMCustomAdapterProxy adapterProxy;
    public final int index;
    public final WMNetworkConfig.WMAdnInit adnInit;

    static {
        lushu.classes3Init0(70);
    }

    public AdnRegistry$1(AdnRegistry adnRegistry, WMCustomAdapterProxy proxy, int index, WMNetworkConfig.WMAdnInit adnInit) {
        this.registry = adnRegistry;
        this.adapterProxy = proxy;
        this.index = index;
        this.adnInit = adnInit;
    }

    @Override
    public int getAdnId() {
        return adnInit.getAdnId();
    }

    @Override
    public String getAppId() {
        return adnInit.getAppId();
    }

    @Override
    public String getAppKey() {
        return adnInit.getAppKey();
    }

    @Override
    public String getVersion() {
        return adapterProxy.getNetworkSdkVersion();
    }
}
