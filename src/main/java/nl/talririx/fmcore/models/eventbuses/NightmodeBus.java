package nl.talririx.fmcore.models.eventbuses;

import nl.talririx.fmcore.service.event.EventBus;


import kotlin.Lazy;
import kotlin.Metadata;

@Metadata(d1 = "\0\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\"!\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u00018FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0005\u0010\u0006\u001a\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0007", d2 = {"busNightmodeActive", "Lnl/talririx/fmcore/service/event/EventBus;", "", "getBusNightmodeActive", "()Lnl/talririx/fmcore/service/event/EventBus;", "busNightmodeActive$delegate", "Lkotlin/Lazy;", "fmcore_release"}, mv = {1, 1, 16})
public final class NightmodeBus {
    
    // The bus is created on first access.
    public static final Lazy busNightmodeActive$delegate = kotlin.LazyKt.lazy(() -> new EventBus<Boolean>("NightmodeActiveBus", 0));
    
    public static final nl.talririx.fmcore.service.event.EventBus<java.lang.Boolean> getBusNightmodeActive() {
        return (EventBus) busNightmodeActive$delegate.getValue();
    }
}
