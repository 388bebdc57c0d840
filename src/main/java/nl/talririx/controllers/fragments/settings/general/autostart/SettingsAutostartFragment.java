/*
 * Autostart settings screen with two preference toggles and rows that open sub-screens.
 * onViewCreated wires the Bluetooth, motion and FM One rows to NavigationClickListener, and shows
 * or hides the FM One row according to the app variant. onStart copies both toggle preferences
 * into their switches and attaches ToggleClickListener instances, which save the flipped value and
 * update the switch. Both listener types receive this fragment and cast it back when clicked. Rows
 * come from findCachedView, which is emptied in onDestroyView.
 */
package nl.talririx.controllers.fragments.settings.general.autostart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vtrafic.app.R;

import app.alerts.AppPreferences;
import app.alerts.AppVariant;

import java.util.HashMap;

import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * A simple [Fragment] subclass.
 */
public final class SettingsAutostartFragment extends BaseSettingsFragment {

	/**
	 * Id-to-view map filled lazily by findCachedView; it belongs to the current view and is
	 * cleared, not discarded, when that view is destroyed.
	 */
	public HashMap<Integer, View> viewCache;

	/**
	 * The framework re-creates fragments through a public no-argument constructor, so no state is
	 * taken here.
	 */
	public SettingsAutostartFragment() {
		// Required empty public constructor
	}

	@Override
	public String getPageTitle() {
		// getString needs the fragment to be attached to a context.
		return getString(R.string.settings_auto_start);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_settings_autostart, container, false);
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart runs after onViewCreated, so getView is set and the row is found; the switches
		// are read again each time the screen starts.
		final SettingsNormalLayout autoCloseLayout = (SettingsNormalLayout) findCachedView(R.id.toggleAutoClose5Min);
			autoCloseLayout.toggleSwitch.setChecked(AppPreferences.getBoolean(getActivity(), AppPreferences.autoClose));
		// Mode 0 targets autoClose; each onStart installs a new listener in place of the previous
		// one.
		autoCloseLayout.findCachedView(R.id.mainLayout).setOnClickListener(new ToggleClickListener(0, autoCloseLayout, this));

		final SettingsNormalLayout toggleCloseNotificationLayout = (SettingsNormalLayout) findCachedView(R.id.toggleAutoCloseNotification);
			toggleCloseNotificationLayout.toggleSwitch.setChecked(AppPreferences.getBoolean(getActivity(), AppPreferences.bluetoothStopNotification));
		// Mode 1 targets bluetoothStopNotification and must match the case numbers in
		// ToggleClickListener.
		toggleCloseNotificationLayout.findCachedView(R.id.mainLayout).setOnClickListener(new ToggleClickListener(1, toggleCloseNotificationLayout, this));
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		final SettingsNormalLayout bluetoothLayout = (SettingsNormalLayout) findCachedView(R.id.autoStartBluetooth);
			// These numbers must match NavigationClickListener's cases: 1 opens Bluetooth, 2 opens
			// motion.
			bluetoothLayout.findCachedView(R.id.mainLayout).setOnClickListener(new NavigationClickListener(1, this));

		final SettingsNormalLayout motionLayout = (SettingsNormalLayout) findCachedView(R.id.autoStartMotion);
			motionLayout.findCachedView(R.id.mainLayout).setOnClickListener(new NavigationClickListener(2, this));

		// The FM One row is shown and clickable only in the Talririx variant. Elsewhere it is
		// GONE, so it takes no space and gets no listener.
		if (!AppVariant.isMainVariant()) {

			final SettingsNormalLayout callKitLayout = (SettingsNormalLayout) findCachedView(R.id.autoStartFMOne);
				callKitLayout.setVisibility(View.GONE);

		} else {

			final SettingsNormalLayout callKitLayout = (SettingsNormalLayout) findCachedView(R.id.autoStartFMOne);
				callKitLayout.setVisibility(View.VISIBLE);
				// Mode 0 opens the FM One screen.
				callKitLayout.findCachedView(R.id.mainLayout).setOnClickListener(new NavigationClickListener(0, this));
		}
	}

	// Looks a view up by id once and caches it until the view is destroyed.
	public View findCachedView(int id) {
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = viewCache.get(id);
		if (view == null) {
			View root = getView();
			if (root == null) {
				return null;
			}
			view = root.findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

	@Override
	public void clearViewCache() {
		HashMap<Integer, View> cache = this.viewCache;
		if (cache != null) {
			cache.clear();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs after super so the map is emptied once the old hierarchy is gone.
		clearViewCache();
	}
}
