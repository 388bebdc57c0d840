/*
 * Abstract RelativeLayout base offering only the single-argument Context constructor to
 * subclasses.
 */
package app.drivemode.view;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 *  Abstract base {@link RelativeLayout}.
 */
public abstract class BaseLayout extends RelativeLayout {

    public BaseLayout(final Context context) {
        super(context);
    }
}
