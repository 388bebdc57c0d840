/*
 * Two-argument Kotlin lambda that receives a location and a destination and hands both to
 * RouteSuggestionView.sendCalculationRequest. It holds the CalculateRouteAction passed to it
 * rather than the view itself, and reaches the view through getView on each call.
 */
package app.drivemode.view;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.views.RouteSuggestionView;

public final class RouteSuggestionLocationHandler extends Lambda<Unit> implements Function2<Location, Destination, Unit> {
    public final RouteSuggestionView.CalculateRouteAction source;

    public RouteSuggestionLocationHandler(RouteSuggestionView.CalculateRouteAction callback) {
        super(2);
        this.source = callback;
    }

    public final Unit invoke(Location location, Destination destination) {
        // Targets the view that the source action belongs to.
        RouteSuggestionView.sendCalculationRequest(this.source.getView(), location, destination);
        return Unit.INSTANCE;
    }
}
