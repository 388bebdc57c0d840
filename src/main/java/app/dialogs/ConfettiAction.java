/*
 * Zero-argument callback that finds the achievement dialog's confetti container and starts
 * confetti there through addConfetti. It returns Unit to fit Function0.
 */
package app.dialogs;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cits.RouteProgressKt;

import nl.talririx.R;

import kotlin.jvm.functions.Function0;

public final class ConfettiAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
    public final AchievementDialog dialog;
    
    @Override
    public kotlin.Unit invoke() {
        ConstraintLayout layout = (ConstraintLayout) dialog.findViewById(R.id.dialogAchievementConfetti);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(layout, "dialogAchievementConfetti");
        // The arguments after the layout are passed exactly as written here, and animate is called
        // on whatever addConfetti returns.
        RouteProgressKt.addConfetti(layout, null, 0, 0, 0, false, 31).animate();
        return kotlin.Unit.INSTANCE;
    }
    
    public ConfettiAction(AchievementDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
