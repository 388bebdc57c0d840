package unnamed;

import android.view.View;

import nl.talririx.controllers.fragments.account.AccountEditProfileFragment;
import nl.talririx.models.enums.Gender;

/**
 * Click handler for the gender choice on the profile fragment. Kind 0 sets MALE and kind 1 sets
 * FEMALE.
 */
public final class GenderClickListener implements View.OnClickListener
{

    public final int kind;
    public final Object fragment;

    @Override
    public final void onClick(View view)
    {
        switch(kind)
        {
        case 0:
            AccountEditProfileFragment.setGenderForFragment((AccountEditProfileFragment)fragment, Gender.MALE, true);
            return;

        case 1:
            AccountEditProfileFragment.setGenderForFragment((AccountEditProfileFragment)fragment, Gender.FEMALE, true);
            return;

        // Any other kind ends in a NullPointerException.
        default:
            throw null;
        }
    }

    public GenderClickListener(int i, Object obj)
    {
        kind = i;
        fragment = obj;
    }
}
