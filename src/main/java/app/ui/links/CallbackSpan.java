package app.ui.links;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import s0.o;
import s0.v.b.a;
import s0.v.c.k;

public final class CallbackSpan extends ClickableSpan {
    public final a<o> callback;

    public CallbackSpan(a<o> callback) {
        if (callback != null) {
            this.callback = callback;
        } else {
            k.a("callback");
            throw null;
        }
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            this.callback.invoke();
        } else {
            k.a("widget");
            throw null;
        }
    }

    /**
     * Skips the super call, so the paint is left unchanged and the text gets no link color or
     * underline from ClickableSpan.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        if (textPaint == null) {
            k.a("ds");
            throw null;
        }
    }
}
