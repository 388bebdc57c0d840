/*
 * When invoked, enables the view given at construction and never disables it. A null view fails
 * the check before setEnabled is reached.
 */
package app.parking.map;

import android.view.View;

public final class ViewEnableCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final View view;

    public ViewEnableCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public kotlin.Unit invoke() {
        View view = this.view;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "it");
        view.setEnabled(true);
        return kotlin.Unit.INSTANCE;
    }
}
