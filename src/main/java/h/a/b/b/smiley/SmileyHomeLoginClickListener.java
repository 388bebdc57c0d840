/*
 * Click listener that starts the smiley login through the fragment's static helper, using the
 * context captured at construction. It then calls showLoading(false) on the fragment, whatever the
 * login call did.
 */
package h.a.b.b.smiley;

import android.content.Context;
import android.view.View;

import nl.talririx.controllers.fragments.smiley.SelectSmileyHomeFragment;

public final class SmileyHomeLoginClickListener implements View.OnClickListener {
    public final Context $context;
    public final SelectSmileyHomeFragment fragment;

    public SmileyHomeLoginClickListener(SelectSmileyHomeFragment selectSmileyHomeFragment, Context context) {
        this.fragment = selectSmileyHomeFragment;
        this.$context = context;
    }

    @Override
    public final void onClick(View view) {
        SelectSmileyHomeFragment.startSmileyLogin(this.fragment, this.$context);
        this.fragment.showLoading(false);
    }
}
