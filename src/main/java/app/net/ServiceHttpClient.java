package app.net;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Build;
import android.text.TextUtils;

import app.config.AppConfig;
import app.event.EventBuses;
import app.eventbus.EventObservable;
import app.log.LogUtil;
import app.net.parser.StreamParser;
import app.net.parser.StringParser;
import app.singleton.SingletonHolder;
import app.util.bits.ServiceStringConverter;
import app.utils.ConfigurationManager;
import app.utils.UrlProvider;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import s0.e;
import s0.g;
import s0.v.c.f;
import s0.v.c.k;

import w1.a0;
import w1.c0;
import w1.e0;
import w1.f0;
import w1.g0;
import w1.h0;
import w1.j0;

@g(d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0010$\n\u0002\b\u0002\u0018\0 \u001f2\u00020\u0001:\u0001\u001fB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fJ\u000e\u0010\r\u001a\u00020\u000e2\u0006\u0010\u0002\u001a\u00020\u0003J\u0016\u0010\r\u001a\u00020\u000e2\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\fJ5\u0010\u0010\u001a\u0004\u0018\u0001H\u0011\"\u000e\b\0\u0010\u0012*\b\u0012\u0004\u0012\u0002H\u00110\u0013\"\u0004\b\u0001\u0010\u00112\u0006\u0010\u0014\u001a\u00020\f2\b\u0010\u0015\u001a\u0004\u0018\u0001H\u0012\u00a2\u0006\u0002\u0010\u0016J\b\u0010\u0017\u001a\u00020\u0018H\u0002J\b\u0010\u0019\u001a\u00020\u0018H\u0002J>\u0010\u001a\u001a\u0004\u0018\u00010\f2\u0006\u0010\u000f\u001a\u00020\f2\u0006\u0010\u001b\u001a\u00020\f2\n\b\u0002\u0010\u001c\u001a\u0004\u0018\u00010\f2\u0016\b\u0002\u0010\u001d\u001a\u0010\u0012\u0004\u0012\u00020\f\u0012\u0004\u0012\u00020\f\u0018\u00010\u001eH\u0007R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006 ", d2 = {"Lnl/talririx/fmcore/utils/webservice/WebserviceClient;",
        "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getContext",
        "()Landroid/content/Context;", "dataUsageManager", "Lnl/talririx/fmcore/utils/webservice/DataUsageManager;",
        "callAppService", "", "arguments", "", "createOkHttpRequestBuilder", "Lokhttp3/Request$Builder;", "url",
        "getData", "R", "P", "Lnl/talririx/fmcore/data/parser/Parser;", "urlstr", "parser",
        "(Ljava/lang/String;Lnl/talririx/fmcore/data/parser/Parser;)Ljava/lang/Object;", "getTotalRxBytes", "",
        "getTotalTxBytes", "postDataOKHttp", "data", "mediaType", "headers", "", "Companion", "fmcore_release"}, mv = {1,
        1, 16})
public final class ServiceHttpClient {
    public static final Companion Companion = new Companion(null);
    public static final e lazyHttpClient = m1.z.a.a(OkHttpClientFactory.INSTANCE);
    public final Context context;
    public final DataUsageCounter usageTracker;

    public ServiceHttpClient(Context context, f marker) {
        this.context = context;
        this.usageTracker = new DataUsageCounter();
    }

    public final f0.a createOkHttpRequestBuilder(Context context, String url) {
        if (context == null) {
            k.a("context");
            throw null;
        } else if (url != null) {
            f0.a requestBuilder = new f0.a();
            Companion.addAppHeaders(requestBuilder, context);
            requestBuilder.a(url);
            ((EventObservable) EventBuses.busWebServiceRequest.getValue()).subject.a(url);
            return requestBuilder;
        } else {
            k.a("url");
            throw null;
        }
    }

    public static String postData$default(ServiceHttpClient client, String url, String data, String mediaType, Map map, int mask) {
        if ((mask & 4) != 0) {
            mediaType = null;
        }
        if ((mask & 8) != 0) {
            map = null;
        }
        return client.postData(url, data, mediaType, map);
    }

    public final String postData(String url, String data, String mediaType, Map<String, String> headers) {
        try {
            if (url == null) {
                k.a("url");
                throw null;
            } else if (data == null) {
                k.a("data");
                throw null;
            } else {
                Charset charset = Charset.forName("UTF-8");
                k.a((Object) charset, "Charset.forName(charsetName)");
                byte[] bytes = data.getBytes(charset);
                k.a((Object) bytes, "(this as java.lang.String).getBytes(charset)");
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                gzipOutputStream.write(bytes);
                gzipOutputStream.close();
                f0.a requestBuilder = createOkHttpRequestBuilder(this.context, url);
                a0 contentType = mediaType != null ? a0.b(mediaType) : null;
                requestBuilder.a("POST", g0.create(contentType, byteArrayOutputStream.toByteArray()));
                requestBuilder.c.a("Content-Encoding", "gzip");
                if (headers != null) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        String name = entry.getKey();
                        String value = entry.getValue();
                        requestBuilder.c.a(name, value);
                    }
                }
                long txBefore = 0;
                long rxBefore = 0;
                try {
                    rxBefore = TrafficStats.getTotalRxBytes();
                } catch (Exception ignored) {
                }
                try {
                    txBefore = TrafficStats.getTotalTxBytes();
                } catch (Exception ignored) {
                }
                h0 response = null;
                String responseText = null;
                e0 call = (e0) Companion.getHttpClient().a(requestBuilder.a());
                try {
                    response = call.execute();
                    if (response != null) {
                        j0 body = response.g;
                        if (body != null) {
                            responseText = body.f();
                        }
                    }
                } catch (Throwable th) {
                    if (response != null) {
                        j0 body = response.g;
                        if (body != null) {
                            body.close();
                        }
                    }
                    throw th;
                }
                if (response != null) {
                    j0 body = response.g;
                    if (body != null) {
                        body.close();
                    }
                }
                try {
                    this.usageTracker.recordUsage("postData", url, TrafficStats.getTotalRxBytes() - rxBefore, TrafficStats.getTotalTxBytes() - txBefore);
                } catch (Throwable ignored) {
                }
                return responseText;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final <P extends StreamParser<R>, R> R getData(String url, P parser) {
        try {
            if (url == null) {
                k.a("urlstr");
                throw null;
            }
            f0 request = createOkHttpRequestBuilder(this.context, url).a();
            long txBefore = 0;
            long rxBefore = 0;
            try {
                rxBefore = TrafficStats.getTotalRxBytes();
            } catch (Exception ignored) {
            }
            try {
                txBefore = TrafficStats.getTotalTxBytes();
            } catch (Exception ignored) {
            }
            R result = null;
            e0 call = (e0) Companion.getHttpClient().a(request);
            h0 response = call.execute();
            if (response != null) {
                try {
                    if (response.b()) {
                        j0 body = response.g;
                        if (body != null) {
                            if (parser != null) {
                                result = parser.parse(body.a());
                            }
                        } else {
                            LogUtil.logInfo(null, "[WebserviceClient] response is Successful but response.body = null", 1);
                        }
                    } else {
                        j0 body = response.g;
                        String bodyText = body != null ? body.f() : null;
                        LogUtil.logInfo(null, "[WebserviceClient] response is unsuccessful due to: " + response.c + " with response body: " + bodyText, 1);
                    }
                } catch (Throwable th) {
                    j0 body = response.g;
                    if (body != null) {
                        body.close();
                    }
                    throw th;
                }
            }
            if (response != null) {
                j0 body = response.g;
                if (body != null) {
                    body.close();
                }
            }
            try {
                this.usageTracker.recordUsage("getData", url, TrafficStats.getTotalRxBytes() - rxBefore, TrafficStats.getTotalTxBytes() - txBefore);
            } catch (Throwable ignored) {
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Returns 0 or 1 from the service's answer, 2 when the call failed
    public final int callAppService(String arguments) {
        if (arguments == null) {
            k.a("arguments");
            throw null;
        }
        try {
            StringBuilder builder = new StringBuilder().append(arguments);
            Context context = this.context;
            if (context == null) {
                k.a("context");
                throw null;
            }
            ConfigurationManager configurationManager = AppConfig.configurationManager;
            if (configurationManager == null) {
                k.b("configurationManager");
                throw null;
            }
            String args = builder.append(configurationManager.getServiceArguments(context)).toString();
            UrlProvider urlProvider = AppConfig.getUrlProvider();
            String binaryArgs = ServiceStringConverter.toBinary(args);
            k.a((Object) binaryArgs, "ServiceStringConverter.toBinary(args)");
            String answer = (String) getData(urlProvider.getAppServiceUrl(this.context, binaryArgs), new StringParser());
            return answer == null || !s0.z.j.c(answer, "true", false, 2) ? 0 : 1;
        } catch (Exception ex) {
            LogUtil.logError(q1.b.a.a.a.a("An error occurred while retrieving data ").append(ex.getMessage()).toString());
            return 2;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion extends SingletonHolder<ServiceHttpClient> {
        public final c0 getHttpClient() {
            e lazyHttpClient = ServiceHttpClient.lazyHttpClient;
            Companion companion = ServiceHttpClient.Companion;
            return (c0) lazyHttpClient.getValue();
        }

        public final void addAppHeaders(f0.a builder, Context context) {
            if (builder == null) {
                k.a("$this$addAppHeaders");
                throw null;
            } else if (context != null) {
                String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                builder.c.a("a", sdkVersion);
                String userAgent = AppConfig.getUrlProvider().getUserAgent(context);
                builder.c.a("User-Agent", userAgent);
                if (!TextUtils.isEmpty(Build.MODEL)) {
                    String model = Build.MODEL;
                    builder.c.a("m", model);
                }
            } else {
                k.a("context");
                throw null;
            }
        }

        public Companion(f marker) {
            super(ContextToClientRef.INSTANCE);
        }
    }
}
