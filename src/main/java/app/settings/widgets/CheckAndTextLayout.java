package app.settings.widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.vtrafic.app.R;

import java.util.HashMap;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.settings.SettingsLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * A settings widget with text and a checkbox.
 * 
 * @see #setOnClickListener(android.view.View.OnClickListener)
 */
public final class CheckAndTextLayout extends SettingsLayout {
	/** Views already looked up, by id */
	public HashMap viewCache;

	/**
	 * Creates the {@link CheckAndTextLayout}
	 * 
	 * @param context the context to create it in
	 * @param primaryText the text to display
	 */
	public CheckAndTextLayout(final Context context, final String primaryText) {
		super(context);

		// A null context throws here, but only after super(context) has already received it.
		if(context == null) {
			Intrinsics.checkNotNullParameter(null, "context");
			throw null;
		}

		// Must run before any findCachedView call, because the views looked up come from this
		// inflated layout.
		View.inflate(context, R.layout.view_settings_check_and_text, this);

		NightmodeTextView txtPrimary = (NightmodeTextView) findCachedView(R.id.txtPrimary);
		Intrinsics.checkExpressionValueIsNotNull(txtPrimary, "txtPrimary");

		txtPrimary.setText(primaryText);
	}

	/**
	 * Handle a click listener on the entire widget
	 * 
	 * @param listener the click listener
	 */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		LinearLayout mainLayout = (LinearLayout) findCachedView(R.id.mainLayout);
		mainLayout.setOnClickListener(listener);
	}

	/**
	 * Finds a child view by id and remembers it for later lookups
	 * 
	 * @param id the id of the view
	 * @return the view, or null if there is none
	 */
	public View findCachedView(int id) {
		if(viewCache == null) {
			viewCache = new HashMap();
		}
		View view = (View) viewCache.get(id);
		// A cached null counts as a miss, so an id with no view is looked up again on every call.
		if(view == null) {
			view = findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

}
