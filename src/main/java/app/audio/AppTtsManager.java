package app.audio;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.speech.tts.TextToSpeech;

import java.util.HashSet;
import java.util.Locale;

import org.slf4j.Logger;

import app.config.AppConfig;
import app.utils.AppUtils;
import app.language.Language;
import app.singleton.SingletonHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * The text-to-speech manager sets up the text-to-speech engine and its language
 */
@kotlin.Metadata(d1 = "\0_\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0004*\u0001%\u0018\0 '2\u00020\u0001:\u0001'B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0012\u001a\u00020\u00102\u0006\u0010\u0013\u001a\u00020\fH\u0002J\u0010\u0010\u0014\u001a\u00020\u00072\u0006\u0010\u0015\u001a\u00020\u0016H\u0016J=\u0010\u0017\u001a\u00020\u00072\u0006\u0010\u0018\u001a\u00020\u00192\n\b\u0002\u0010\u0013\u001a\u0004\u0018\u00010\f2!\u0010\u001a\u001a\u001d\u0012\u0013\u0012\u00110\u0010\u00a2\u0006\f\b\u001c\u0012\b\b\u001d\u0012\u0004\b\b(\u001e\u0012\u0004\u0012\u00020\u00070\u001bJ\u0010\u0010\u001f\u001a\u00020\u00102\u0006\u0010\u0013\u001a\u00020\fH\u0002J6\u0010 \u001a\u00020\u00072\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010!\u001a\u00020\"2\u0006\u0010#\u001a\u00020\u00162\b\u0010\u0013\u001a\u0004\u0018\u00010\f2\f\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006J0\u0010$\u001a\u00020%2!\u0010\u001a\u001a\u001d\u0012\u0013\u0012\u00110\u0010\u00a2\u0006\f\b\u001c\u0012\b\b\u001d\u0012\u0004\b\b(\u001e\u0012\u0004\u0012\u00020\u00070\u001bH\u0002\u00a2\u0006\u0002\u0010&R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0014\u0010\n\u001a\b\u0012\u0004\u0012\u00020\f0\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006(", d2 = {"Lnl/talririx/fmcore/managers/audio/AppTTSManager;",
        "Landroid/speech/tts/TextToSpeech$OnInitListener;", "context", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "callback", "Lkotlin/Function0;", "", "getContext",
        "()Landroid/content/Context;", "requestedLanguageDownloads", "Ljava/util/HashSet;",
        "Lnl/talririx/fmcore/service/language/UserLanguage;", "textToSpeech", "Landroid/speech/tts/TextToSpeech;",
        "ttsIsAvailable", "", "ttsIsBusy", "isLanguageAvailable", "language", "onInit", "status", "", "saveTTSToFile",
        "textToSpeak", "", "onFinished", "Lkotlin/Function1;", "Lkotlin/ParameterName;", "name", "success",
        "setUpTTSForLanguage", "speakTTS", "audioAttributes", "Landroid/media/AudioAttributes;", "audioStream",
        "utteranceProgressListener", "nl/talririx/fmcore/managers/audio/AppTTSManager$utteranceProgressListener$1",
        "(Lkotlin/jvm/functions/Function1;)Lnl/talririx/fmcore/managers/audio/AppTTSManager$utteranceProgressListener$1;",
        "Companion", "fmcore_release"}, mv = {1, 1, 16})
public final class AppTtsManager implements TextToSpeech.OnInitListener {
    public final Context context;
    public boolean ttsIsAvailable;
    public kotlin.jvm.functions.Function0<kotlin.Unit> callback;
    public final TextToSpeech textToSpeech;
    public boolean ttsIsBusy;
    public static final Companion companion = new Companion(null);

    public final boolean setLanguage(Language language) {
        int availability = this.textToSpeech.isLanguageAvailable(language.getLocale());
        boolean available;
        if (availability == TextToSpeech.LANG_AVAILABLE || availability == TextToSpeech.LANG_COUNTRY_AVAILABLE || availability == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE) {
            available = true;
        } else {
            available = false;
        }

        if (available) {
            try {
                // For English, keep the US voice when the device or the engine already uses US English.
                if (language == Language.ENGLISH) {
                    Resources system = Resources.getSystem();
                    Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
                    Configuration configuration = system.getConfiguration();
                    androidx.core.os.LocaleListCompat locales;
                    if (Build.VERSION.SDK_INT >= 24) {
                        LocaleList localeList = configuration.getLocales();
                        locales = androidx.core.os.LocaleListCompat.wrap(localeList);
                    } else {
                        locales = androidx.core.os.LocaleListCompat.create(configuration.locale);
                    }

                    Locale primaryLocale = locales.get(0);
                    if (Intrinsics.areEqual(primaryLocale.toLanguageTag(), Locale.US.toLanguageTag()) || Intrinsics.areEqual(this.textToSpeech.getLanguage().toString(), "eng_USA") || Intrinsics.areEqual(this.textToSpeech.getLanguage(), Locale.US)) {
                        if (!Intrinsics.areEqual(this.textToSpeech.getLanguage(), Locale.US)) {
                            this.textToSpeech.setLanguage(Locale.US);
                        }

                        return true;
                    }
                }

                if (!Intrinsics.areEqual(this.textToSpeech.getLanguage(), language.getLocale())) {
                    this.textToSpeech.setLanguage(language.getLocale());
                }

                return true;
            } catch (Exception e) {
                Exception localException = e;
                Logger logger = AppConfig.getLoggerProvider().getLogger(app.enums.LogCategory.DEFAULT);
                if (logger != null) {
                    logger.error("[TTS-MANAGER] Exception setting TTS language: " + localException);
                }

                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onInit(int status) {
        this.ttsIsAvailable = TextToSpeech.SUCCESS == status;
    }

    public AppTtsManager(Context context, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.context = context;
        this.textToSpeech = new TextToSpeech(this.context, this);
        new HashSet<>();
    }

    public static final class Companion extends SingletonHolder<AppTtsManager> {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            super(TtsManagerFactory.INSTANCE);
        }
    }
}
