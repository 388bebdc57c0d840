package nl.talririx.controllers.fragments.settings.general;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import app.alert.PreferenceKeys;
import app.utils.AppUtils;

import java.util.HashMap;

import kotlin.Metadata;

import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.settings.SettingsNormalLayout;

@Metadata(d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J&\u0010\u0005\u001a\u0004\u0018\u00010\u00062\u0006\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\b\u0010\r\u001a\u00020\u000eH\u0016J\u001a\u0010\u000f\u001a\u00020\u000e2\u0006\u0010\u0010\u001a\u00020\u00062\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016\u00a8\u0006\u0011"}, d2 = {"Lnl/talririx/controllers/fragments/settings/general/SettingsMapviewFragment;", "Lnl/talririx/controllers/fragments/base/settings/BaseSettingsFragment;", "()V", "getPageTitle", "", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onResume", "", "onViewCreated", "view", "app_prodVTrafficRelease"}, k = 1, mv = {1, 1, 16})
public final class SettingsMapviewFragment extends BaseSettingsFragment {
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_settings_mapview, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) _$_findCachedViewById(R.id.northAlwaysUp))._$_findCachedViewById(R.id.mainLayout)).setOnClickListener(new MapviewToggleClickListener(0, this, view));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) _$_findCachedViewById(R.id.automaticZoom))._$_findCachedViewById(R.id.mainLayout)).setOnClickListener(new MapviewToggleClickListener(1, this, view));
        AppUtils.INSTANCE.logFlurryEventNoParams("settings - mapview - screen");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        if (context != null) {
            ((SettingsNormalLayout) _$_findCachedViewById(R.id.northAlwaysUp)).toggle.setChecked(PreferenceKeys.automaticNorthAlwaysUpMap.getBoolean(context));
            ((SettingsNormalLayout) _$_findCachedViewById(R.id.automaticZoom)).toggle.setChecked(PreferenceKeys.automaticZoomMap.getBoolean(context));
            NightmodeTextView nightmodeTextView = (NightmodeTextView) _$_findCachedViewById(R.id.automaticZoomDescription);
            nightmodeTextView.setText(getString(PreferenceKeys.automaticZoomMap.getBoolean(context) ? R.string.automatic_zoom_on_description_text : R.string.automatic_zoom_off_description_text));
        }
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.mapview);
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
