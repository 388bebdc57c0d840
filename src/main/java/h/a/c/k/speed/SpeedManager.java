package h.a.c.k.speed;

import android.content.Context;
import android.location.Location;

import androidx.core.content.ContextCompat;

import app.config.AppConfig;
import app.utils.ConfigurationManager;
import app.utils.LoggerProvider;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.location.LocationBusHub;
import app.utils.AppUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus;

import rx.Subscription;
import rx.functions.Action1;

@Metadata(d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001:\u0002#$B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u001f\u001a\u00020\u0011J\u0010\u0010 \u001a\u00020\u00112\u0006\u0010\u0003\u001a\u00020\u0004H\u0002J&\u0010!\u001a\u00020\u00112\u0016\u0010\u000e\u001a\u0012\u0012\b\u0012\u00060\u0010R\u00020\0\u0012\u0004\u0012\u00020\u00110\u000f2\u0006\u0010\u0003\u001a\u00020\u0004J\u0006\u0010\"\u001a\u00020\u0011R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\r\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR \u0010\u000e\u001a\u0014\u0012\b\u0012\u00060\u0010R\u00020\0\u0012\u0004\u0012\u00020\u0011\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R*\u0010\u0013\u001a\u0004\u0018\u00010\b2\b\u0010\u0012\u001a\u0004\u0018\u00010\b@FX\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\r\u001a\u0004\b\u0014\u0010\n\"\u0004\b\u0015\u0010\fR\u001a\u0010\u0016\u001a\u00020\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR\u000e\u0010\u001c\u001a\u00020\u001dX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0012\u0010\u001e\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\r\u00a8\u0006%", d2 = {"Lnl/talririx/fmcore/managers/speed/SpeedManager;",
        "", "()V", "context", "Landroid/content/Context;", "currentDriveState",
        "Lnl/talririx/fmcore/models/enums/DriveState;", "currentSpeed", "", "getCurrentSpeed",
        "()Ljava/lang/Integer;", "setCurrentSpeed", "(Ljava/lang/Integer;)V", "Ljava/lang/Integer;", "listener",
        "Lkotlin/Function1;", "Lnl/talririx/fmcore/managers/speed/SpeedManager$Result;", "", "value", "maxSpeed",
        "getMaxSpeed", "setMaxSpeed", "showWarningColor", "", "getShowWarningColor", "()Z", "setShowWarningColor",
        "(Z)V", "subscriptionManager", "Lnl/talririx/fmcore/service/event/SubscriptionManager;", "warningColor",
        "forceUpdate", "init", "start", "stop", "Result", "SpeedType", "fmcore_release"}, mv = {1, 1, 16})
public final class SpeedManager {

    public Function1<? super Result, Unit> listener;

    public final SubscriptionManager subscriptionManager = new SubscriptionManager();

    public Context context;

    public Integer currentSpeed;

    public Integer maxSpeed;

    public Integer warningColor;

    public DriveState currentDriveState;

    public enum SpeedType {
        CURRENT_SPEED,
        MAX_SPEED
    }

    @Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\r\b\u0086\u0004\u0018\u00002\u00020\u0001B\u001f\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bR\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0015\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\n\n\u0002\u0010\r\u001a\u0004\b\u000b\u0010\fR\u001e\u0010\u000e\u001a\u0004\u0018\u00010\u0005X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\r\u001a\u0004\b\u000f\u0010\f\"\u0004\b\u0010\u0010\u0011R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0013\u00a8\u0006\u0014", d2 = {"Lnl/talririx/fmcore/managers/speed/SpeedManager$Result;",
            "", "speedType", "Lnl/talririx/fmcore/managers/speed/SpeedManager$SpeedType;", "speed", "", "context",
            "Landroid/content/Context;",
            "(Lnl/talririx/fmcore/managers/speed/SpeedManager;Lnl/talririx/fmcore/managers/speed/SpeedManager$SpeedType;Ljava/lang/Integer;Landroid/content/Context;)V",
            "getContext", "()Landroid/content/Context;", "getSpeed", "()Ljava/lang/Integer;", "Ljava/lang/Integer;",
            "speedColor", "getSpeedColor", "setSpeedColor", "(Ljava/lang/Integer;)V", "getSpeedType",
            "()Lnl/talririx/fmcore/managers/speed/SpeedManager$SpeedType;", "fmcore_release"}, mv = {1, 1, 16})
    public final class Result {

        public Integer speedColor;

        public final SpeedType speedType;

        public final Integer speed;

        // Uses the warning color when the current speed exceeds the max speed and warnings are enabled
        public final class SpeedColorUpdater extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {

            public SpeedColorUpdater() {
                super(2);
            }

            @Override
            public Unit invoke(Integer speedValue, Integer maxSpeedValue) {
                ConfigurationManager configurationManager;
                int actualSpeed = speedValue.intValue();
                int speedLimit = maxSpeedValue.intValue();
                Result result = Result.this;
                boolean exceedsMaxSpeed = true;
                if (result.speedType != SpeedType.CURRENT_SPEED || actualSpeed <= speedLimit) {
                    exceedsMaxSpeed = false;
                }
                Integer color = null;
                if (exceedsMaxSpeed) {
                    configurationManager = AppConfig.configurationManager;
                    if (configurationManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("configurationManager");
                        throw null;
                    } else if (configurationManager.shouldShowSpeedWarningColor(SpeedManager.this.context)) {
                        color = SpeedManager.this.warningColor;
                    }
                }
                result.speedColor = color;
                return Unit.INSTANCE;
            }
        }

        public Result(SpeedType speedType, Integer speed, Context context) {
            Intrinsics.checkParameterIsNotNull(speedType, "speedType");
            Intrinsics.checkParameterIsNotNull(context, "context");
            this.speedType = speedType;
            this.speed = speed;
            SpeedColorUpdater updater = new SpeedColorUpdater();
            LoggerProvider.AppUtils.applyIfBothNonNull(SpeedManager.this.currentSpeed, SpeedManager.this.maxSpeed, updater);
        }
    }

    public final void start(Function1<? super Result, Unit> listener, Context context) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.listener = listener;
        this.context = context;
        this.warningColor = ContextCompat.getColor(context, R.color.warning_color);
        this.subscriptionManager.unsubscribeAll();
        SubscriptionManager manager = this.subscriptionManager;
        Subscription locationSubscription = LocationBusHub.getBusRealTime().subscribe(new Action1<Location>() {
            @Override
            public void call(Location location) {
                DriveState driveState = currentDriveState;
                Integer speed;
                if (driveState != null && driveState.isIdle()) {
                    speed = null;
                } else {
                    speed = Math.max(0, (int) AppUtils.speedKmH(location));
                }
                currentSpeed = speed;
                listener.invoke(new Result(SpeedType.CURRENT_SPEED, currentSpeed, context));
            }
        });
        manager.subscriptions.add(locationSubscription);
        SubscriptionManager manager2 = this.subscriptionManager;
        Subscription maxSpeedSubscription = RoadInfoBus.getBusMaxSpeed().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer value) {
                // A max speed of zero or less means there is no known limit
                if (value != null && value.intValue() <= 0) {
                    maxSpeed = null;
                } else {
                    maxSpeed = value;
                }
                listener.invoke(new Result(SpeedType.MAX_SPEED, maxSpeed, context));
            }
        });
        manager2.subscriptions.add(maxSpeedSubscription);
        SubscriptionManager manager3 = this.subscriptionManager;
        Subscription driveStateSubscription = DriveStateBus.getBusDriveStateChanged().subscribe(new Action1<DriveState>() {
            @Override
            public void call(DriveState state) {
                currentDriveState = state;
                if (state != null && state.isIdle()) {
                    currentSpeed = null;
                }
                listener.invoke(new Result(SpeedType.CURRENT_SPEED, currentSpeed, context));
            }
        });
        manager3.subscriptions.add(driveStateSubscription);
    }

    public final void forceUpdate() {
        LoggerProvider.AppUtils.applyIfBothNonNull(this.listener, this.context,
                new Function2<Function1<? super Result, ? extends Unit>, Context, Function1<? super Result, ? extends Unit>>() {
                    @Override
                    public Function1<? super Result, ? extends Unit> invoke(Function1<? super Result, ? extends Unit> listener, Context context) {
                        listener.invoke(new Result(SpeedType.CURRENT_SPEED, currentSpeed, context));
                        listener.invoke(new Result(SpeedType.MAX_SPEED, maxSpeed, context));
                        return listener;
                    }
                });
    }
}
