/*
 * Supplies, through its shared instance, a new Boolean event bus for location permission on each
 * invoke call; callers wanting a single bus must keep the first result.
 */
package app.location;

import app.eventbus.EventObservable;

import kotlin.jvm.internal.Lambda;

public final class PermissionBusFactory extends Lambda<EventObservable<Boolean>> implements kotlin.jvm.functions.Function0<EventObservable<Boolean>> {
   public static final PermissionBusFactory instance = new PermissionBusFactory();

   @Override
   public EventObservable<Boolean> invoke() {
      return new EventObservable<>("LocationPermission", 0);
   }

   public PermissionBusFactory() {
      super(0);
   }
}
