/*
 * Kotlin one-argument function that forwards the Boolean it receives to
 * AccountRepository.notifyResult, reporting it with code 0 to a listener that may be null.
 */
package h.a.e.account;

import app.ui.account2.ActionResultListener;

import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Function1 {
    private final ActionResultListener callback;

    public ResultCallback(ActionResultListener callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        return AccountRepository.notifyResult(this.callback, (Boolean) result);
    }
}
