/*
 * Runs when a language change is confirmed. It applies the chosen language through the fragment's
 * static helper, then restarts the app from the fragment's activity.
 */
package app.settings.callbacks;

import androidx.fragment.app.FragmentActivity;

import app.dialog.confirmation.ConfirmationDialog;
import app.language.Language;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsLanguageFragment;

public final class LanguageChangeAction extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {
  final public SettingsLanguageFragment fragment;
  final public Language language;

  public LanguageChangeAction(SettingsLanguageFragment fragment, Language language) {
    super(1);
    this.fragment = fragment;
    this.language = language;
  }

  @Override
  public Unit invoke(ConfirmationDialog dialog) {
    // The language is applied before the restart is started, so it is in place by the time the app
    // comes back up.
    SettingsLanguageFragment.applyLanguage(fragment, language);

    FragmentActivity activity = fragment.getActivity();
    // getActivity returns null once the fragment is detached. In that case the language is still
    // applied, but no restart happens.
    if (activity != null) {
      app.utils.AppUtils.restartApp(activity);
    }

    return Unit.INSTANCE;
  }
}
