/*
 * Holds shadow settings read from XML: a source drawable, visible and on-top flags, a blur radius,
 * a distance and a centring flag. The booleans default to false. Outside the layout editor it
 * registers a ShadowLayoutAttacher, built with this view, as a global layout listener, so the
 * attacher runs on each layout pass. Inside the editor the view only fills itself yellow as a
 * placeholder.
 */
package nl.talririx.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.drivemode.view.ShadowLayoutAttacher;

public class ShadowLayout extends RelativeLayout {

    public Drawable shadowDrawable;
    public float shadowRadius, shadowOffset;
    public boolean shadowEnabled, shadowAbove, shadowCentered;

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Radius and offset default to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, nl.talririx.R.styleable.ShadowLayout, 0, 0);
        // Without the shadowSource attribute this is null.
        shadowDrawable = a.getDrawable(nl.talririx.R.styleable.ShadowLayout_shadowSource);
        shadowEnabled = a.getBoolean(nl.talririx.R.styleable.ShadowLayout_shadowVisible, false);
        shadowAbove = a.getBoolean(nl.talririx.R.styleable.ShadowLayout_shadowOnTop, false);
        shadowRadius = a.getDimension(nl.talririx.R.styleable.ShadowLayout_shadowBlur, 0);
        shadowOffset = a.getDimension(nl.talririx.R.styleable.ShadowLayout_shadowDistance, 0);
        shadowCentered = a.getBoolean(nl.talririx.R.styleable.ShadowLayout_shadowToCenter, false);
        a.recycle();

        if (isInEditMode()) {
            setBackgroundColor(Color.YELLOW);
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new ShadowLayoutAttacher(this));
        }
    }
}
