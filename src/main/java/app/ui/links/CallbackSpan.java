/*
 * Clickable text span that runs the given callback when it is clicked; the constructor and onClick
 * both throw on null arguments.
 */
package app.ui.links;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackSpan extends ClickableSpan {
    public final Function0<Unit> callback;

    public CallbackSpan(Function0<Unit> callback) {
        if (callback != null) {
            this.callback = callback;
        } else {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            this.callback.invoke();
        } else {
            Intrinsics.checkNotNullParameter(null, "widget");
            throw null;
        }
    }

    /**
     * Because super is not called, the text keeps its own paint and the span shows none of
     * ClickableSpan's default link color or underline.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        if (textPaint == null) {
            Intrinsics.checkNotNullParameter(null, "ds");
            throw null;
        }
    }
}
