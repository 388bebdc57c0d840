/*
 * Checks the e-mail text typed on the edit-profile screen and, if it passes, hands it to the user
 * profile as the new user name, with EmailSaveCallback reporting the outcome. The field is trimmed
 * and checked in two stages. Blank text and text that fails Android's e-mail pattern each show
 * their own account error and restore the e-mail fields to their defaults. Only text that passes
 * both checks is sent.
 */
package app.account2;

import android.text.Editable;
import android.util.Patterns;

import androidx.appcompat.widget.AppCompatEditText;

import app.account.AccountUtil;
import app.user.profile.UserProfile;

import java.util.regex.Pattern;

import nl.talririx.R;
import nl.talririx.controllers.fragments.account.AccountEditProfileFragment;
import nl.talririx.models.enums.AccountActionResult;
import nl.talririx.views.nightmode.NightmodeEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class EmailSaveAction extends Lambda<Unit> implements Function0<Unit> {
    public final AccountEditProfileFragment fragment;

    public EmailSaveAction(AccountEditProfileFragment accountEditProfileFragment) {
        super(0);
        this.fragment = accountEditProfileFragment;
    }

    @Override
    public Unit invoke() {
        AppCompatEditText accountEditProfileEmailEt = (NightmodeEditText) this.fragment.findCachedViewById(R.id.accountEditProfileEmailEt);
        Editable text = accountEditProfileEmailEt.getText();
        CharSequence trimmed = text != null ? StringsKt.trim(text) : null;
        boolean hasText = true;
        // A null Editable becomes the string "null" through String.valueOf, so it counts as text
        // here and is then rejected by the e-mail pattern; a field holding only spaces trims to
        // length zero.
        if (String.valueOf(trimmed).length() == 0) {
            hasText = false;
        }
        if (!hasText) {
            AccountUtil.INSTANCE.showAccountError(this.fragment.getContext(), AccountActionResult.ERROR_EMAIL_EMPTY);
            AccountEditProfileFragment.setEmailFieldsToDefault(this.fragment);
        } else {
            Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            AppCompatEditText accountEditProfileEmailEt2 = (NightmodeEditText) this.fragment.findCachedViewById(R.id.accountEditProfileEmailEt);
            Editable text2 = accountEditProfileEmailEt2.getText();
            if (!emailPattern.matcher(String.valueOf(text2 != null ? StringsKt.trim(text2) : null)).matches()) {
                AccountUtil.INSTANCE.showAccountError(this.fragment.getContext(), AccountActionResult.ERROR_INVALID_EMAIL);
                AccountEditProfileFragment.setEmailFieldsToDefault(this.fragment);
            } else {
                // The field is read and trimmed again, so the value saved is the same trimmed text
                // that passed the pattern check.
                UserProfile userProfile = this.fragment.currentUserAccount;
                AppCompatEditText accountEditProfileEmailEt3 = (NightmodeEditText) this.fragment.findCachedViewById(R.id.accountEditProfileEmailEt);
                Editable text3 = accountEditProfileEmailEt3.getText();
                userProfile.setUserName(String.valueOf(text3 != null ? StringsKt.trim(text3) : null), new EmailSaveCallback(this));
            }
        }
        return Unit.INSTANCE;
    }
}
