/*
 * When the language dialog is cancelled, this listener hands off to the fragment's static cancel
 * routine for the fragment it was built with.
 */
package app.settings.callbacks;

import android.content.DialogInterface;

import app.language.Language;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsLanguageFragment;

public final class LanguageCancelListener implements DialogInterface.OnCancelListener {
  public final SettingsLanguageFragment fragment;

  public LanguageCancelListener(SettingsLanguageFragment fragment, Language language) {
    this.fragment = fragment;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    // This runs only on a cancel, such as back press. A button click that merely dismisses the
    // dialog does not reach it.
    SettingsLanguageFragment.cancelLanguageChange(fragment);
  }
}
