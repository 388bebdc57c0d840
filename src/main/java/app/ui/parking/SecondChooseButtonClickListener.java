/*
 * Forwards a click on any view to the chooseButton LoaderButton under the stored root view, so
 * that button's click handling runs as if it were tapped.
 */
package app.ui.parking;

import android.view.View;

import com.vtrafic.app.R;

import nl.talririx.views.LoaderButton;

public final class SecondChooseButtonClickListener implements View.OnClickListener {
    public final View rootView;

    public SecondChooseButtonClickListener(View view) {
        this.rootView = view;
    }

    @Override
    public final void onClick(View view) {
        ((LoaderButton) this.rootView.findViewById(R.id.chooseButton)).callOnClick();
    }
}
