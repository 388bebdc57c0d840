package nl.talririx.fmcore.models.eventbuses;

import nl.talririx.fmcore.service.event.EventBus;

import java.util.Collection;


import kotlin.Lazy;
import kotlin.Metadata;

@Metadata(d1 = "\0\"\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u001e\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0003\"'\u0010\0\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\u00018FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0006\u0010\u0007\u001a\u0004\b\u0004\u0010\u0005\"!\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u00018FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000b\u0010\u0007\u001a\u0004\b\n\u0010\u0005\"!\u0010\f\u001a\b\u0012\u0004\u0012\u00020\r0\u00018FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000f\u0010\u0007\u001a\u0004\b\u000e\u0010\u0005\u00a8\u0006\u0010", d2 = {"BusAlertedReports", "Lnl/talririx/fmcore/service/event/EventBus;", "", "Lnl/talririx/fmcore/models/eventbuses/AlertedReport;", "getBusAlertedReports", "()Lnl/talririx/fmcore/service/event/EventBus;", "BusAlertedReports$delegate", "Lkotlin/Lazy;", "BusNotificationEvent", "Lnl/talririx/fmcore/models/eventbuses/NotificationEvent;", "getBusNotificationEvent", "BusNotificationEvent$delegate", "LandscapeSignalActive", "", "getLandscapeSignalActive", "LandscapeSignalActive$delegate", "fmcore_release"}, mv = {1, 1, 16})
public final class AppNotificationBus {
    
    // Each bus is created on first access.
    public static final Lazy BusNotificationEvent$delegate = kotlin.LazyKt.lazy(() -> new EventBus<NotificationEvent>("BusNotificationEvent", 0));
    
    public static final Lazy LandscapeSignalActive$delegate = kotlin.LazyKt.lazy(() -> new EventBus<Boolean>("SignalActive", 0));
    
    public static final Lazy BusAlertedReports$delegate = kotlin.LazyKt.lazy(() -> new EventBus<Collection<AlertedReport>>("BusAlertedReports", 0));
    
    public static final nl.talririx.fmcore.service.event.EventBus<java.util.Collection<nl.talririx.fmcore.models.eventbuses.AlertedReport>> getBusAlertedReports() {
        return (EventBus) BusAlertedReports$delegate.getValue();
    }
    
    public static final nl.talririx.fmcore.service.event.EventBus<nl.talririx.fmcore.models.eventbuses.NotificationEvent> getBusNotificationEvent() {
        return (EventBus) BusNotificationEvent$delegate.getValue();
    }
    
    public static final nl.talririx.fmcore.service.event.EventBus<java.lang.Boolean> getLandscapeSignalActive() {
        return (EventBus) LandscapeSignalActive$delegate.getValue();
    }
}
