package nl.talririx.views.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

import com.vtrafic.app.R;

/**
 * A header row of a settings or parking list: a title (txt) above a group of rows. A collapsed
 * header (the default) shows the title only.
 */
public class SettingsHeaderLayout extends SettingsLayout {
    public HashMap<Integer, View> viewCache;
    public boolean expanded;

    public SettingsHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_settings_header, this);
    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setDrawLineAndPadding(expanded);
    }
}
