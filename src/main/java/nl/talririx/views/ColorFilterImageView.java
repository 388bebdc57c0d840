/*
 * ImageView that tints its drawable with setColorFilter when a filterColor is given in XML.
 */
package nl.talririx.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import nl.talririx.R;

public class ColorFilterImageView extends AppCompatImageView {
    /**
     * Null means no filter colour was set.
     */
    public Integer filterColor;

    public ColorFilterImageView(Context context) {
        super(context);
        Integer color = filterColor;
        if (color != null) {
            setColorFilter(color);
        }
    }

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ColorFilterImageView, 0, 0);
        try {
            // -1 marks the attribute as absent. Since -1 is also opaque white (0xFFFFFFFF), a
            // white filterColor leaves the image unfiltered.
            int color = a.getColor(R.styleable.ColorFilterImageView_filterColor, -1);
            if (color != -1) {
                filterColor = color;
            }
        } finally {
            a.recycle();
        }
        Integer color = filterColor;
        if (color != null) {
            setColorFilter(color);
        }
    }
}
