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

        // Index 5 enables the shadow and index 3 is the drawable. Radius and offset default to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, nl.talririx.R.styleable.ShadowLayout, 0, 0);
        shadowDrawable = a.getDrawable(3);
        shadowEnabled = a.getBoolean(5, false);
        shadowAbove = a.getBoolean(2, false);
        shadowRadius = a.getDimension(0, 0);
        shadowOffset = a.getDimension(1, 0);
        shadowCentered = a.getBoolean(4, false);
        a.recycle();

        // Edit mode shows a yellow background and registers no listener. At runtime the attacher
        // is registered once per view.
        if (isInEditMode()) {
            setBackgroundColor(Color.YELLOW);
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new ShadowLayoutAttacher(this));
        }
    }
}
