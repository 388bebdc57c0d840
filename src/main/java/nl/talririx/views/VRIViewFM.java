/*
 * A BaseVRIView that inflates the view_vri layout into itself and provides its own cache for
 * child-view lookups.
 */
package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vtrafic.app.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import nl.talririx.fmcore.views.vri.BaseVRIView;

public final class VRIViewFM extends BaseVRIView {
    public HashMap _$_findViewCache;

    public VRIViewFM(Context context) {
        // Mask 2 makes the defaults constructor pass a null attribute set to the two-argument
        // constructor.
        this(context, null, 2, null);
    }

    /**
     * Caches children by id after their first lookup. A lookup that finds nothing stores null,
     * which counts as a miss, so it is retried on later calls.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    public VRIViewFM(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.view_vri, this);
    }

    public VRIViewFM(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }
}
