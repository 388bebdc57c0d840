/*
 * Runs on the UI thread after RouteSuggestionShownLambda posts it, and asks the route suggestion
 * view to request a route.
 */
package app.drivemode.view;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextActionLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public final RouteSuggestionShownLambda parent;

    public ContextActionLambda(RouteSuggestionShownLambda parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public Object invoke(Object obj) {
        Context context = (Context) obj;
        if (context != null) {
            // The chain goes RouteSuggestionShownLambda, DestinationLambda, WorkDestinationLambda
            // and then their RouteSuggestionView.
            this.parent.parent.parent.routeSuggestionView.requestRoute();
            return Unit.INSTANCE;
        }
        // A null context fails the Kotlin receiver check and throws.
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }
}
