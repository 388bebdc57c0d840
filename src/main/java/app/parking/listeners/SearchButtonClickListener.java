package app.parking.listeners;

import android.view.View;

/** The search button of the parking screen while it is disabled: a tap does nothing. */
public final class SearchButtonClickListener implements View.OnClickListener {
    public static final SearchButtonClickListener INSTANCE = new SearchButtonClickListener();

    private SearchButtonClickListener() {
    }

    @Override
    public void onClick(View view) {
    }
}
