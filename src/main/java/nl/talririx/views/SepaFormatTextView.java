/*
 * Text view that reformats every text set on it into blocks of four characters. When
 * LicensePlate.isValid accepts the result, it shows a masked form instead. Day and night text
 * colours come from the styleable attributes and default to white when there are none. The colour
 * is chosen from the night mode flag on each draw and on night mode bus events while attached.
 */
package nl.talririx.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import app.eventbus.Subscriptions;
import app.licenseplate.LicensePlate;
import app.state.DriveSession;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

public final class SepaFormatTextView extends androidx.appcompat.widget.AppCompatTextView {
    public final Subscriptions subscriptions = new Subscriptions();
    public int dayTimeTextColor = android.graphics.Color.WHITE;
    public int nightTimeTextColor = android.graphics.Color.WHITE;
    
    private final void updateNightmodeAttributes(boolean nightmodeActive) {
        setTextColor(nightmodeActive ? nightTimeTextColor : dayTimeTextColor);
        invalidate();
    }
    
    @java.lang.Override()
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Outside edit mode, night mode events switch the colour at once and request a redraw.
            subscriptions.subscriptionList.add(NightmodeBus.getBusNightmodeActive().subscribe(nightmodeActive -> updateNightmodeAttributes(nightmodeActive)));
        }
    }
    
    @java.lang.Override()
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptions.unsubscribeAll();
    }
    
    @java.lang.Override()
    public void onDraw(@org.jetbrains.annotations.NotNull()
    android.graphics.Canvas canvas) {
        // Reapplies the colour from the global flag before every draw, so the colour also follows
        // changes made while not subscribed.
        setTextColor(DriveSession.nightModeActive ? nightTimeTextColor : dayTimeTextColor);
        super.onDraw(canvas);
    }
    
    @java.lang.Override()
    public void setText(@org.jetbrains.annotations.Nullable()
    java.lang.CharSequence textToSet, @org.jetbrains.annotations.NotNull()
    android.widget.TextView.BufferType type) {
        // A null text is ignored and leaves the current text shown.
        if (textToSet == null) {
            return;
        }
        int maskIndex = 1;
        String grouped = LicensePlate.INSTANCE.clean(textToSet, true);
        if (grouped != null) {
            // groups the cleaned number in blocks of four characters
            String cleaned = LicensePlate.INSTANCE.clean(LicensePlate.INSTANCE.normalize(grouped), true);
            int length = cleaned.length();
            grouped = "";
            int next;
            for (int index = 0; index < length; index = next) {
                if (index > 0 && index % 4 == 0) {
                    grouped = grouped + " ";
                }
                StringBuilder builder = new StringBuilder().append(grouped);
                next = index + 1;
                String character = cleaned.substring(index, next);
                grouped = builder.append(character).toString();
            }
        }
        String formatted = String.valueOf(grouped);
        String result;
        // Invalid input is shown in its grouped form; valid input that does not start with NL
        // after normalization goes to LicensePlate.mask.
        if (!LicensePlate.isValid(formatted)) {
            result = formatted.toString();
        } else {
            String normalized = LicensePlate.INSTANCE.normalize(formatted);
            if (!StringsKt.startsWith(normalized, "NL", false)) {
                result = LicensePlate.INSTANCE.mask(formatted);
            } else {
                // Dutch numbers keep the bank code and the last four digits visible
                String masked = new StringBuilder().append("NL**").append(StringsKt.substring(normalized, new IntRange(4, 7))).toString();
                for (; maskIndex <= 6; maskIndex++) {
                    masked = masked + "*";
                }
                StringBuilder builder = new StringBuilder().append(masked);
                String lastDigits = normalized.substring(normalized.length() - 4);
                result = builder.append(lastDigits).toString();
            }
        }
        super.setText(result, type);
        postInvalidate();
    }
    
    public SepaFormatTextView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        // Without attributes both colours stay white and no colour is applied here. With
        // attributes, each colour falls back to the current text colour when unset.
        if (attrs != null) {
            TypedArray array = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.NightmodeSepaFormatTextView, 0, 0);
            try {
                dayTimeTextColor = array.getColor(0, getCurrentTextColor());
                nightTimeTextColor = array.getColor(1, getCurrentTextColor());
            } finally {
                array.recycle();
            }
            updateNightmodeAttributes(DriveSession.nightModeActive);
        }
    }
    
    public SepaFormatTextView(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        this(context, null);
    }
}
