/*
 * A settings page for choosing which CITS base URL is used. On each resume it builds an ordered
 * map from option label to task: a Default entry that clears the stored preference, then one entry
 * for each listed CITSBaseURL that stores its name. That map goes to a SettingsMultiCheckLayout,
 * together with the label of the stored value. A task that runs writes the preference and then
 * calls showRestartDialog. The layout view is cached by id, and the cache is emptied in
 * onDestroyView.
 */
package nl.talririx.controllers.fragments.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import landeto.cits.sdk.core.model.enums.CITSBaseURL;

import com.vtrafic.app.R;

import app.alert.PreferenceKeys;
import app.phoneid.prefs.PrefValue;
import app.settings.CheckActivityAction;
import app.dialog.confirmation.ConfirmationDialog;
import app.core.util.CitsUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.views.settings.SettingsMultiCheckLayout;

public final class AboutCitsBaseUrlFragment extends BaseSettingsFragment {
    /**
     * Maps view ids to the views found for them; it is created lazily in onResume.
     */
    public HashMap viewCache;

    /**
     * Does nothing once the fragment has no activity; otherwise it shows a confirmation dialog
     * whose positive action is a CheckActivityAction for that activity.
     */
    public static final void showRestartDialog(AboutCitsBaseUrlFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            CheckActivityAction action = new CheckActivityAction(activity);
            String string = fragment.getString(R.string.common_restart);
            String string2 = fragment.getString(R.string.common_restart_msg);
            String string3 = fragment.getString(R.string.action_ok);
            new ConfirmationDialog(activity, string, string2, true, string3, fragment.getString(R.string.cancel), action, null, 128).show();
        }
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.cits_url);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_settings_cits_base_url, viewGroup, false);
    }

    @Override
    public void onResume() {
        String selectedTitle;
        View citsBaseUrlView;
        super.onResume();
        Context context = getContext();
        if (context != null) {
            // Insertion order is kept, so Default is listed first and the URLs follow in the order
            // of the array below.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            String string = getString(R.string.common_default);
            linkedHashMap.put(string, new ResetBaseUrlTask(context, this));
            PrefValue prefValue = PreferenceKeys.citsBaseUrl;
            // A stored value is an enum name written by SelectBaseUrlTask, so it converts to the
            // same label used as a map key; with nothing stored, selectedTitle stays null.
            String fromPref = prefValue.getStringOrNull(context);
            if (fromPref != null) {
                selectedTitle = CitsUtil.getTitleForBaseURL(fromPref);
            } else {
                selectedTitle = null;
            }
            CITSBaseURL[] values = {CITSBaseURL.PRODUCTION_GZ, CITSBaseURL.TESTING, CITSBaseURL.DEVELOPMENT_GZ, CITSBaseURL.DEVELOPMENT_CP};
            for (CITSBaseURL baseURL : values) {
                // Labels are the map keys, so if two URLs had the same title, only the later task
                // would remain.
                String baseUrlLabel = CitsUtil.getTitleForBaseURL(baseURL.name());
                linkedHashMap.put(baseUrlLabel, new SelectBaseUrlTask(context, baseURL, this));
            }
            int i = nl.talririx.R.id.citsBaseUrl;
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                // The view is found once and reused on later resumes; a null result is stored too,
                // but it reads back as a miss, so the lookup runs again next time.
                citsBaseUrlView = (View) hashMap.get(Integer.valueOf(i));
                if (citsBaseUrlView == null) {
                    View view = getView();
                    if (view != null) {
                        citsBaseUrlView = view.findViewById(i);
                        hashMap.put(Integer.valueOf(i), citsBaseUrlView);
                    } else {
                        citsBaseUrlView = null;
                    }
                }
            } else {
                citsBaseUrlView = null;
            }
            SettingsMultiCheckLayout settingsMultiCheckLayout = (SettingsMultiCheckLayout) citsBaseUrlView;
            // Without the view, for instance before the layout exists, the options are built but
            // not shown.
            if (settingsMultiCheckLayout != null) {
                settingsMultiCheckLayout.populate(linkedHashMap, selectedTitle);
            }
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here keeps views from the destroyed hierarchy from being reused once
        // a new view is created.
        clearViewCache();
    }
}
