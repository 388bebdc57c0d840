/*
 * Maps the result of the Parse password-reset cloud call to a ResetPasswordResult for the
 * listener: RESULT_OK on success, ERROR_UNKNOWN_EMAIL when the exception message equals "9002",
 * and ERROR_OTHER for any other failure. Every failure is logged first, and a null listener only
 * skips the report.
 */
package app.account;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import nl.talririx.models.enums.ResetPasswordResult;

import app.ui.password.ResetPasswordListener;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordCallback<T> implements FunctionCallback {
    public final ResetPasswordListener listener;
    public final Context context;

    public ResetPasswordCallback(
            ResetPasswordListener listener,
            Context context
    ) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void done(Object result, Throwable t) {
        done(result, (ParseException)t);
    }

    @Override
    public final void done(Object result, ParseException e) {
        if (e == null) {
            if (listener != null) listener.onResetPasswordResult(ResetPasswordResult.RESULT_OK);
        } else {
            ParseUtil.logParseException(context, e, "resetPassword");

            String eMessage = e.getMessage();

            // areEqual is null-safe, so an exception with a null message falls to ERROR_OTHER; the
            // whole message must match, not just contain the code.
            if (Intrinsics.areEqual(eMessage, "9002")) {
                if (listener != null) listener.onResetPasswordResult(ResetPasswordResult.ERROR_UNKNOWN_EMAIL);
            } else {
                if (listener != null) listener.onResetPasswordResult(ResetPasswordResult.ERROR_OTHER);
            }
        }
    }

}
