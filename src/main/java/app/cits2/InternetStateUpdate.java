/*
 * Runs as an async block against a CitsBaseEventManager to record whether internet is missing,
 * then refreshes the traffic light portal state.
 */
package app.cits2;

import app.status.InternetStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InternetStateUpdate extends Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<CitsBaseEventManager>, Unit> {
   public final CitsBaseEventManager manager;
   public final InternetStatus connectionType;

   @Override
   public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<CitsBaseEventManager> receiver) {
      // Any status other than INTERNET sets the unavailable flag, so only that one status clears
      // it; the flag is written before the refresh so the refresh reads it.
      this.manager.internetUnavailable = this.connectionType != InternetStatus.INTERNET;
      CitsBaseEventManager.refreshVriPortal(this.manager);
      return Unit.INSTANCE;
   }

   public InternetStateUpdate(CitsBaseEventManager manager, InternetStatus connectionType) {
      super(1);
      this.manager = manager;
      this.connectionType = connectionType;
   }
}
