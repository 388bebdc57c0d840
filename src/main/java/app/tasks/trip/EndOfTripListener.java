/*
 * A one-argument callback that holds the service it was built with and hands it, together with any
 * LBA whose notification type is END_OF_TRIP, to showLbaNotification. Null values and other types
 * are ignored, and every call returns Unit.
 */
package app.tasks.trip;

import app.notification.NotificationsKt;
import nl.talririx.models.data.lba.LBA;
import nl.talririx.models.enums.LBANotificationType;
import nl.talririx.services.base.TalririxBaseService;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the LBA notification once an end-of-trip LBA arrives.
 */
public final class EndOfTripListener extends Lambda implements kotlin.jvm.functions.Function1 {
    public final TalririxBaseService service;

    public EndOfTripListener(TalririxBaseService talririxBaseService) {
        super(1);
        this.service = talririxBaseService;
    }

    @Override
    public Object invoke(Object value) {
        // A value that is not an LBA fails here with ClassCastException.
        LBA lba = (LBA) value;
        if (lba != null && lba.getNotificationType() == LBANotificationType.END_OF_TRIP) {
            NotificationsKt.showLbaNotification(this.service, lba);
        }
        return Unit.INSTANCE;
    }
}
