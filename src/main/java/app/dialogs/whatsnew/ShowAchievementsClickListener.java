/*
 * Opens the achievements screen from the what's-new dialog and cancels the dialog one second
 * later.
 */
package app.dialogs.whatsnew;

import android.content.Intent;
import android.view.View;

import nl.talririx.controllers.activities.achievements.AchievementsActivity;

public final class ShowAchievementsClickListener implements View.OnClickListener {
    public final WhatsNewDialog dialog;

    public ShowAchievementsClickListener(WhatsNewDialog whatsNewDialog) {
        this.dialog = whatsNewDialog;
    }

    @Override
    public final void onClick(View view) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from the dialog's
        // context.
        this.dialog.getContext().startActivity(new Intent(this.dialog.getContext(), AchievementsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The cancel is posted through the clicked view with a 1000 ms delay instead of running at
        // once, so the dialog stays visible for a second while the new activity is launched.
        view.postDelayed(new Runnable() {
            @Override
            public final void run() {
                ShowAchievementsClickListener.this.dialog.cancel();
            }
        }, 1000L);
    }
}
