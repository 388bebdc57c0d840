/*
 * Inflates view_custom_toolbar into itself from both constructors, so its children always come
 * from that layout.
 */
package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.vtrafic.app.R;

public class CustomToolbar extends RelativeLayout {

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_custom_toolbar, this);
    }

    public CustomToolbar(Context context) {
        super(context);

        inflate(getContext(), R.layout.view_custom_toolbar, this);
    }
}
