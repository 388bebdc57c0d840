/*
 * Forwards a click on the border view's close button to the close action the view holds at the
 * moment of the click.
 */
package app.drivemode.view;

import android.view.View;

public final class CloseClickListener implements android.view.View.OnClickListener {

    public final CountryBorderView border;

    public CloseClickListener(CountryBorderView countryBorderView) {
        this.border = countryBorderView;
    }

    @Override
    public final void onClick(View view) {
        border.closeAction.invoke();
    }
}
