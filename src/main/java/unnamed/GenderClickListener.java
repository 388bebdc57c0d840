package unnamed;

import nl.talririx.controllers.fragments.account.AccountEditProfileFragment;
import nl.talririx.controllers.fragments.completeprofile.CompleteProfileGenderFragment;
import nl.talririx.models.enums.Gender;

/**
 * Gender picker buttons: id 0 selects MALE and id 1 selects FEMALE. Both pass true as the third
 * argument. $outer must be a CompleteProfileGenderFragment or, on the profile fragment, an
 * AccountEditProfileFragment.
 */
public final class GenderClickListener implements android.view.View.OnClickListener {
    public final int $id;
    public final Object $outer;

    public final void onClick(android.view.View view) {
        switch (this.$id) {
            case 0:
                if (this.$outer instanceof AccountEditProfileFragment) {
                    ((AccountEditProfileFragment) this.$outer).setGender(Gender.MALE, true);
                    return;
                }
                CompleteProfileGenderFragment.updateGender((CompleteProfileGenderFragment) this.$outer, Gender.MALE, true);
                return;
            case 1:
                if (this.$outer instanceof AccountEditProfileFragment) {
                    ((AccountEditProfileFragment) this.$outer).setGender(Gender.FEMALE, true);
                    return;
                }
                CompleteProfileGenderFragment.updateGender((CompleteProfileGenderFragment) this.$outer, Gender.FEMALE, true);
                return;
            default:
                throw null;
        }
    }

    public GenderClickListener(int i, Object obj) {
        this.$id = i;
        this.$outer = obj;
    }
}
