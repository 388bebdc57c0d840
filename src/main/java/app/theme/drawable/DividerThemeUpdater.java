/*
 * Kotlin-style two-argument callback that writes the day and night drawables it receives into the
 * DayNightDrawable given at construction, replacing the drawables that were there.
 */
package app.theme.drawable;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that stores the day and night [Drawable]s in a [DayNightDrawable].
 */
public final class DividerThemeUpdater extends Lambda<Unit> implements Function2<Drawable, Drawable, Unit> {
    public final DayNightDrawable themedDrawable;

    public DividerThemeUpdater(DayNightDrawable themedDrawable) {
        super(2);
        this.themedDrawable = themedDrawable;
    }

    @Override
    public Unit invoke(Drawable day, Drawable night) {
        // Both arguments are checked before either field is written, so a null night leaves day
        // unchanged too; checkNotNullParameter throws, so the throw null is never reached.
        if (day == null) {
            Intrinsics.checkNotNullParameter(null, "day");
            throw null;
        }
        if (night == null) {
            Intrinsics.checkNotNullParameter(null, "night");
            throw null;
        }
        themedDrawable.day = day;
        themedDrawable.night = night;
        return Unit.INSTANCE;
    }
}
