/*
 * First step of the route-suggestion chain. The destination passed to invoke is kept as home, the
 * repository is asked for the WORK group destination, and DestinationLambda then compares both
 * with the point of interest.
 */
package app.drivemode.view;

import app.cache.destination.DestinationRepository;
import app.model.enums.DestinationGroup;

import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.models.data.talnelio.PointOfInterest;
import nl.talririx.views.RouteSuggestionView;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class WorkDestinationLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public final PointOfInterest pointOfInterest;
    public final DestinationRepository workDestinations;
    public final RouteSuggestionView routeSuggestionView;

    public WorkDestinationLambda(RouteSuggestionView view, DestinationRepository repo, PointOfInterest interest) {
        super(1);
        this.routeSuggestionView = view;
        this.workDestinations = repo;
        this.pointOfInterest = interest;
    }

    @Override
    public Object invoke(Object obj) {
        // The incoming object, possibly null, becomes DestinationLambda's home; a null home leaves
        // no target chosen there.
        this.workDestinations.findDestinationByDestinationGroup(DestinationGroup.WORK.databaseEnum, new DestinationLambda(this, (Destination) obj));
        return Unit.INSTANCE;
    }
}
