package app.parking.map;

import android.view.View;

/**
 * Re-enables the held view when invoked; nothing in this class disables it.
 */
public final class ViewEnableCallback extends s0.v.c.l implements s0.v.b.a<s0.o> {
    public final View view;

    public ViewEnableCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public s0.o invoke() {
        View view = this.view;
        s0.v.c.k.a(view, "it");
        view.setEnabled(true);
        return s0.o.a;
    }
}
