/*
 * Forwards a click on any view to the chooseButton LoaderButton found under the stored root view,
 * so that button's own click handling runs.
 */
package app.ui.parking;

import android.view.View;

import com.vtrafic.app.R;

import nl.talririx.views.LoaderButton;

public final class ChooseButtonClickListener implements View.OnClickListener {
    public final View rootView;

    public ChooseButtonClickListener(View view) {
        this.rootView = view;
    }

    @Override
    public final void onClick(View view) {
        ((LoaderButton) this.rootView.findViewById(R.id.chooseButton)).callOnClick();
    }
}
