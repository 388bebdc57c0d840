/*
 * Full-screen what's-new dialog whose layout is set in onCreate and whose two buttons are wired in
 * onAttachedToWindow. One button cancels the dialog, and the other opens achievements and then
 * cancels it.
 */
package app.dialogs.whatsnew;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.vtrafic.app.R;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class WhatsNewDialog extends Dialog {
    public WhatsNewDialog(Activity activity) {
        super(activity, R.style.Theme_Default_Dialog_Alert_FullScreen);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_whats_new);
    }

    @Override
    public void onAttachedToWindow() {
        // By the time the window is attached, onCreate has already set the layout, so both views
        // can be found.
        super.onAttachedToWindow();
        ((NightmodeTextView) findViewById(nl.talririx.R.id.achievementDialogClose)).setOnClickListener(new CloseClickListener(this));
        ((NightmodeTextView) findViewById(nl.talririx.R.id.showAchievements)).setOnClickListener(new ShowAchievementsClickListener(this));
    }
}
