/*
 * Decides, from the response to a parking trip-advice request made by ParkingGuidanceTask, whether
 * the driver should be asked to switch parking. It logs how many parkings came back and the
 * response's reason. It then looks up the advice that was current when the request was made,
 * matching by parking ID. If that parking is missing, it proposes the first returned parking with
 * reason PARKING_FULL. If it is present but more than 95% occupied, it proposes the first
 * alternative under 95% with reason PARKING_ALMOST_FULL. Proposals are pushed to the on-trip
 * parking guidance bus subject; otherwise the handler only logs why the current advice stands.
 */
package app.avoidance;

import android.content.Context;

import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice;
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdviceResponse;

import java.util.Iterator;

import app.cits.CitsUtilKt;
import app.eventbus.EventObservable;
import app.util.logging.LogHelper;
import nl.talririx.models.data.events.ParkingGuidanceEvent;
import nl.talririx.models.eventbuses.ParkingGuidanceOnTripBus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback of arity one passed to CitsManager.getParkingsTripAdvice; always returns Unit.
 */
public final class AdviceResponseHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The task supplies the Context used for logging, and the advice is the parking being compared
     * against.
     */
    public AdviceResponseHandler(ParkingGuidanceTask task, ParkingsTripAdvice advice) {
        super(1);
        this.task = task;
        this.advice = advice;
    }

    @Override
    public Object invoke(Object it) {
        ParkingsTripAdviceResponse response;
        // A null response is rejected by the Intrinsics check, which throws before any logging
        // happens.
        if ((response = (ParkingsTripAdviceResponse) it) == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            Context context = this.task.context;
            StringBuilder message;
            (message = new StringBuilder("Received ")).append(response.getParkings().size());
            message.append(" parking advice(s) with reason: ");
            message.append(response.getReason());
            LogHelper.logParkingGuidance(context, message.toString());
            // With an empty list, control skips to the final branch and only logs that no parkings
            // were returned.
            if (!response.getParkings().isEmpty()) {
                Iterator parkingIterator = response.getParkings().iterator();

                ParkingsTripAdvice currentAdvice;
                // Linear search that stops at the first parking whose ID equals the current
                // advice's ID; currentAdvice stays null when the iterator runs out.
                while (true) {
                    if (!parkingIterator.hasNext()) {
                        currentAdvice = null;
                        break;
                    }

                    ParkingsTripAdvice candidate;
                    if (Intrinsics.areEqual((candidate = (ParkingsTripAdvice) parkingIterator.next()).getParking().getParkingID(), this.advice.getParking().getParkingID())) {
                        currentAdvice = candidate;
                        break;
                    }
                }

                // The current parking is absent from the response, so the first returned parking
                // is proposed; first() cannot throw here because the list was checked non-empty
                // above.
                if (currentAdvice == null) {
                    LogHelper.logParkingGuidance(task.context, new StringBuilder("Better parking advice found than current one because it's full. Asking user to switch to parking ").append(kotlin.collections.CollectionsKt.first(response.getParkings()).getParking().getParkingID()).append('.').toString());
                    EventObservable busParkingGuidanceOnTrip = ParkingGuidanceOnTripBus.INSTANCE.getBusParkingGuidanceOnTrip();
                    ParkingGuidanceEvent event = new ParkingGuidanceEvent(this.advice, kotlin.collections.CollectionsKt.first(response.getParkings()), ParkingGuidanceEvent.Reason.PARKING_FULL);
                    busParkingGuidanceOnTrip.subject.onNext(event);
                } else {
                    // A null occupancy means no capacity data; it skips the switch check and later
                    // selects the "no capacity information" reason.
                    Integer occupancy = CitsUtilKt.percentageOccupied(currentAdvice.getParking().getSpace().getCapacity());
                    // Strictly greater than 95, so 96 triggers the search for an alternative and
                    // 95 does not.
                    if (occupancy != null && occupancy.intValue() > 95) {
                        Iterator alternativeIterator = response.getParkings().iterator();

                        ParkingsTripAdvice betterAdvice;
                        while (true) {
                            if (!alternativeIterator.hasNext()) {
                                betterAdvice = null;
                                break;
                            }

                            ParkingsTripAdvice alternative = (ParkingsTripAdvice) alternativeIterator.next();
                            Integer alternativeOccupancy = CitsUtilKt.percentageOccupied(alternative.getParking().getSpace().getCapacity());
                            // Unknown occupancy counts as 100, so such a parking is never picked;
                            // the test is strict, so an alternative at 94 qualifies and one at 95
                            // does not.
                            if ((alternativeOccupancy != null ? alternativeOccupancy.intValue() : 100) < 95) {
                                betterAdvice = alternative;
                                break;
                            }
                        }

                        // Returning right after publishing keeps the "still the best option" log
                        // from also being written.
                        if (betterAdvice != null && !Intrinsics.areEqual(betterAdvice, currentAdvice)) {
                            EventObservable busParkingGuidanceOnTrip = ParkingGuidanceOnTripBus.INSTANCE.getBusParkingGuidanceOnTrip();
                            ParkingGuidanceEvent event = new ParkingGuidanceEvent(this.advice, betterAdvice, ParkingGuidanceEvent.Reason.PARKING_ALMOST_FULL);
                            busParkingGuidanceOnTrip.subject.onNext(event);
                            LogHelper.logParkingGuidance(task.context, new StringBuilder("Better parking advice found than current one because it's almost full. Asking user to switch to parking ").append(betterAdvice.getParking().getParkingID()).append('.').toString());
                            return Unit.INSTANCE;
                        }
                    }

                    // Reached when the current parking was found and no switch was published,
                    // including when occupancy is above 95 but no alternative is under 95. In that
                    // case the reason depends only on the list size.
                    String reason;
                    if (occupancy == null) {
                        reason = "no capacity information";
                    } else if (response.getParkings().size() == 1) {
                        reason = "cannot find another parking than the current one";
                    } else {
                        reason = "capacity is still good";
                    }

                    LogHelper.logParkingGuidance(task.context, "Current parking advice is still the best option (" + reason + ')');
                }
            } else {
                // An empty response list leaves the current advice in place.
                LogHelper.logParkingGuidance(task.context, "Current parking advice is still the best option (no parkings returned)");
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Advice that was active when the request was sent; it becomes the "from" side of any
     * published event.
     */
    public final ParkingsTripAdvice advice;

    /**
     * Owning task, read only for its context.
     */
    public final ParkingGuidanceTask task;
}
