/*
 * Text view that switches its text color between a day and a night value. It can also fill its
 * text from a format pattern given in layout attributes. The constructor reads both colors and the
 * optional pattern with its one or two arguments, then applies the color for
 * DriveSession.serviceRunning. While attached to a window, updateTextColor is subscribed to the
 * night-mode bus, so each emitted flag recolors the text. On detach the collected subscriptions
 * are released.
 */
package nl.talririx.views.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.TextView;

import app.eventbus.Subscriptions;
import app.state.DriveSession;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

public final class NightmodeFormatTextView extends TextView {
    public final Subscriptions subscriptions = new Subscriptions();
    /**
     * Field initializers run after the TextView constructor, so both colors start as the text
     * color already taken from the layout's attributes.
     */
    public int dayTimeColor = getCurrentTextColor();
    public int nightTimeColor = getCurrentTextColor();
    
    public final void updateTextColor(boolean nightmodeActive) {
        setTextColor(nightmodeActive ? nightTimeColor : dayTimeColor);
        // postInvalidate may be called from any thread, unlike invalidate.
        postInvalidate();
    }
    
    @java.lang.Override()
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The subscription is added to the collection so onDetachedFromWindow can release it;
            // edit mode skips the bus entirely.
            subscriptions.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(this::updateTextColor));
        }
    }
    
    @java.lang.Override()
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            subscriptions.unsubscribeAll();
        }
    }
    
    public NightmodeFormatTextView(Context context) {
        this(context, null);
    }
    
    public NightmodeFormatTextView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NightModeFormatTextView, 0, 0);
            try {
                dayTimeColor = array.getColor(R.styleable.NightModeFormatTextView_dayTimeColor, getCurrentTextColor());
                updateTextColor(DriveSession.serviceRunning);
                // The fallback reads the color the call above just applied. With a false flag and
                // no night attribute, the night color ends up equal to the day color.
                nightTimeColor = array.getColor(R.styleable.NightModeFormatTextView_formatNightColor, getCurrentTextColor());
                updateTextColor(DriveSession.serviceRunning);
                // Optional format string, filled with one or two arguments when they are set
                String format = array.getString(R.styleable.NightModeFormatTextView_formatText);
                CharSequence firstArgument = array.getString(R.styleable.NightModeFormatTextView_formatArgument1);
                CharSequence secondArgument = array.getString(R.styleable.NightModeFormatTextView_formatArgument2);
                // Only the first argument, or both, are used; a second argument without a first is
                // ignored and the pattern is shown as written. For example, pattern "%s km" with
                // first argument "12" becomes "12 km".
                if (format != null && format.length() != 0) {
                    if (firstArgument != null && firstArgument.length() != 0
                            && secondArgument != null && secondArgument.length() != 0) {
                        format = String.format(format, firstArgument, secondArgument);
                    } else if (firstArgument != null && firstArgument.length() != 0) {
                        format = String.format(format, firstArgument);
                    }
                    setText(format);
                }
            } finally {
                array.recycle();
            }
        }
        // Runs for both constructors, so a view built in code without attributes still applies its
        // initial color.
        updateTextColor(DriveSession.serviceRunning);
    }
}
