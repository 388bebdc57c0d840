package app.location;

import app.eventbus.EventObservable;

import s0.v.c.l;

public final class PermissionBusFactory extends l implements s0.v.b.a<EventObservable<Boolean>> {
   public static final PermissionBusFactory instance = new PermissionBusFactory();

   @Override
   public EventObservable<Boolean> invoke() {
      // Each call returns a new bus, so the caller must keep one to share it.
      return new EventObservable<>("LocationPermission", 0);
   }

   public PermissionBusFactory() {
      super(0);
   }
}
