package br.com.obtarix.http;

import br.com.obtarix.util.enums.EnumFixedURLMethods;

/**
 * The one place that says which server the app talks to. The system property {@link #PROPERTY}
 * (for example http://127.0.0.1:8089) replaces the two hosts of EnumFixedURLMethods, the service
 * host and the API host, in every URL that goes through {@link #resolve(String)}. Without the
 * property the URLs are left as given.
 */
public final class HostSetting {

    public static final String PROPERTY = "obtarix.server";

    public static final String HOST_SERVICE = EnumFixedURLMethods.HTTP_URL_SERVICE.getType();
    public static final String HOST_API = "http://s1.api-host.example";

    private HostSetting() {
    }

    /** The configured base URL without a trailing slash, or null when the real hosts are used. */
    public static String getBase() {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.trim().isEmpty()) {
            return null;
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    /** Points a URL of the service host or the API host at the configured server. */
    public static String resolve(String url) {
        String base = getBase();
        if (url == null || base == null) {
            return url;
        }
        if (url.startsWith(HOST_SERVICE)) {
            return base + url.substring(HOST_SERVICE.length());
        }
        if (url.startsWith(HOST_API)) {
            return base + url.substring(HOST_API.length());
        }
        return url;
    }
}
