package app.theme.drawable;

import android.graphics.drawable.Drawable;

import s0.o;
import s0.v.b.p;
import s0.v.c.k;
import s0.v.c.l;

/**
 * Callback that stores the day and night [Drawable]s in a [DayNightDrawable].
 */
public final class DividerThemeUpdater extends l implements p<Drawable, Drawable, o> {
    public final DayNightDrawable themedDrawable;

    public DividerThemeUpdater(DayNightDrawable themedDrawable) {
        super(2);
        this.themedDrawable = themedDrawable;
    }

    @Override
    public o invoke(Drawable day, Drawable night) {
        // Both drawables must be non-null. A null argument throws before either field is written,
        // so day and night never come from different calls.
        if (day == null) {
            k.a("day");
            throw null;
        }
        if (night == null) {
            k.a("night");
            throw null;
        }
        themedDrawable.day = day;
        themedDrawable.night = night;
        return o.a;
    }
}
