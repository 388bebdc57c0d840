/*
 * Shows an achievement's name, achieved message and icon in a dialog, starts confetti in its
 * container and, when asked, pulses the icon. The constructor only stores the achievement and
 * flag, and onCreate fills the views and creates the animator. The Next button's
 * DismissClickListener calls dismiss. That stops the pulse, closes the dialog, then marks the
 * matching achievement in the AchievementManager instance as having shown its pop-up.
 */
package app.dialogs;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vtrafic.app.R;

import app.achievement.AchievementManager;
import app.cits.ViewAnimationsKt;
import app.singleton.SingletonHolder;
import app.ui.dialog.LayoutDialog;

import java.util.Iterator;

import nl.talririx.fmcore.data.model.achievement.Achievement;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class AchievementDialog extends LayoutDialog {
    public final Achievement achievement;
    public final boolean shouldAnimate;
    /**
     * Stays null unless shouldAnimate was true when onCreate ran; show and dismiss both check for
     * that.
     */
    private ObjectAnimator animator;
    
    public AchievementDialog(Context context, Achievement achievement, boolean shouldAnimate, int mask) {
        super(context, R.layout.dialog_achievement);
        // Bit 4 of the mask means shouldAnimate was left at its default
        if ((mask & 4) != 0) {
            shouldAnimate = false;
        }
        // These checks run only after the superclass constructor, and checkNotNullParameter throws
        // for a null value before the throw below is reached.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (achievement == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "achievement");
            throw null;
        }
        this.achievement = achievement;
        this.shouldAnimate = shouldAnimate;
    }

    @Override
    public void show() {
        super.show();
        // Dialog.show runs onCreate on the first show, and onCreate already starts the animator,
        // so this only restarts one cancelled by an earlier dismiss.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void dismiss() {
        // The animation repeats forever, so it is cancelled here to stop it running while the
        // dialog is hidden.
        if (animator != null) {
            animator.cancel();
        }
        super.dismiss();
        SingletonHolder companion = AchievementManager.companion;
        Context context = getContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // areEqual compares with equals, and the loop keeps the first equal entry; if no entry
        // matches, no pop-up is marked as shown.
        Iterator<Achievement> iterator = ((AchievementManager) companion.getInstance(context)).achievements.iterator();
        Achievement match = null;
        while (iterator.hasNext()) {
            Achievement candidate = iterator.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(candidate, achievement)) {
                match = candidate;
                break;
            }
        }
        if (match != null) {
            Context popUpContext = getContext();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(popUpContext, "context");
            match.setPopUpShown(popUpContext, true);
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = (NightmodeTextView) findViewById(R.id.dialogAchievementTitle);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(titleView, "dialogAchievementTitle");
        titleView.setText(getContext().getString(achievement.getNameRes()));
        TextView descriptionView = (NightmodeTextView) findViewById(R.id.dialogAchievementDescription);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(descriptionView, "dialogAchievementDescription");
        descriptionView.setText(getContext().getString(achievement.getAchievedMessageRes()));
        ((ImageView) findViewById(R.id.dialogAchievementIcon)).setImageResource(achievement.getIconRes());
        ConstraintLayout layout = (ConstraintLayout) findViewById(R.id.dialogAchievementConfetti);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(layout, "dialogAchievementConfetti");
        // The confetti is not started directly; ConfettiAction is handed to onGlobalLayout and
        // looks the container up again when it runs.
        ViewAnimationsKt.onGlobalLayout(layout, new ConfettiAction(this));
        ((TextView) findViewById(R.id.dialogAchievementNextButton)).setOnClickListener(new DismissClickListener(this));
        if (shouldAnimate) {
            // Each property gets only an end value, so the icon scales from its current size to
            // 1.2. Repeat count -1 is ValueAnimator.INFINITE and mode 2 is REVERSE, so it grows
            // for 310 ms and shrinks for 310 ms until dismiss cancels it.
            animator = ObjectAnimator.ofPropertyValuesHolder((ImageView) findViewById(R.id.dialogAchievementIcon),
                    PropertyValuesHolder.ofFloat("scaleX", 1.2F), PropertyValuesHolder.ofFloat("scaleY", 1.2F));
            animator.setDuration(310L);
            animator.setRepeatCount(-1);
            animator.setRepeatMode(2);
            animator.start();
        }
    }
}
