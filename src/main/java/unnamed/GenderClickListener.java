/*
 * Turns a tap on one of two gender buttons into a gender update on whichever fragment owns them.
 * The kind field fixes the gender at construction, and the fragment's type decides which update
 * runs.
 */
package unnamed;

import nl.talririx.controllers.fragments.account.AccountEditProfileFragment;
import nl.talririx.controllers.fragments.completeprofile.CompleteProfileGenderFragment;
import nl.talririx.models.enums.Gender;

/**
 * Gender picker buttons: id 0 selects MALE and id 1 selects FEMALE. Both pass true as the third
 * argument. fragment must be a CompleteProfileGenderFragment or, on the profile fragment, an
 * AccountEditProfileFragment.
 */
public final class GenderClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                // The instanceof test picks the path: an AccountEditProfileFragment gets its own
                // setGender call. Any other object is cast to CompleteProfileGenderFragment and
                // passed to its static updateGender, so an object of neither type throws
                // ClassCastException on click.
                if (this.fragment instanceof AccountEditProfileFragment) {
                    ((AccountEditProfileFragment) this.fragment).setGender(Gender.MALE, true);
                    return;
                }
                CompleteProfileGenderFragment.updateGender((CompleteProfileGenderFragment) this.fragment, Gender.MALE, true);
                return;
            case 1:
                if (this.fragment instanceof AccountEditProfileFragment) {
                    ((AccountEditProfileFragment) this.fragment).setGender(Gender.FEMALE, true);
                    return;
                }
                // Same dispatch as id 0, with FEMALE in place of MALE.
                CompleteProfileGenderFragment.updateGender((CompleteProfileGenderFragment) this.fragment, Gender.FEMALE, true);
                return;
            default:
                throw null;
        }
    }

    public GenderClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
