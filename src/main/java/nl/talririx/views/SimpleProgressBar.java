/*
 * Draws a horizontal bar in three layers: a full-width background, then a primary fill, then a
 * secondary fill, each width being a fraction of max. Colours start from the field defaults, XML
 * attributes can override them, and initPaints copies them into the Paint objects, so initPaints
 * must run after any colour field changes. While attached, a night-mode bus subscription swaps the
 * background paint colour and redraws.
 */
package nl.talririx.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.vtrafic.app.R;

import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;

public class SimpleProgressBar extends View {

    public float progress = 0;
    public float secondaryProgress = 0;
    public float max = 0;

    public Paint backgroundPaint = new Paint();
    public Paint secondaryPaint = new Paint();
    public Paint primaryPaint = new Paint();

    public int backgroundColor = Color.parseColor("#d8dee3");
    /**
     * Calling getContext() in a field initialiser works because initialisers run after the View
     * super constructor has stored the context.
     */
    public int nightBackgroundColor = ContextCompat.getColor(getContext(), R.color.nightmodeWhite);
    public int secondaryColor = Color.parseColor("#a0d85c");
    public int primaryColor = getContext().getColor(R.color.primaryColorFix);

    public SubscriptionManager subscriptionManager = new SubscriptionManager();

    public SimpleProgressBar(Context context) {
        super(context);

        initPaints();
    }

    /**
     * In the layout editor the preview is filled to secondary 50 of max 100.
     */
    public final void initPaints() {
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        secondaryPaint.setColor(secondaryColor);
        secondaryPaint.setStyle(Paint.Style.FILL);

        primaryPaint.setColor(primaryColor);
        primaryPaint.setStyle(Paint.Style.FILL);

        if (isInEditMode()) {
            setProgressRange(50F, 100F);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            subscriptionManager.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(isNightmodeActive -> {
                if (isNightmodeActive) {
                    backgroundPaint.setColor(nightBackgroundColor);
                } else {
                    backgroundPaint.setColor(backgroundColor);
                }

                // Only the paint changes here, so invalidate is needed to redraw with it.
                invalidate();
            }));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptionManager.unsubscribeAll();
    }

    public SimpleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each getColor falls back to the field's current value, so an attribute that is left out
        // keeps its default. The finally block recycles the array even if reading fails.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, nl.talririx.R.styleable.SimpleProgressBar, 0, 0);

        try {
            backgroundColor = attributes.getColor(nl.talririx.R.styleable.SimpleProgressBar_barBackgroundColor, backgroundColor);
            nightBackgroundColor = attributes.getColor(nl.talririx.R.styleable.SimpleProgressBar_barNightBackgroundColor, nightBackgroundColor);

            secondaryColor = attributes.getColor(nl.talririx.R.styleable.SimpleProgressBar_barSecondaryColor, secondaryColor);
            primaryColor = attributes.getColor(nl.talririx.R.styleable.SimpleProgressBar_barPrimaryColor, primaryColor);

            initPaints();
        } finally {
            attributes.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), backgroundPaint);

        // Secondary is drawn after primary, so it covers primary wherever it is longer. Example:
        // max 100, secondary 50, canvas width 400 puts the secondary right edge at x = 200.
        canvas.drawRect(0, 0, (progress / max) * (float) canvas.getWidth(), canvas.getHeight(), primaryPaint);
        canvas.drawRect(0, 0, (secondaryProgress / max) * (float) canvas.getWidth(), canvas.getHeight(), secondaryPaint);
    }

    /**
     * Clamps secondary to max, so (150, 100) stores 100 and fills the full width; it also resets
     * progress to 0 and requests a redraw.
     */
    public void setProgressRange(float secondary, float max) {
        if (secondary < max) {
            secondaryProgress = secondary;
        } else {
            secondaryProgress = max;
        }

        this.max = max;
        progress = 0;

        invalidate();
    }
}
