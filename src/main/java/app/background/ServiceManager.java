/*
 * Keeps a registry of background services and starts or stops them together. Each add, start pass
 * and stop pass holds the shared lock, so an addition never interleaves with a sweep. A location
 * service is the one kind whose start also depends on a stored preference.
 */
package app.background;

import app.alerts.PreferenceKeys;
import h.a.e.earlywarning.BackgroundServiceManagerImpl;
import app.location.AppLocationService;
import app.service.BaseService;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ServiceManager {
   public final Object lock = new Object();
   public final Set<BaseService> backgroundServices = Collections.newSetFromMap(new ConcurrentHashMap<BaseService, Boolean>());

   public final void addService(BaseService service) {
      synchronized(this.lock) {
         this.backgroundServices.add(service);
      }
   }

   public final void stopServices() {
      synchronized(this.lock) {
         for (BaseService it : this.backgroundServices) {
            it.stop();
         }
      }
   }

   public final void startServices() {
      synchronized(this.lock) {
         for (BaseService it : this.backgroundServices) {
            if (it instanceof AppLocationService) {
               // The cast requires the concrete manager to be a BackgroundServiceManagerImpl,
               // whose context is needed to read the preference; any other subclass holding a
               // location service would throw ClassCastException here.
               BackgroundServiceManagerImpl manager = (BackgroundServiceManagerImpl)this;
               // the location service is not started while static mode is on
               if (!PreferenceKeys.staticMode.get(manager.context)) {
                  it.start();
               }
            } else {
               it.start();
            }
         }
      }
   }
}
