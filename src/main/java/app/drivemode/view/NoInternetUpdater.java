package app.drivemode.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vtrafic.app.R;

import nl.talririx.views.InformationAlertView;

/**
 * The class that actually updates the views in the {@link InformationAlertView} for displaying a
 * "no internet" warning.
 */
public final class NoInternetUpdater implements Runnable {

    public final InformationAlertView alertView;

    public final boolean showSubtitle;

    /**
     * Creates a new instance of this class.
     *
     * @param alertView    the {@link InformationAlertView} to modify
     * @param showSubtitle {@code true} if the subtitle is to be shown, {@code false} if not and it
     *                     should be hidden
     */
    public NoInternetUpdater(final InformationAlertView alertView, final boolean showSubtitle) {
        super();

        this.alertView = alertView;
        this.showSubtitle = showSubtitle;
    }

    /*
     * Inherited methods
     */

    /**
     * Makes the changes to the {@link #alertView}.
     */
    @Override
    public final void run() {
        final ImageView closeButton = (ImageView) alertView.findCachedView(R.id.btnClose);
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
            // Another runnable on this alertView installs a close-button listener, so clear it
            // here to stop a stale tap action.
            closeButton.setOnClickListener(null);
        }

        final RelativeLayout container = (RelativeLayout) alertView.findCachedView(R.id.viewContainer);
        if (container != null) {
            // The country alert may have hidden this container, so show it again explicitly.
            container.setVisibility(View.VISIBLE);
        }

        final TextView titleView = (TextView) alertView.findCachedView(R.id.lblTitle);
        if (titleView != null) {
            titleView.setText(R.string.no_internet_title);
        }

        final TextView subtitleView = (TextView) alertView.findCachedView(R.id.lblSubtitle);
        if (subtitleView != null) {
            if (showSubtitle) {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(R.string.no_internet_subtitle);
            } else {
                // Hide explicitly, since an earlier update may have left the subtitle visible.
                subtitleView.setVisibility(View.GONE);
            }
        }

        // The GPS warning sets a click listener on this view. Clear it so tapping does nothing
        // here.
        alertView.setOnClickListener(null);
        alertView.setBackgroundColor(
            ContextCompat.getColor(alertView.getContext(), R.color.warning_color));
    }
}
