package app.drivemode.view;

import android.view.View;

import nl.talririx.views.WeatherWarningView;

/**
 *  {@link android.view.View.OnClickListener} that passes clicks on to the {@link WeatherWarningView}.
 */
public final class WeatherWarningClickListener implements View.OnClickListener {

    public final WeatherWarningView weatherView;

    public WeatherWarningClickListener(final WeatherWarningView weatherView) {
        super();

        this.weatherView = weatherView;
    }

    /*
     * Inherited methods
     */

    /**
     * Lets the {@link #weatherView} handle the click.
     *
     * @param view the view that was clicked, ignored
     */
    @Override
    public final void onClick(final View view) {
        // The clicked view is ignored, so any view given this listener triggers the weather view's
        // own click handling.
        weatherView.handleClick();
    }
}
