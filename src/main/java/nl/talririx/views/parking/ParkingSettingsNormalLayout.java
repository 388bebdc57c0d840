package nl.talririx.views.parking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import nl.talririx.R;
import app.singleton.SingletonHolder;
import nl.talririx.managers.time.PassedTimeFromDateManager;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.services.parking.model.common.Parking4411Session;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\t\u001a\u00020\nH\u0014J\b\u0010\u000b\u001a\u00020\nH\u0014J\u0012\u0010\f\u001a\u00020\n2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0016J\b\u0010\u000f\u001a\u00020\nH\u0002R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010", d2 = {"Lnl/talririx/views/parking/ParkingSettingsNormalLayout;",
        "Lnl/talririx/views/settings/SettingsLayout;", "context", "Landroid/content/Context;", "attrs",
        "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "passedTimeManager",
        "Lnl/talririx/managers/time/PassedTimeFromDateManager;", "onAttachedToWindow", "", "onDetachedFromWindow",
        "setOnClickListener", "l", "Landroid/view/View$OnClickListener;", "stopTimerAndCleanUp",
        "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParkingSettingsNormalLayout extends nl.talririx.views.settings.SettingsLayout {
    public final nl.talririx.managers.time.PassedTimeFromDateManager passedTimeManager = new PassedTimeFromDateManager();
    public java.util.HashMap _$_findViewCache;
    
    public final void stopTimerAndCleanUp() {
        passedTimeManager.stop();
        TextView view = (TextView) _$_findCachedViewById(R.id.activeParkingSessionTime);
        view.setText("");
    }
    
    @java.lang.Override()
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        SingletonHolder serviceHolder = Parking4411Service.Companion;
        Context context = getContext();
        Parking4411Session activeParkingSession = ((Parking4411Service) serviceHolder.getInstance(context))
                .getActiveParkingSession();
        if (activeParkingSession != null) {
            TextView view = (TextView) _$_findCachedViewById(R.id.txtPrimary);
            view.setText(getContext().getString(com.vtrafic.app.R.string.view_park_session_action));
            stopTimerAndCleanUp();
            passedTimeManager.start(activeParkingSession.getTimeStart(), new Function3<String, String, String, Unit>() {
                @Override
                public Unit invoke(String hours, String minutes, String seconds) {
                    TextView timeView = (TextView) ParkingSettingsNormalLayout.this._$_findCachedViewById(R.id.activeParkingSessionTime);
                    if (timeView != null) {
                        timeView.setText(hours + ":" + minutes + ":" + seconds);
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            TextView view = (TextView) _$_findCachedViewById(R.id.txtPrimary);
            view.setText(getContext().getString(com.vtrafic.app.R.string.start_park_session_action));
        }
    }
    
    @java.lang.Override()
    public void onDetachedFromWindow() {
        stopTimerAndCleanUp();
        super.onDetachedFromWindow();
    }
    
    @java.lang.Override()
    public void setOnClickListener(@org.jetbrains.annotations.Nullable()
    android.view.View.OnClickListener l) {
        ((RelativeLayout) _$_findCachedViewById(R.id.mainLayout)).setOnClickListener(l);
    }
    
    public ParkingSettingsNormalLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, com.vtrafic.app.R.layout.view_settings_parking, this);
    }

    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
