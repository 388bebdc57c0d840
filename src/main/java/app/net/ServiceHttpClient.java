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

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Metadata(d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0010$\n\u0002\b\u0002\u0018\0 \u001f2\u00020\u0001:\u0001\u001fB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fJ\u000e\u0010\r\u001a\u00020\u000e2\u0006\u0010\u0002\u001a\u00020\u0003J\u0016\u0010\r\u001a\u00020\u000e2\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\fJ5\u0010\u0010\u001a\u0004\u0018\u0001H\u0011\"\u000e\b\0\u0010\u0012*\b\u0012\u0004\u0012\u0002H\u00110\u0013\"\u0004\b\u0001\u0010\u00112\u0006\u0010\u0014\u001a\u00020\f2\b\u0010\u0015\u001a\u0004\u0018\u0001H\u0012\u00a2\u0006\u0002\u0010\u0016J\b\u0010\u0017\u001a\u00020\u0018H\u0002J\b\u0010\u0019\u001a\u00020\u0018H\u0002J>\u0010\u001a\u001a\u0004\u0018\u00010\f2\u0006\u0010\u000f\u001a\u00020\f2\u0006\u0010\u001b\u001a\u00020\f2\n\b\u0002\u0010\u001c\u001a\u0004\u0018\u00010\f2\u0016\b\u0002\u0010\u001d\u001a\u0010\u0012\u0004\u0012\u00020\f\u0012\u0004\u0012\u00020\f\u0018\u00010\u001eH\u0007R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006 ", d2 = {"Lnl/talririx/fmcore/utils/webservice/WebserviceClient;",
        "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getContext",
        "()Landroid/content/Context;", "dataUsageManager", "Lnl/talririx/fmcore/utils/webservice/DataUsageManager;",
        "callAppService", "", "arguments", "", "createOkHttpRequestBuilder", "Lokhttp3/Request$Builder;", "url",
        "getData", "R", "P", "Lnl/talririx/fmcore/data/parser/Parser;", "urlstr", "parser",
        "(Ljava/lang/String;Lnl/talririx/fmcore/data/parser/Parser;)Ljava/lang/Object;", "getTotalRxBytes", "",
        "getTotalTxBytes", "postDataOKHttp", "data", "mediaType", "headers", "", "Companion", "fmcore_release"}, mv = {1,
        1, 16})
public final class ServiceHttpClient {
    public static final Companion Companion = new Companion(null);
    public static final Lazy lazyHttpClient = kotlin.LazyKt.lazy(OkHttpClientFactory.INSTANCE);
    public final Context context;
    public final DataUsageCounter usageTracker;

    public ServiceHttpClient(Context context, DefaultConstructorMarker marker) {
        this.context = context;
        this.usageTracker = new DataUsageCounter();
    }

    // Kotlin callers see Companion as the nested class, so they reach it through these.
    public static ServiceHttpClient getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static OkHttpClient httpClient() {
        return Companion.getHttpClient();
    }

    public static void addAppHeaders(Request.Builder builder, Context context) {
        Companion.addAppHeaders(builder, context);
    }

    public final Request.Builder createOkHttpRequestBuilder(Context context, String url) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (url != null) {
            Request.Builder requestBuilder = new Request.Builder();
            Companion.addAppHeaders(requestBuilder, context);
            requestBuilder.url(url);
            ((EventObservable) EventBuses.busWebServiceRequest.getValue()).subject.onNext(url);
            return requestBuilder;
        } else {
            Intrinsics.checkNotNullParameter(null, "url");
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
                Intrinsics.checkNotNullParameter(null, "url");
                throw null;
            } else if (data == null) {
                Intrinsics.checkNotNullParameter(null, "data");
                throw null;
            } else {
                Charset charset = Charset.forName("UTF-8");
                Intrinsics.checkExpressionValueIsNotNull(charset, "Charset.forName(charsetName)");
                byte[] bytes = data.getBytes(charset);
                Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                gzipOutputStream.write(bytes);
                gzipOutputStream.close();
                Request.Builder requestBuilder = createOkHttpRequestBuilder(this.context, url);
                MediaType contentType = mediaType != null ? MediaType.parse(mediaType) : null;
                requestBuilder.method("POST", RequestBody.create(contentType, byteArrayOutputStream.toByteArray()));
                requestBuilder.addHeader("Content-Encoding", "gzip");
                if (headers != null) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        String name = entry.getKey();
                        String value = entry.getValue();
                        requestBuilder.addHeader(name, value);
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
                Response response = null;
                String responseText = null;
                Call call = Companion.getHttpClient().newCall(requestBuilder.build());
                try {
                    response = call.execute();
                    if (response != null) {
                        ResponseBody body = response.body();
                        if (body != null) {
                            responseText = body.string();
                        }
                    }
                } catch (Throwable th) {
                    if (response != null) {
                        ResponseBody body = response.body();
                        if (body != null) {
                            body.close();
                        }
                    }
                    throw th;
                }
                if (response != null) {
                    ResponseBody body = response.body();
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
                Intrinsics.checkNotNullParameter(null, "urlstr");
                throw null;
            }
            Request request = createOkHttpRequestBuilder(this.context, url).build();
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
            Call call = Companion.getHttpClient().newCall(request);
            Response response = call.execute();
            if (response != null) {
                try {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        if (body != null) {
                            if (parser != null) {
                                result = parser.parse(body.byteStream());
                            }
                        } else {
                            LogUtil.logInfo$default(null, "[WebserviceClient] response is Successful but response.body = null", 1);
                        }
                    } else {
                        ResponseBody body = response.body();
                        String bodyText = body != null ? body.string() : null;
                        LogUtil.logInfo$default(null, "[WebserviceClient] response is unsuccessful due to: " + response.code() + " with response body: " + bodyText, 1);
                    }
                } catch (Throwable th) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        body.close();
                    }
                    throw th;
                }
            }
            if (response != null) {
                ResponseBody body = response.body();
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
            Intrinsics.checkNotNullParameter(null, "arguments");
            throw null;
        }
        try {
            StringBuilder builder = new StringBuilder().append(arguments);
            Context context = this.context;
            if (context == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
            ConfigurationManager configurationManager = AppConfig.configurationManager;
            if (configurationManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("configurationManager");
                throw null;
            }
            String args = builder.append(configurationManager.getAppServiceArguments(context)).toString();
            UrlProvider urlProvider = AppConfig.getUrlProvider();
            String binaryArgs = ServiceStringConverter.toBinary(args);
            Intrinsics.checkExpressionValueIsNotNull(binaryArgs, "ServiceStringConverter.toBinary(args)");
            String answer = (String) getData(urlProvider.getAppServiceUrl(this.context, binaryArgs), new StringParser());
            if (answer == null) {
                return 2;
            }
            return !kotlin.text.StringsKt.endsWith(answer, "true", false) ? 0 : 1;
        } catch (Exception ex) {
            LogUtil.logError(new StringBuilder().append("An error occurred while retrieving data ").append(ex.getMessage()).toString());
            return 2;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion extends SingletonHolder<ServiceHttpClient> {
        public final OkHttpClient getHttpClient() {
            Lazy lazyHttpClient = ServiceHttpClient.lazyHttpClient;
            Companion companion = ServiceHttpClient.Companion;
            return (OkHttpClient) lazyHttpClient.getValue();
        }

        public final void addAppHeaders(Request.Builder builder, Context context) {
            if (builder == null) {
                Intrinsics.checkNotNullParameter(null, "$this$addAppHeaders");
                throw null;
            } else if (context != null) {
                String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                builder.addHeader("a", sdkVersion);
                String userAgent = AppConfig.getUrlProvider().getApiVersion(context);
                builder.addHeader("User-Agent", userAgent);
                if (!TextUtils.isEmpty(Build.MODEL)) {
                    String model = Build.MODEL;
                    builder.addHeader("m", model);
                }
            } else {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            super(ContextToClientRef.INSTANCE);
        }
    }
}
