/*
 * Calls the border view's closeAction, read when invoked rather than when constructed. It runs
 * either from the close button's countdown or from the dismissal the view posts for unmatched
 * country codes.
 */
package app.drivemode.view;

import android.util.Log;

import app.utils.AppUtils;
import app.log.Caller;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Invokes the close action once the close button's timer has run out.
 */
public final class DismissAfterTimerAction extends Lambda<Unit> implements Function0<Unit> {

    public final CountryBorderView border;

    public DismissAfterTimerAction(CountryBorderView countryBorderView) {
        super(0);
        this.border = countryBorderView;
    }

    @Override
    public final Unit invoke() {
        // Any Exception from the close action is logged with the caller's class, method and line
        // from AppUtils instead of propagating, and the method still returns Unit so the
        // surrounding runnable completes.
        try {
            this.border.closeAction.invoke();
        } catch (Exception e) {
            Caller callerLocation = AppUtils.INSTANCE.getCallerLocation();
            Log.e(callerLocation.className,
                    "[" + callerLocation.methodName + '#' + callerLocation.lineNumber + "] Failed to dismiss country border sign (bottom sheet) after timer",
                    e);
        }
        return Unit.INSTANCE;
    }
}
