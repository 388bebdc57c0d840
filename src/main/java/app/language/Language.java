package app.language;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.config.AppConfig;
import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0014\b\u0086\u0001\u0018\0 %2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001%B'\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u000e\b\u0002\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00030\u0006\u00a2\u0006\u0002\u0010\u0007J\u0006\u0010\u0016\u001a\u00020\u0003J\u0006\u0010\u0017\u001a\u00020\u0003R\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u001b\u0010\n\u001a\u00020\u00038FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\f\u0010\r\u001a\u0004\b\u000b\u0010\tR\u0017\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00030\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\tR\u001b\u0010\u0011\u001a\u00020\u00128FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0015\u0010\r\u001a\u0004\b\u0013\u0010\u0014j\u0002\b\u0018j\u0002\b\u0019j\u0002\b\u001aj\u0002\b\u001bj\u0002\b\u001cj\u0002\b\u001dj\u0002\b\u001ej\u0002\b\u001fj\u0002\b j\u0002\b!j\u0002\b\"j\u0002\b#j\u0002\b$\u00a8\u0006&", d2 = {"Lnl/talririx/fmcore/service/language/UserLanguage;", "", "languageString", "", "countryString", "dialectLanguageStrings", "", "(Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;Ljava/util/List;)V", "getCountryString", "()Ljava/lang/String;", "culture", "getCulture", "culture$delegate", "Lkotlin/Lazy;", "getDialectLanguageStrings", "()Ljava/util/List;", "getLanguageString", "locale", "Ljava/util/Locale;", "getLocale", "()Ljava/util/Locale;", "locale$delegate", "getDisplayLanguage", "getLocalizedDisplayLanguage", "DUTCH", "ENGLISH", "FRENCH", "GERMAN", "RUSSIAN", "BULGARIAN", "POLISH", "HUNGARIAN", "ROMANIAN", "DANSK", "SWEDISH", "FINNISH", "NORWEGIAN", "Companion", "fmcore_release"}, mv = {1, 1, 16})
public enum Language {
    DUTCH("nl", "nl", null, 4),
    ENGLISH("en", "gb", null, 4),
    FRENCH("fr", "be", null, 4),
    GERMAN("de", "de", null, 4),
    RUSSIAN("ru", "ru", null, 4),
    BULGARIAN("bg", "bg", null, 4),
    POLISH("pl", "pl", null, 4),
    HUNGARIAN("hu", "hu", null, 4),
    ROMANIAN("ro", "ro", null, 4),
    DANSK("da", "dk", null, 4),
    SWEDISH("sv", "se", null, 4),
    FINNISH("fi", "fi", null, 4),
    NORWEGIAN("no", "no", kotlin.collections.CollectionsKt.listOf((Object) "nb"));
    
    public static final LanguageFactory Companion = new LanguageFactory(null);
    public final String countryString;
    public final List<String> dialectLanguageStrings;
    public final Lazy culture$delegate;
    public final Lazy locale$delegate;
    public final String languageString;

    Language(String languageString, String countryString, List dialectLanguageStrings) {
        this.languageString = languageString;
        this.countryString = countryString;
        this.dialectLanguageStrings = dialectLanguageStrings;
        this.locale$delegate = kotlin.LazyKt.lazy(new LocaleProvider(this));
        this.culture$delegate = kotlin.LazyKt.lazy(new CultureProvider(this));
    }

    // Bit 4 of the mask means no dialect list was given, so an empty one is used.
    Language(String languageString, String countryString, List dialectLanguageStrings, int mask) {
        this(languageString, countryString, (mask & 4) != 0 ? kotlin.collections.EmptyList.INSTANCE : dialectLanguageStrings);
    }

    public final Locale getLocale() {
        return (Locale) this.locale$delegate.getValue();
    }

    public final String getCulture() {
        return (String) this.culture$delegate.getValue();
    }

    public static final class LanguageFactory {

        public final Language fromLanguageString(String languageString) {
            if (languageString != null) {
                Locale locale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                languageString = languageString.toLowerCase(locale);
                Intrinsics.checkExpressionValueIsNotNull(languageString, "(this as java.lang.String).toLowerCase(locale)");
            }
            for (Language language : Language.values()) {
                if (Language.Companion.isSupported(language)) {
                    boolean matches = Intrinsics.areEqual(language.languageString, languageString);
                    if (!matches) {
                        // A language also matches on one of its dialect codes.
                        for (String dialect : language.dialectLanguageStrings) {
                            if (Intrinsics.areEqual(dialect, languageString)) {
                                matches = true;
                                break;
                            }
                        }
                    }
                    if (matches) {
                        return language;
                    }
                }
            }
            return null;
        }

        public final Language getDefaultLanguage() {
            int ordinal = AppConfig.getVariant().ordinal();
            if (ordinal == 1 || ordinal == 2 || ordinal == 5) {
                return Language.DUTCH;
            }
            return Language.ENGLISH;
        }

        public final boolean isSupported(Language language) {
            List list;
            if (language == null) {
                Intrinsics.checkNotNullParameter(null, "userLanguage");
                throw null;
            }
            int ordinal = AppConfig.getVariant().ordinal();
            if (ordinal == 5) {
                list = kotlin.collections.CollectionsKt.listOf(new Language[]{Language.DUTCH, Language.ENGLISH, Language.FRENCH, Language.GERMAN, Language.RUSSIAN, Language.BULGARIAN, Language.POLISH, Language.HUNGARIAN, Language.ROMANIAN});
            } else {
                list = kotlin.collections.CollectionsKt.listOf(new Language[]{Language.DUTCH, Language.ENGLISH, Language.FRENCH, Language.GERMAN, Language.DANSK, Language.FINNISH, Language.NORWEGIAN, Language.POLISH, Language.SWEDISH});
            }
            Collection collection = list;
            if (!(collection instanceof Collection) || !collection.isEmpty()) {
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    if (((Language) it.next()) == language) {
                        return true;
                    }
                }
            }
            return false;
        }

        public LanguageFactory(DefaultConstructorMarker marker) {
        }
    }

    public static final class LocaleProvider extends Lambda<Locale> implements Function0<Locale> {
        public final Language userLanguage;

        public LocaleProvider(Language language) {
            super(0);
            this.userLanguage = language;
        }

        public final Locale invoke() {
            return new Locale(this.userLanguage.languageString, this.userLanguage.countryString);
        }
    }

    public static final class CultureProvider extends Lambda<String> implements Function0<String> {
        public final Language userLanguage;

        public CultureProvider(Language language) {
            super(0);
            this.userLanguage = language;
        }

        public final String invoke() {
            String language = this.userLanguage.getLocale().getLanguage();
            Intrinsics.checkExpressionValueIsNotNull(language, "locale.language");
            Locale locale = this.userLanguage.getLocale();
            String lowerCase = language.toLowerCase(locale);
            Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
            String country = this.userLanguage.getLocale().getCountry();
            Intrinsics.checkExpressionValueIsNotNull(country, "locale.country");
            Locale locale2 = this.userLanguage.getLocale();
            String upperCase = country.toUpperCase(locale2);
            Intrinsics.checkExpressionValueIsNotNull(upperCase, "(this as java.lang.String).toUpperCase(locale)");
            return lowerCase + '-' + upperCase;
        }
    }
}
