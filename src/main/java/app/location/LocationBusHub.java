package app.location;

import android.location.Location;

import app.eventbus.EventObservable;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0016\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0010\u000b\n\u0002\b\u0006\"!\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u00018FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0005\u0010\u0006\u001a\u0004\b\u0003\u0010\u0004\"!\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00020\u00018FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\t\u0010\u0006\u001a\u0004\b\b\u0010\u0004\"!\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00020\u00018FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\f\u0010\u0006\u001a\u0004\b\u000b\u0010\u0004\"!\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u000e0\u00018FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0010\u0010\u0006\u001a\u0004\b\u000f\u0010\u0004\"!\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00020\u00018FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0013\u0010\u0006\u001a\u0004\b\u0012\u0010\u0004\u00a8\u0006\u0014",
   d2 = {"bus250M", "Lnl/talririx/fmcore/service/event/EventBus;", "Landroid/location/Location;", "getBus250M", "()Lnl/talririx/fmcore/service/event/EventBus;", "bus250M$delegate", "Lkotlin/Lazy;", "bus25M", "getBus25M", "bus25M$delegate", "bus50M", "getBus50M", "bus50M$delegate", "busPermissionChanged", "", "getBusPermissionChanged", "busPermissionChanged$delegate", "busRealTime", "getBusRealTime", "busRealTime$delegate", "fmcore_release"}, mv = {1, 1, 16}
)
public final class LocationBusHub {
  public static final kotlin.Lazy busRealTime = kotlin.LazyKt.lazy(LocationBusFactory.busRealTime);
  public static final kotlin.Lazy bus250M = kotlin.LazyKt.lazy(LocationBusFactory.bus250M);
  public static final kotlin.Lazy bus25M = kotlin.LazyKt.lazy(LocationBusFactory.bus25M);
  public static final kotlin.Lazy bus50M = kotlin.LazyKt.lazy(LocationBusFactory.bus50M);
  public static final kotlin.Lazy busPermissionChanged = kotlin.LazyKt.lazy(PermissionBusFactory.instance);

  public static final EventObservable<Boolean> getBusPermissionChanged() {
    return (EventObservable)busPermissionChanged.getValue();
  }

  public static final EventObservable<Location> getBusRealTime() {
    return (EventObservable)busRealTime.getValue();
  }

  public static final EventObservable<Location> getBus250M() {
    return (EventObservable)bus250M.getValue();
  }

  public static final EventObservable<Location> getBus25M() {
    return (EventObservable)bus25M.getValue();
  }

  public static final EventObservable<Location> getBus50M() {
    return (EventObservable)bus50M.getValue();
  }
}
