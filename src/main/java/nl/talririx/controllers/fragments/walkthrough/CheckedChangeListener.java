/*
 * Passes a checkbox's checked-state change on to the policies fragment held in target, which then
 * works out again whether its next button is enabled.
 */
package nl.talririx.controllers.fragments.walkthrough;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int index;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // onCreateView passes 0 for the term1 box and 1 for the term2 box, and both take the same
        // action. Any other index reaches throw null, which raises a NullPointerException.
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                ((WalkthroughFragmentPoliciesTouring) this.target).toggleButtonState();
            } else {
                throw null;
            }
        } else {
            ((WalkthroughFragmentPoliciesTouring) this.target).toggleButtonState();
        }
    }

    public CheckedChangeListener(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }
}
