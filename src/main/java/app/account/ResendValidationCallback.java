/*
 * Turns the reply to the resendValidation cloud call into a boolean for an optional callback. The
 * result value is ignored: true when Parse reports no error, and false after the error is logged
 * through ParseUtil.logParseException.
 */
package app.account;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.jvm.functions.Function1;

public final class ResendValidationCallback<T> implements FunctionCallback<T> {
    public final Function1 callback;
    public final Context context;

    @Override
    public final void done(T result, ParseException ex) {
        if (ex == null) {
            Function1 callback = this.callback;
            if (callback != null) {
                callback.invoke(true);
                return;
            }
            return;
        }
        // Logging runs before the callback. An invalid session token therefore already clears the
        // account before the caller sees false.
        ParseUtil.logParseException(this.context, ex, "resendValidation");
        Function1 failureCallback = this.callback;
        if (failureCallback != null) {
            failureCallback.invoke(false);
        }
    }

    public ResendValidationCallback(Function1 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
}
