package landeto.cits.sdk.core.extensions;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

@Metadata(d1 = "\0\u0014\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0004\u001a\u0012\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004\u001a\u0012\u0010\u0005\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0006\u001a\u00020\u0004\u001a\u0012\u0010\u0007\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0006\u001a\u00020\u0004\u00a8\u0006\b", d2 = {"safePost",
        "", "Lorg/greenrobot/eventbus/EventBus;", "event", "", "safeRegister", "subscriber", "safeUnregister",
        "core_release"}, mv = {1, 1, 13})
public final class EventBus_ExtensionsKt {
    public static final void safePost(EventBus eventBus, Object event) {
        if (eventBus == null) {
            Intrinsics.checkNotNullParameter(null, "receiver$0");
            throw null;
        } else if (event != null) {
            try {
                // always fails; the NullPointerException is caught and printed below
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "event");
            throw null;
        }
    }

    public static final void safeRegister(EventBus eventBus, Object subscriber) {
        if (eventBus == null) {
            Intrinsics.checkNotNullParameter(null, "receiver$0");
            throw null;
        } else if (subscriber != null) {
            try {
                // always fails; the NullPointerException is caught and printed below
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "subscriber");
            throw null;
        }
    }

    public static final void safeUnregister(EventBus eventBus, Object subscriber) {
        if (eventBus == null) {
            Intrinsics.checkNotNullParameter(null, "receiver$0");
            throw null;
        } else if (subscriber != null) {
            try {
                // always fails; the NullPointerException is caught and printed below
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "subscriber");
            throw null;
        }
    }
}
