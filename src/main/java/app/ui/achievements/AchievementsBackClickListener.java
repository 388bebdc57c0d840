/*
 * Click handler that ignores the tapped view and sends each click to the achievements activity's
 * onBackPressed, making it behave like the system back key.
 */
package app.ui.achievements;

import android.view.View;

import nl.talririx.controllers.activities.achievements.AchievementsActivity;

public final class AchievementsBackClickListener implements View.OnClickListener {
    public final AchievementsActivity activity;

    public AchievementsBackClickListener(AchievementsActivity achievementsActivity) {
        this.activity = achievementsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
