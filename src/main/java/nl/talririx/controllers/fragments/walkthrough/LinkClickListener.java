/*
 * Opens a policy web page when its link is tapped. The index chooses which URL string resource of
 * the policies fragment is parsed and sent as an ACTION_VIEW intent through that fragment's
 * startActivity.
 */
package nl.talririx.controllers.fragments.walkthrough;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vtrafic.app.R;

public final class LinkClickListener implements View.OnClickListener {
    /**
     * Cast to the policies fragment on every click, so it must be one.
     */
    public final Object target;
    public final int index;

    @Override
    public final void onClick(View view) {
        // Index 0 opens the privacy policy URL and index 1 the terms and conditions URL. Any other
        // value throws a NullPointerException.
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                ((WalkthroughFragmentPoliciesTouring) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((WalkthroughFragmentPoliciesTouring) this.target).getString(R.string.url_terms_and_conditions))));
            } else {
                throw null;
            }
        } else {
            ((WalkthroughFragmentPoliciesTouring) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((WalkthroughFragmentPoliciesTouring) this.target).getString(R.string.url_privacy_policy))));
        }
    }

    public LinkClickListener(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }
}
