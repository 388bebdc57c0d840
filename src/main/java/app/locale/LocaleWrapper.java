/*
 * Builds a Context whose resources use the language chosen by a subclass. wrapWithLocale copies
 * the current configuration, sets the resolved locale, creates a configuration context from it and
 * wraps that in a ContextWrapper.
 */
package app.locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import app.language.Language;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocaleWrapper {

    public abstract Language resolveLocale(Context context);

    public final ContextWrapper wrapWithLocale(Context context) {
        Context localeContext;
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        Language locale = resolveLocale(context);
        Resources res = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(res, "res");
        // Copied so the configuration of the original resources is not changed.
        Configuration configuration = new Configuration(res.getConfiguration());
        // From API 24 the locale is also set as a one-entry LocaleList and made the process
        // default, which affects locale lookups outside this context as well.
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocale(locale.getLocale());
            LocaleList localeList = new LocaleList(locale.getLocale());
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            localeContext = context.createConfigurationContext(configuration);
            Intrinsics.checkExpressionValueIsNotNull(localeContext, "localeContext.createConf…ionContext(configuration)");
        } else {
            // Older versions set only the single locale.
            configuration.setLocale(locale.getLocale());
            localeContext = context.createConfigurationContext(configuration);
            Intrinsics.checkExpressionValueIsNotNull(localeContext, "localeContext.createConf…ionContext(configuration)");
        }
        return new ContextWrapper(localeContext);
    }
}
