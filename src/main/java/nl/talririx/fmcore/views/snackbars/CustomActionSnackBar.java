package nl.talririx.fmcore.views.snackbars;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.eventbus.Subscriptions;
import app.state.DriveSession;
import app.ui.snackbar.SnackBarCountDownTimer;
import app.utils.AppUtils;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

import rx.functions.Action1;

@Metadata(d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u000b\n\u0002\b\u0003\u0018\0 )2\u00020\u0001:\u0001)B\u001b\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\u0006\u0010\u001e\u001a\u00020\u0014J\b\u0010\u001f\u001a\u00020\u0014H\u0002J\b\u0010 \u001a\u00020\u0014H\u0002J\b\u0010!\u001a\u00020\u0014H\u0014J\b\u0010\"\u001a\u00020\u0014H\u0014J\u0006\u0010#\u001a\u00020\u0014J\b\u0010$\u001a\u00020\u0014H\u0002J\u0010\u0010%\u001a\u00020\u00142\u0006\u0010&\u001a\u00020'H\u0002J\u0010\u0010(\u001a\u00020\u00142\u0006\u0010\u000e\u001a\u00020\nH\u0002R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0010\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\"\u0010\u0012\u001a\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010\u0013X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R\u0010\u0010\u0019\u001a\u0004\u0018\u00010\u001aX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001b\u001a\u0004\u0018\u00010\u001aX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u001dX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006*", d2 = {"Lnl/talririx/fmcore/views/snackbars/CustomActionSnackBar;", "Landroidx/constraintlayout/widget/ConstraintLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "countDownTimer", "Landroid/os/CountDownTimer;", "dayTimeActionTextColor", "", "dayTimeBackground", "Landroid/graphics/drawable/Drawable;", "dayTimeTextColor", "duration", "nightTimeActionTextColor", "nightTimeBackground", "nightTimeTextColor", "onActionClicked", "Lkotlin/Function0;", "", "getOnActionClicked", "()Lkotlin/jvm/functions/Function0;", "setOnActionClicked", "(Lkotlin/jvm/functions/Function0;)V", "snackbarActionText", "", "snackbarText", "subscriptionManager", "Lnl/talririx/fmcore/service/event/SubscriptionManager;", "hide", "hideAnimation", "initView", "onAttachedToWindow", "onDetachedFromWindow", "show", "showAnimation", "updateNightmodeAttributes", "nightmodeActive", "", "updateTimer", "Companion", "fmcore_release"}, mv = {1, 1, 16})
public final class CustomActionSnackBar extends ConstraintLayout {
    private static final int DEFAULT_DURATION = 5000;
    public CountDownTimer countDownTimer;
    public int dayTimeActionTextColor;
    public Drawable dayTimeBackground;
    public int dayTimeTextColor;
    public int duration = DEFAULT_DURATION;
    public int nightTimeActionTextColor;
    public Drawable nightTimeBackground;
    public int nightTimeTextColor;
    public Function0<Unit> onActionClicked;
    public String snackbarActionText;
    public String snackbarText = "Snackbar title";
    public final Subscriptions subscriptionManager = new Subscriptions();
    public HashMap viewCache;

    /** Picks the night or day background once both drawables are known. */
    final class BackgroundSetter extends Lambda<Unit> implements Function2<Drawable, Drawable, Unit> {
        final boolean nightmodeActive;
        final CustomActionSnackBar snackBar;

        BackgroundSetter(boolean nightmodeActive, CustomActionSnackBar snackBar) {
            super(2);
            this.nightmodeActive = nightmodeActive;
            this.snackBar = snackBar;
        }

        @Override
        public final Unit invoke(Drawable dayDrawable, Drawable nightDrawable) {
            this.snackBar.setBackground(this.nightmodeActive ? nightDrawable : dayDrawable);
            return Unit.INSTANCE;
        }
    }

    // Default-arguments constructor: bit 2 of the mask means the attribute set was left out.
    public CustomActionSnackBar(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public CustomActionSnackBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.dayTimeTextColor = ContextCompat.getColor(context, R.color.nightmodeTextBlack);
        this.nightTimeTextColor = context.getColor(android.R.color.white);
        this.dayTimeActionTextColor = context.getColor(R.color.primaryColor);
        this.nightTimeActionTextColor = context.getColor(R.color.snackbar_action_color);
        View.inflate(context, R.layout.view_snackbar_action, this);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CustomActionSnackBar, 0, 0);
            try {
                this.snackbarText = obtainStyledAttributes.getString(R.styleable.CustomActionSnackBar_snackbarText);
                this.snackbarActionText = obtainStyledAttributes.getString(R.styleable.CustomActionSnackBar_actionText);
                this.duration = obtainStyledAttributes.getInt(R.styleable.CustomActionSnackBar_snackbarDuration, DEFAULT_DURATION);
                this.dayTimeTextColor = obtainStyledAttributes.getColor(R.styleable.CustomActionSnackBar_dayTimeTextColor, context.getColor(R.color.nightmodeTextBlack));
                this.nightTimeTextColor = obtainStyledAttributes.getColor(R.styleable.CustomActionSnackBar_nightTimeTextColor, context.getColor(android.R.color.white));
                this.dayTimeActionTextColor = obtainStyledAttributes.getColor(R.styleable.CustomActionSnackBar_dayTimeActionColor, context.getColor(R.color.primaryColor));
                this.nightTimeActionTextColor = obtainStyledAttributes.getColor(R.styleable.CustomActionSnackBar_nightTimeActionColor, context.getColor(R.color.snackbar_action_color));
                this.dayTimeBackground = obtainStyledAttributes.getDrawable(R.styleable.CustomActionSnackBar_dayTimeBackgroundColor);
                this.nightTimeBackground = obtainStyledAttributes.getDrawable(R.styleable.CustomActionSnackBar_nightTimeBackgroundColor);
            } finally {
                obtainStyledAttributes.recycle();
            }
        }
        if (!isInEditMode()) {
            setAlpha(0.0f);
            setVisibility(View.GONE);
        }
        initView();
    }

    public CustomActionSnackBar(Context context) {
        this(context, null, 2, null);
    }

    private final void initView() {
        updateNightmodeAttributes(DriveSession.serviceRunning);
        updateTimer(this.duration);
        invalidate();
    }

    private final void updateTimer(int durationMillis) {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = new SnackBarCountDownTimer(this, durationMillis, durationMillis, 1000L);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            this.subscriptionManager.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean nightmodeActive) {
                    updateNightmodeAttributes(nightmodeActive);
                }
            }));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.subscriptionManager.unsubscribeAll();
    }

    public final void updateNightmodeAttributes(boolean nightmodeActive) {
        TextView textView = (TextView) findCachedView(R.id.snackbarMessage);
        textView.setText(this.snackbarText);
        textView.setTextColor(nightmodeActive ? this.nightTimeTextColor : this.dayTimeTextColor);
        TextView actionView = (TextView) findCachedView(R.id.snackbarAction);
        actionView.setText(this.snackbarActionText);
        actionView.setTextColor(nightmodeActive ? this.nightTimeActionTextColor : this.dayTimeActionTextColor);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function0<Unit> onActionClicked = CustomActionSnackBar.this.onActionClicked;
                if (onActionClicked != null) {
                    onActionClicked.invoke();
                }
            }
        });
        actionView.setVisibility(this.snackbarActionText != null ? View.VISIBLE : View.GONE);
        AppUtils.applyIfBothNonNull(this.dayTimeBackground, this.nightTimeBackground, new BackgroundSetter(nightmodeActive, this));
        invalidate();
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
