/*
 * Saves the first name typed on the edit-profile screen to the current user profile, with
 * FirstNameSaveCallback handling the result.
 */
package app.account2;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import app.user.profile.UserProfile;

import nl.talririx.R;
import nl.talririx.controllers.fragments.account.AccountEditProfileFragment;
import nl.talririx.views.nightmode.NightmodeEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FirstNameSaveAction extends Lambda<Unit> implements Function0<Unit> {
    public final AccountEditProfileFragment fragment;

    public FirstNameSaveAction(AccountEditProfileFragment accountEditProfileFragment) {
        super(0);
        this.fragment = accountEditProfileFragment;
    }

    @Override
    public Unit invoke() {
        UserProfile userProfile = this.fragment.currentUserAccount;
        AppCompatEditText nameEditText = (NightmodeEditText) this.fragment.findCachedViewById(R.id.accountEditProfileNameEt);
        Editable text = nameEditText.getText();
        // The text is trimmed but not otherwise checked, so an empty field is sent as an empty
        // name, and a null Editable would be sent as the string "null" through String.valueOf.
        userProfile.setFirstName(String.valueOf(text != null ? StringsKt.trim(text) : null), new FirstNameSaveCallback(this));
        return Unit.INSTANCE;
    }
}
