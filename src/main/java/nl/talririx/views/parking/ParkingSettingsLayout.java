package nl.talririx.views.parking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.vtrafic.app.R;

import java.util.HashMap;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016\u00a8\u0006\u000b", d2 = {"Lnl/talririx/views/parking/ParkingSettingsLayout;",
        "Lnl/talririx/views/settings/SettingsLayout;", "context", "Landroid/content/Context;", "attrs",
        "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "setOnClickListener",
        "", "l", "Landroid/view/View$OnClickListener;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParkingSettingsLayout extends nl.talririx.views.settings.SettingsLayout {
    public java.util.HashMap _$_findViewCache;
    
    @java.lang.Override()
    public void setOnClickListener(@org.jetbrains.annotations.Nullable()
    android.view.View.OnClickListener l) {
        int mainLayout = nl.talririx.R.id.mainLayout;
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(mainLayout);
        if (view == null) {
            view = findViewById(mainLayout);
            _$_findViewCache.put(mainLayout, view);
        }
        ((RelativeLayout) view).setOnClickListener(l);
    }
    
    public ParkingSettingsLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_settings_parking_simple, this);
    }
}
