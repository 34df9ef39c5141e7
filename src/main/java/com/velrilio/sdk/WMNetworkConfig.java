package com.velrilio.sdk;

import java.util.Objects;

/**
 * The ad networks an app sets up: one WMAdnInit each, and the WMInnerAdnInit the registry keeps
 * for each registered one.
 */
public class WMNetworkConfig {

    /**
     * One network: its adn id, its app id and key, the WMCustomAdapterProxy class that starts it,
     * and its config as JSON text.
     */
    public static final class WMAdnInit {
        private final int adnId;
        private final String appId;
        private final String appKey;
        private final String proxyClassName;
        private final String config;

        public WMAdnInit(int adnId, String appId, String appKey, String proxyClassName, String config) {
            this.adnId = adnId;
            this.appId = appId;
            this.appKey = appKey;
            this.proxyClassName = proxyClassName;
            this.config = config;
        }

        public int getAdnId() {
            return adnId;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getProxyClassName() {
            return proxyClassName;
        }

        public String getConfig() {
            return config;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof WMAdnInit)) {
                return false;
            }
            WMAdnInit other = (WMAdnInit) o;
            return adnId == other.adnId && Objects.equals(appId, other.appId) && Objects.equals(appKey, other.appKey)
                    && Objects.equals(proxyClassName, other.proxyClassName) && Objects.equals(config, other.config);
        }

        @Override
        public int hashCode() {
            return Objects.hash(adnId, appId, appKey, proxyClassName, config);
        }
    }

    /**
     * A registered network as the registry lists it.
     */
    public interface WMInnerAdnInit {
        int getAdnId();

        String getAppId();

        String getAppKey();

        String getVersion();
    }
}
