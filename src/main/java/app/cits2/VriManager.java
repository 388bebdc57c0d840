package app.cits2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.config.AppConfig;
import app.enums.LogCategory;
import app.singleton.SingletonHolder;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import nl.talririx.fmcore.models.data.cits.CitsTrafficLight;
import nl.talririx.fmcore.models.eventbuses.cits.VRIBus;

import org.slf4j.Logger;

@Metadata(
   d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0007\u0018\0 \u001a2\u00020\u0001:\u0001\u001aB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\tJ\u000e\u0010\u0016\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\tJ\u0010\u0010\u0017\u001a\u00020\u00142\u0006\u0010\u0017\u001a\u00020\u0006H\u0002J\b\u0010\u0018\u001a\u00020\u0014H\u0002J\u000e\u0010\u0019\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\tR\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R$\u0010\u0007\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\t0\bX\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\u000e\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001b",
   d2 = {"Lnl/talririx/fmcore/managers/cits/VRIManager;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "activeCommonId", "", "activeVRIs", "", "Lnl/talririx/fmcore/models/data/cits/CitsTrafficLight;", "getActiveVRIs", "()[Lnl/talririx/fmcore/models/data/cits/CitsTrafficLight;", "setActiveVRIs", "([Lnl/talririx/fmcore/models/data/cits/CitsTrafficLight;)V", "[Lnl/talririx/fmcore/models/data/cits/CitsTrafficLight;", "getContext", "()Landroid/content/Context;", "sendDelayHandler", "Landroid/os/Handler;", "add", "", "citsTrafficLight", "delete", "log", "sendActiveVRIs", "update", "Companion", "fmcore_release"},
   mv = {1, 1, 16}
)
public final class VriManager {
   public static final VriManager.Companion Companion = new VriManager.Companion(null);
   public String activeCommonId;
   public final Context context;
   public CitsTrafficLight[] activeVRIs;
   public final Handler sendDelayHandler;

   public VriManager(Context context, DefaultConstructorMarker marker) {
      this.context = context;
      this.activeVRIs = new CitsTrafficLight[0];
      this.sendDelayHandler = new Handler(Looper.getMainLooper());
   }

   public final void sendActiveVRIs() {
      this.sendDelayHandler.removeCallbacksAndMessages(null);
      this.sendDelayHandler.postDelayed(new Runnable() {
         @Override
         public final void run() {
            if (CitsBaseEventManager.lightsSent) {
               VRIBus.INSTANCE.getBusVRIPortal().subject.onNext(new CitsTrafficLight[0]);
            } else {
               VRIBus.INSTANCE.getBusVRIPortal().subject.onNext(VriManager.this.activeVRIs);
            }
         }
      }, 100L);
   }

   public final void log(String msg) {
      Logger logger = AppConfig.getLoggerProvider().getLogger(LogCategory.CITS);
      if (logger != null) {
         logger.info(msg);
      }
   }

   public static final class Companion extends SingletonHolder<VriManager> {
      public Companion(DefaultConstructorMarker marker) {
         super(VriManagerFactory.INSTANCE);
      }
   }
}
