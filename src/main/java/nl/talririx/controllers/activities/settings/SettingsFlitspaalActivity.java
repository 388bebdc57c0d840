/*
 * Shows a list of speed cams on a settings screen, with a status text when the list is empty. In
 * the default mode it reloads the list from ids stored in a filter preference. It also refreshes
 * the list when that preference changes, listening only between onResume and onPause.
 */
package nl.talririx.controllers.activities.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import app.alerts.AppPreferences;
import app.alerts.TokenUtils;
import app.ui.speedcams.list.WelreNixListAdapter;
import app.cache.destination.dao.WelreNixStore;

import nl.talririx.controllers.activities.base.BaseActivity;

public class SettingsFlitspaalActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    public TextView statusTextView;
    public RecyclerView recyclerView;
    public WelreNixListAdapter welreNixModel;
    public WelreNixStore config;

	/**
	 * Mode 1 only shows the adapter's current items with the none-passed text. Any other value
	 * reloads the list from the filter preference and uses the none-muted text.
	 */
	public Integer displayMode = 2;

	public void updateStatusText() {
		if (displayMode == 1) {

			if (this.welreNixModel.getItemCount() == 0) {
				statusTextView.setText(getString(R.string.screen_settings_welrenix_none_passed));
				statusTextView.setVisibility(View.VISIBLE);
			} else {
				statusTextView.setVisibility(View.GONE);
			}
		} else {
			WelreNixListAdapter adapter = this.welreNixModel;
			// The stored preference string is split into tokens, and the store looks these up as
			// ids; the result replaces the adapter's list.
			adapter.speedCams = config.loadSpeedCamsByIds(TokenUtils.splitTokens(AppPreferences.getString(this,
					AppPreferences.flitspaalFilterId)));
			// Notify the adapter's observers that the data set changed
			adapter.notifyDataSetChanged();

			if (this.welreNixModel.getItemCount() == 0) {
				statusTextView.setText(getString(R.string.screen_settings_welrenix_none_muted));
				statusTextView.setVisibility(View.VISIBLE);
			} else {
				statusTextView.setVisibility(View.GONE);
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar home button closes the screen, and the call still goes on to super.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Refreshing before registering picks up preference changes made while the screen was
		// paused, since no listener was attached then.
		updateStatusText();
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
	}

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences,
                                          String s) {
			if (s.equals(AppPreferences.flitspaalFilterId.getKey())) {
				// Only mode 2 reads the list from the filter preference; other modes do not depend
				// on this key. updateStatusText dereferences welreNixModel, hence the check.
				if (displayMode == 2 && welreNixModel != null) {
					updateStatusText();
				}
			}
    }


}
