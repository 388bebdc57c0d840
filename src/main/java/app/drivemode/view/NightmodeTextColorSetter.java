/*
 * Two-argument Kotlin lambda that sets a NightmodeTextView's overrideTextColor from its second
 * argument and redraws the view.
 */
package app.drivemode.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class NightmodeTextColorSetter extends Lambda implements Function2 {
    public final NightmodeTextView view;

    public NightmodeTextColorSetter(NightmodeTextView view) {
        super(2);
        this.view = view;
    }

    /**
     * This is the generic entry point. Both arguments must be Number instances or the casts throw;
     * they are unboxed and passed to the int overload.
     */
    public final Unit invoke(Object obj, Object obj2) {
        invoke(((Number) obj).intValue(), ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int ignored, int textColor) {
        this.view.overrideTextColor = textColor;
        this.view.invalidate();
    }
}
