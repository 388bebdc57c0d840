package landeto.cits.sdk.core.model.enums;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0012\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0017\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nj\u0002\b\u000bj\u0002\b\fj\u0002\b\rj\u0002\b\u000ej\u0002\b\u000fj\u0002\b\u0010j\u0002\b\u0011j\u0002\b\u0012j\u0002\b\u0013j\u0002\b\u0014j\u0002\b\u0015j\u0002\b\u0016\u00a8\u0006\u0017", d2 = {"Lbemobile/cits/sdk/core/model/enums/CITSBaseURL;", "", "url", "", "usesGzip", "", "(Ljava/lang/String;ILjava/lang/String;Z)V", "getUrl", "()Ljava/lang/String;", "getUsesGzip", "()Z", "PRODUCTION", "PRODUCTION_GZ", "DEVELOPMENT_CP", "DEVELOPMENT", "DEVELOPMENT_GZ", "TESTING", "OBU_PROXY_STAGING", "OBU_PROXY_ACCEPTANCE", "OBU_PROXY_PRODUCTION", "DEVELOPMENT_INTERCOR", "PRODUCTION_A", "PRODUCTION_B", "core_release"}, mv = {1, 1, 13})
public enum CITSBaseURL {
    PRODUCTION("wss://c-its-client-proxy.cits-vendor.example/ws", false),
    PRODUCTION_GZ("wss://c-its-client-proxy.cits-vendor.example/gzws", true),
    DEVELOPMENT_CP("wss://c-its-client-proxy-staging.cits-vendor.example/ws", false),
    DEVELOPMENT("wss://c-its-client-proxy-metrics-staging.cits-vendor.example/ws", false),
    DEVELOPMENT_GZ("wss://c-its-client-proxy-metrics-staging.cits-vendor.example/gzws", true),
    TESTING("wss://c-its-client-proxy-metrics-acceptance.cits-vendor.example/ws", false),
    OBU_PROXY_STAGING("wss://obu-proxy-staging.cits-vendor.example/ws/", false),
    OBU_PROXY_ACCEPTANCE("wss://obu-proxy-acceptance.cits-vendor.example/ws/", false),
    OBU_PROXY_PRODUCTION("wss://obu-proxy.cits-vendor.example/ws/", false),
    DEVELOPMENT_INTERCOR("wss://c-its-client-proxy-intercor.cits-vendor.example/gzws", true),
    PRODUCTION_A("wss://c-its-client-proxy-prod-a.cits-vendor.example/ws", false),
    PRODUCTION_B("wss://c-its-client-proxy-prod-b.cits-vendor.example/ws", false),
    // The C-ITS stand-in of stubs/servers/cits.py on this machine (choose it in the C-ITS base URL setting).
    LOCAL_STAND_IN("ws://127.0.0.1:18005/ws", false);

    public final String url;
    public final boolean usesGzip;

    CITSBaseURL(String url, boolean usesGzip) {
        this.url = url;
        this.usesGzip = usesGzip;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean getUsesGzip() {
        return this.usesGzip;
    }
}
