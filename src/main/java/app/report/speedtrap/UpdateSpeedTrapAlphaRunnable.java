/*
 * Sets the alpha of the EU automatic fragment's next and previous location buttons from
 * selectedLocationIndex and the size of previousLocations: 0.3 for a button at a list end, 1.0 for
 * an active one.
 */
package app.report.speedtrap;

import android.view.View;

import nl.talririx.controllers.fragments.report.speedtrap.ReportSpeedTrapEUAutomaticFragment;

public final class UpdateSpeedTrapAlphaRunnable implements Runnable {
    public final ReportSpeedTrapEUAutomaticFragment fragment;

    public UpdateSpeedTrapAlphaRunnable(ReportSpeedTrapEUAutomaticFragment reportSpeedTrapEUAutomaticFragment) {
        this.fragment = reportSpeedTrapEUAutomaticFragment;
    }

    // Dims the navigation buttons at the ends of the location list
    @Override
    public final void run() {
        ReportSpeedTrapEUAutomaticFragment reportSpeedTrapEUAutomaticFragment = this.fragment;
        int selectedIndex = reportSpeedTrapEUAutomaticFragment.selectedLocationIndex;
        // Index 0 dims the next button and the last index dims the previous one. For three
        // locations, index 0 gives next 0.3 and previous 1.0, index 2 gives previous 0.3 and next
        // 1.0, and index 1 leaves both at 1.0.
        if (selectedIndex == 0) {
            View nextButton = this.fragment.nextLocationButton;
            if (nextButton != null) {
                nextButton.setAlpha(0.3f);
            }
            // With a single location, index 0 is also the last index. This branch runs before the
            // last-index test, so both buttons end at 0.3.
            if (this.fragment.previousLocations.size() == 1) {
                View previousButton = this.fragment.previousLocationButton;
                if (previousButton != null) {
                    previousButton.setAlpha(0.3f);
                    return;
                }
                return;
            }
            View previousButton = this.fragment.previousLocationButton;
            if (previousButton != null) {
                previousButton.setAlpha(1.0f);
            }
        } else if (selectedIndex == reportSpeedTrapEUAutomaticFragment.previousLocations.size() - 1) {
            View previousButton = this.fragment.previousLocationButton;
            if (previousButton != null) {
                previousButton.setAlpha(0.3f);
            }
            View nextButton = this.fragment.nextLocationButton;
            if (nextButton != null) {
                nextButton.setAlpha(1.0f);
            }
        } else {
            View nextButton = this.fragment.nextLocationButton;
            if (nextButton != null) {
                nextButton.setAlpha(1.0f);
            }
            View previousButton = this.fragment.previousLocationButton;
            if (previousButton != null) {
                previousButton.setAlpha(1.0f);
            }
        }
    }
}
