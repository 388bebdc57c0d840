package app.dialogs;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cits.RouteProgressKt;

import nl.talririx.R;

import s0.v.b.a;

/**
 * Passed to afterLayout in AchievementDialog.onCreate, so the confetti starts only after the
 * confetti container has been laid out.
 */
public final class ConfettiAction extends s0.v.c.l implements a<s0.o> {
    public final AchievementDialog dialog;
    
    @Override
    public s0.o invoke() {
        ConstraintLayout layout = (ConstraintLayout) dialog.findViewById(R.id.dialogAchievementConfetti);
        s0.v.c.k.a(layout, "dialogAchievementConfetti");
        RouteProgressKt.createConfetti(layout, null, 0, 0, 0, false, 31).start();
        return s0.o.a;
    }
    
    public ConfettiAction(AchievementDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
