package app.tasks.config;

import android.content.Context;

import app.alerts.AppVariant;
import app.alerts.PreferenceKeys;
import app.api.config.ConfigApi;
import app.config.AppConfig;
import app.language.Language;
import app.log.LogUtil;
import app.net.ServiceHttpClient;
import app.network.GzipInterceptor;
import app.service.BackgroundTask;
import app.singleton.SingletonHolder;
import app.alert.CalendarUtil;

import java.util.ArrayList;
import java.util.Iterator;

import nl.talririx.models.data.config.Translation;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Metadata(d1 = {"\0f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0003\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 ,2\u00020\u0001:\u0001,B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0014\u001a\u00020\u0015H\u0002J\u0010\u0010\u0016\u001a\u00020\u00152\u0006\u0010\u0017\u001a\u00020\u0018H\u0002J\b\u0010\u0019\u001a\u00020\u001aH\u0016J\u0010\u0010\u001b\u001a\u00020\u00152\u0006\u0010\u001c\u001a\u00020\u001dH\u0002J\u0010\u0010\u001e\u001a\u00020\u00152\u0006\u0010\u001f\u001a\u00020 H\u0002J\b\u0010!\u001a\u00020\u0015H\u0016J\u0010\u0010\"\u001a\u00020\u00152\u0006\u0010\u001c\u001a\u00020\u001dH\u0002J&\u0010#\u001a\u00020\u00152\u0016\u0010$\u001a\u0012\u0012\u0004\u0012\u00020&0%j\b\u0012\u0004\u0012\u00020&`'2\u0006\u0010(\u001a\u00020)J\u0010\u0010*\u001a\u00020\u00152\u0006\u0010\u001c\u001a\u00020\u001dH\u0002J\u0010\u0010+\u001a\u00020\u00152\u0006\u0010\u001c\u001a\u00020\u001dH\u0002R\u001b\u0010\u0005\u001a\u00020\u00068BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u0007\u0010\bR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\r\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u000e\u0010\u000fR\u001e\u0010\u0011\u001a\u00020\u00102\u0006\u0010\u000b\u001a\u00020\u0010@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u0012\u0010\u0013\u00a8\u0006-"}, d2 = {"Lnl/talririx/services/config/AppConfigService;",
        "Lnl/talririx/fmcore/service/base/BaseLaunchTask;", "context", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "configService", "Lnl/talririx/interfaces/config/ConfigApiService;",
        "getConfigService", "()Lnl/talririx/interfaces/config/ConfigApiService;", "configService$delegate",
        "Lkotlin/Lazy;", "value", "", "lastCheckedIfModified", "setLastCheckedIfModified", "(J)V", "",
        "lastVersionDownloaded", "setLastVersionDownloaded", "(I)V", "downloadConfigIfNeeded", "", "getConfig",
        "forceDownload", "", "getName", "", "handleConfig", "config", "Lnl/talririx/models/data/config/Config;",
        "handleError", "error", "", "onExecute", "readValuesFromConfig", "saveAccordingToLanguage", "translations",
        "Ljava/util/ArrayList;", "Lnl/talririx/models/data/config/Translation;", "Lkotlin/collections/ArrayList;",
        "userLanguage", "Lnl/talririx/fmcore/service/language/UserLanguage;", "saveLanguageProperties",
        "saveParkingProperties", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ConfigDownloadTask extends BackgroundTask {
    public static final Companion Companion = new Companion(null);
    public final Lazy configService$delegate;
    public Context context;
    public long lastCheckedIfModified;
    public int lastVersionDownloaded;

    public static final class Companion extends SingletonHolder<ConfigDownloadTask> {
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            super(ConfigTaskFactory.INSTANCE);
        }
    }

    public ConfigDownloadTask(Context context) {
        super();
        if (context != null) {
            this.context = context;
            final class ConfigServiceFactory extends Lambda<ConfigApi> implements kotlin.jvm.functions.Function0<ConfigApi> {
                final ConfigDownloadTask task;

                public ConfigServiceFactory(ConfigDownloadTask task) {
                    super(0);
                    this.task = task;
                }

                @Override
                public final ConfigApi invoke() {
                    ConfigApi.Companion companion = ConfigApi.companion;
                    Context context = this.task.context;
                    if (companion == null) {
                        throw null;
                    } else if (context != null) {
                        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
                        OkHttpClient defaultClient = ServiceHttpClient.Companion.getHttpClient();
                        if (defaultClient != null) {
                            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder(defaultClient);
                            clientBuilder.addInterceptor(new GzipInterceptor());
                            retrofitBuilder.client(new OkHttpClient(clientBuilder));
                            retrofitBuilder.baseUrl(AppConfig.getInstance().getBaseUrl(context));
                            Object api = retrofitBuilder.build().create(ConfigApi.class);
                            Intrinsics.checkExpressionValueIsNotNull(api, "Retrofit.Builder()\n     \u2026igApiService::class.java)");
                            return (ConfigApi) api;
                        }
                        throw null;
                    } else {
                        Intrinsics.checkNotNullParameter(null, "context");
                        throw null;
                    }
                }
            }

            this.configService$delegate = kotlin.LazyKt.lazy(new ConfigServiceFactory(this));
            this.lastVersionDownloaded = PreferenceKeys.configLastVersionDownload.getInt(context);
            this.lastCheckedIfModified = PreferenceKeys.configLastCheckedIfModified.getLong(context);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override
    public void execute() {
        if (!AppVariant.isRobolectric()) {
            // A stored config version other than 678 forces a full download.
            boolean forceDownload;
            if (678 != this.lastVersionDownloaded) {
                forceDownload = true;
            } else {
                forceDownload = false;
            }
            if (forceDownload) {
                LogUtil.logInfo$default(null, "[APP-CONFIG] Forcing config download because of app update", 1);
            } else {
                LogUtil.logInfo$default(null, "[APP-CONFIG] Checking if config file should be downloaded", 1);
            }
            ((ConfigApi) this.configService$delegate.getValue())
                    .getConfig(CalendarUtil.formatHttpDate(forceDownload ? 0L : this.lastCheckedIfModified))
                    .enqueue(new ConfigDownloadCallback(this));
        }
    }

    public final void saveAccordingToLanguage(ArrayList<Translation> translations, Language userLanguage) {
        Object match;
        if (translations == null) {
            Intrinsics.checkNotNullParameter(null, "translations");
            throw null;
        } else if (userLanguage != null) {
            Iterator it = translations.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object element = it.next();
                    if (Intrinsics.areEqual(String.valueOf(((Translation) element).getLocale()), userLanguage.languageString)) {
                        match = element;
                        break;
                    }
                } else {
                    match = null;
                    break;
                }
            }
            Translation localeTranslations = (Translation) match;
            if (localeTranslations != null) {
                PreferenceKeys.filesFooterText.putStringOrNull(this.context, localeTranslations.getFooterText());
                PreferenceKeys.uitschakelenText.putStringOrNull(this.context, localeTranslations.getCloseText());
                PreferenceKeys.uitschakelenTextBe.putStringOrNull(this.context, localeTranslations.getCloseTextBe());
                PreferenceKeys.parkingDisabledDescription.putStringOrNull(this.context, localeTranslations.getParkingDisabled());
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "userLanguage");
            throw null;
        }
    }

    @Override
    public String getName() {
        return "ConfigLaunchTask";
    }
}
