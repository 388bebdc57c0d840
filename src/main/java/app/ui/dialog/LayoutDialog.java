/*
 * Dialog that shows a given layout resource, centered on a transparent window that fills the
 * screen width and wraps its content height.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public class LayoutDialog extends Dialog {
    /**
     * Both constructors set it; if it is later set to null, onCreate skips setContentView.
     */
    public Integer layoutResId;

    public LayoutDialog(Context context, int layoutResId) {
        super(requireContext(context));
        this.layoutResId = Integer.valueOf(layoutResId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Integer layout = this.layoutResId;
        if (layout != null) {
            setContentView(layout.intValue());
        }
        Window window = getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height; the 17 below
            // is Gravity.CENTER.
            window.setLayout(-1, -2);
            window.setGravity(17);
        }
    }

    public LayoutDialog(Context context, int layoutResId, int themeResId) {
        super(requireContext(context), themeResId);
        this.layoutResId = Integer.valueOf(layoutResId);
    }

    // null check that has to run before the superclass constructor
    private static Context requireContext(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        return context;
    }
}
