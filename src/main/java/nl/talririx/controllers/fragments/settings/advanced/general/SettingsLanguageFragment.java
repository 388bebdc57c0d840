package nl.talririx.controllers.fragments.settings.advanced.general;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import java.util.LinkedHashMap;

import app.dialog.confirmation.ConfirmationDialog;
import app.language.Language;
import app.language2.LanguageManager;
import app.settings.callbacks.LanguageCancelListener;
import app.settings.callbacks.LanguageChangeAction;
import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.views.settings.SettingsMultiCheckLayout;

/**
 * The app's language: one row per supported language, the current one checked. Picking another
 * asks for confirmation, then stores it and restarts the app; cancelling checks the current one
 * again.
 */
public final class SettingsLanguageFragment extends BaseSettingsFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_language, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLanguages();
    }

    private static String nameOf(Language language) {
        String name = language.getLocale().getDisplayLanguage(language.getLocale());
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase(language.getLocale()) + name.substring(1);
    }

    /** Lists the languages with the one in use checked. */
    private void showLanguages() {
        Context context = requireContext();
        LinkedHashMap<String, Runnable> items = new LinkedHashMap<>();
        for (final Language language : Language.values()) {
            if (Language.Companion.isSupported(language)) {
                items.put(nameOf(language), new Runnable() {
                    @Override
                    public void run() {
                        askLanguageChange(language);
                    }
                });
            }
        }
        ((SettingsMultiCheckLayout) requireView().findViewById(R.id.languageList))
                .populate(items, nameOf(LanguageManager.instance.getForcedLanguage(context)));
    }

    private void askLanguageChange(Language language) {
        Context context = requireContext();
        if (language == LanguageManager.instance.getForcedLanguage(context)) {
            return;
        }
        ConfirmationDialog dialog = new ConfirmationDialog(context, getString(R.string.settings_language),
                getString(R.string.settings_language_restart, nameOf(language)), false,
                getString(android.R.string.ok), getString(android.R.string.cancel),
                new LanguageChangeAction(this, language), null);
        dialog.setOnCancelListener(new LanguageCancelListener(this, language));
        dialog.show();
    }

    public static void applyLanguage(SettingsLanguageFragment fragment, Language language) {
        LanguageManager.instance.setForcedLanguage(fragment.requireContext(), language);
    }

    public static void cancelLanguageChange(SettingsLanguageFragment fragment) {
        if (fragment.getView() != null) {
            fragment.showLanguages();
        }
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.settings_language);
    }
}
