/*
 * Click listener that calls the fragment's static setSmileyLoading helper with false on every
 * click, ignoring which view was clicked.
 */
package h.a.b.b.smiley;

import android.view.View;

import nl.talririx.controllers.fragments.smiley.SelectSmileyHomeFragment;

public final class SmileyHomeClickListener implements View.OnClickListener {
    public final SelectSmileyHomeFragment fragment;

    public SmileyHomeClickListener(SelectSmileyHomeFragment selectSmileyHomeFragment) {
        this.fragment = selectSmileyHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        SelectSmileyHomeFragment.setSmileyLoading(this.fragment, false);
    }
}
