package h.a.d.tasks;

import android.content.Context;

import app.alerts.PreferenceKeys;
import app.autoclose.idle.BaseCheckIdleTask;
import app.singleton.SingletonHolder;
import app.bluetooth2.TalririxDeviceManager;
import app.device.one.EvnoTro;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import nl.talririx.models.enums.EvnoTroMotionStatus;

@Metadata(
        d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 \u000e2\u00020\u0001:\u0001\u000eB\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0014J\b\u0010\u0007\u001a\u00020\bH\u0016J\b\u0010\t\u001a\u00020\bH\u0016J\b\u0010\n\u001a\u00020\bH\u0016J\b\u0010\u000b\u001a\u00020\fH\u0016J\b\u0010\r\u001a\u00020\fH\u0016\u00a8\u0006\u000f",
        d2 = {"Lnl/talririx/tasks/time/CheckIdleTaskImpl;", "Lnl/talririx/fmcore/tasks/time/BaseCheckIdleTask;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "canCloseApp", "", "getCheckInterval", "", "getIntentCloseAppString", "getMaxIdleTime", "saveCurrentRouteInfoOnAutoClose", "", "showNotification", "Companion", "app_prodVTrafficRelease"},
        mv = {1, 1, 16}
)
public final class IdleCheckTask extends BaseCheckIdleTask {
    @Override
    public boolean canCloseApp() {

        if (PreferenceKeys.fmOneBluetoothAddress.hasValue(context) && TalririxDeviceManager.getInstance(context).isDeviceConnected()) {
            EvnoTro.Companion companion = EvnoTro.Companion;
            if (companion.getCurrentMotionStatus() == EvnoTroMotionStatus.DRIVING) {
                return false;
            }
        }

        return super.canCloseApp();
    }

    static {
        new Companion(null);
    }

    public IdleCheckTask(Context context) {
        super(context);
    }

    public static final class Companion extends SingletonHolder<IdleCheckTask> {
        public Companion(DefaultConstructorMarker constructorMarker) {
            super(CheckIdleTaskFactory.INSTANCE);
        }
    }
}
