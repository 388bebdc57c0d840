package app.drivemode.view;

import android.content.Context;
import android.view.View;

import app.alerts.AppVariant;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateOnClickListener implements android.view.View.OnClickListener {
    public final BaseDrivingModeView this$0;

    public NavigateOnClickListener(BaseDrivingModeView view) {
        this.this$0 = view;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.this$0.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        AppVariant.openRoadAssistance(context);
    }
}
