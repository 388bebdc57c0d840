/*
 * Runs one confetti burst over the menu header. When invoked, it reads the header's confetti
 * layout through the stored holder, starts the animation there and returns Unit.
 */
package h.a.b.c.menu;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.alerts.AppVariant;
import app.cits.RouteProgressKt;
import app.alert.CalendarUtil;

import nl.talririx.fmcore.models.enums.ConfettiTypes;

public final class ConfettiLaunchAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MenuHeaderViewHolder.HeaderLayoutHolder holder;

    @Override
    public kotlin.Unit invoke() {
        ConstraintLayout layout = holder.header.confettiLayout;
        // The single confetti type is picked in order: the year-end promo wins over winter, and
        // BLUE is the fallback. For example, winter without the promo gives SNOW, and the promo
        // gives GINGERBREAD in any season.
        RouteProgressKt.addConfetti(layout,
                new ConfettiTypes[]{AppVariant.isYearEndPromo() ? ConfettiTypes.GINGERBREAD
                : CalendarUtil.isWinter() ? ConfettiTypes.SNOW : ConfettiTypes.BLUE}, 0, 0, 0, false, 30).animate();
        return kotlin.Unit.INSTANCE;
    }

    public ConfettiLaunchAction(MenuHeaderViewHolder.HeaderLayoutHolder holder) {
        super(0);
        this.holder = holder;
    }
}
