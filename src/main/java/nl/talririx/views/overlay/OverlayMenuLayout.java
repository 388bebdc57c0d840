package nl.talririx.views.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.vtrafic.app.R;

import java.util.HashMap;

import kotlin.Metadata;

import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Subscription;
import rx.functions.Action1;

@Metadata(d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0019\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\u0011\u001a\u00020\u0012H\u0002J\b\u0010\u0013\u001a\u00020\u0012H\u0014J\b\u0010\u0014\u001a\u00020\u0012H\u0014R\u000e\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0012\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\fR\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015", d2 = {"Lnl/talririx/views/overlay/OverlayMenuLayout;",
        "Landroid/widget/LinearLayout;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V",
        "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V",
        "automaticNightmodeActive", "", "iconResource", "", "Ljava/lang/Integer;", "label", "", "subscriptionManager",
        "Lnl/talririx/fmcore/service/event/SubscriptionManager;", "init", "", "onAttachedToWindow",
        "onDetachedFromWindow", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class OverlayMenuLayout extends android.widget.LinearLayout {
    public final nl.talririx.fmcore.service.event.SubscriptionManager subscriptionManager = new SubscriptionManager();
    public java.lang.Integer iconResource;
    public java.lang.String label;
    public boolean automaticNightmodeActive;
    public java.util.HashMap _$_findViewCache;    
    
    public final void init() {
        android.view.View.inflate(getContext(), R.layout.overlay_menu_item, this);
        java.lang.Integer iconResource = this.iconResource;
        if (iconResource != null) {
            int it = iconResource.intValue();
            android.widget.ImageView imageView;
            if ((imageView = (android.widget.ImageView)_$_findCachedViewById(nl.talririx.R.id.menu_icon)) != null) {
                imageView.setImageResource(it);
            }
        }
        nl.talririx.fmcore.views.nightmode.NightmodeTextView nightmodeTextView;
        if ((nightmodeTextView = (nl.talririx.fmcore.views.nightmode.NightmodeTextView)_$_findCachedViewById(nl.talririx.R.id.menu_label)) != null) {
            nightmodeTextView.setText((java.lang.CharSequence)this.label);
        }
    }
    
    @java.lang.Override()
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode() && automaticNightmodeActive) {
            SubscriptionManager subscriptionManager = this.subscriptionManager;
            Subscription subscription = NightmodeBus.getBusNightmodeActive().subscribe(new Action1() {
                @Override
                public void call(Object value) {
                    Boolean nightmodeActive = (Boolean) value;
                    ImageView icon = (ImageView) OverlayMenuLayout.this._$_findCachedViewById(nl.talririx.R.id.menu_icon);
                    if (icon != null) {
                        // White icon in night mode, black otherwise
                        icon.setColorFilter(nightmodeActive.booleanValue() ? Color.WHITE : Color.BLACK);
                    }
                }
            });
            subscriptionManager.subscriptions.add(subscription);
        }
    }
    
    @java.lang.Override()
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptionManager.unsubscribeAll();
    }
    
    public OverlayMenuLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super(context);
        init();
    }
    
    public OverlayMenuLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        // Indexes into R.styleable.OverlayMenuLayout
        TypedArray array = context.obtainStyledAttributes(attrs, nl.talririx.R.styleable.OverlayMenuLayout);
        iconResource = array.getResourceId(2, R.drawable.app_icon);
        label = array.getString(0);
        automaticNightmodeActive = array.getBoolean(1, false);
        array.recycle();
        init();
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
