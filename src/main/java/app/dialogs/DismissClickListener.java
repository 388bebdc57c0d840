/*
 * Click listener that calls dismiss on its AchievementDialog, which also marks the achievement's
 * pop-up as shown.
 */
package app.dialogs;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AchievementDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
    
    public DismissClickListener(AchievementDialog dialog) {
        this.dialog = dialog;
    }
}
