/*
 * Takes the chosen destination and the last known location and stores both on the
 * RouteSuggestionView. It then logs the request, records the "shown" event and posts a
 * ContextActionLambda to the UI thread, which asks the view to request the route. Both arguments
 * must be non-null; a null one fails the Kotlin parameter check and throws.
 */
package app.drivemode.view;

import android.content.Context;
import android.location.Location;

import app.utils.AppUtils;
import app.log.LogExtensionsKt;

import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.views.RouteSuggestionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AsyncKt;

public final class RouteSuggestionShownLambda extends Lambda implements Function2 {
    public final DestinationLambda parent;

    public RouteSuggestionShownLambda(DestinationLambda parent) {
        super(2);
        this.parent = parent;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Destination destination = (Destination) obj;
        Location location = (Location) obj2;
        if (destination == null) {
            Intrinsics.checkNotNullParameter(null, "destinationItem");
            throw null;
        } else if (location != null) {
            LogExtensionsKt.logDebug((Object) this.parent.parent.routeSuggestionView, "Sent route request");
            RouteSuggestionView routeSuggestionView = this.parent.parent.routeSuggestionView;
            // The location and destination are stored before the UI task is posted, so they are in
            // place when requestRoute runs.
            routeSuggestionView.location = location;
            routeSuggestionView.destination = destination;
            // Records the fixed event name with no parameters, once per shown suggestion.
            AppUtils.INSTANCE.logFlurryEventNoParams("popup - route suggestion - shown");
            Context context = this.parent.parent.routeSuggestionView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            AsyncKt.runOnUiThread(context, new ContextActionLambda(this));
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(null, "currentLocation");
            throw null;
        }
    }
}
