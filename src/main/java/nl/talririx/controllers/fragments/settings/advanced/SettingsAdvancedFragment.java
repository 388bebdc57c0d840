package nl.talririx.controllers.fragments.settings.advanced;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.alerts.AppVariant;
import app.alerts.PreferenceKeys;
import app.singleton.SingletonHolder;
import app.vehicleprofile.VehicleProfileManager;
import app.cits.ViewAnimationsKt;

import java.util.HashMap;

import kotlin.Metadata;

import nl.talririx.R;
import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile;
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;
import nl.talririx.views.settings.SettingsHeaderLayout;
import nl.talririx.views.settings.SettingsNormalLayout;

@Metadata(d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\b\u0016\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J&\u0010\u0005\u001a\u0004\u0018\u00010\u00062\u0006\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\u001a\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00062\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016\u00a8\u0006\u0010"}, d2 = {"Lnl/talririx/controllers/fragments/settings/advanced/SettingsAdvancedFragment;", "Lnl/talririx/controllers/fragments/base/settings/BaseSettingsFragment;", "()V", "getPageTitle", "", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onViewCreated", "", "view", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public class SettingsAdvancedFragment extends BaseSettingsFragment {
    public HashMap _$_findViewCache;

    @Override
    public String getPageTitle() {
        return getString(com.vtrafic.app.R.string.settings_advanced);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(com.vtrafic.app.R.layout.fragment_settings_advanced, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.speedTrap)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(10, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.welreNix)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(19, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.elneTro)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(20, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.trafficJam)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(21, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.roadWorks)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(22, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.incident)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(23, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.serviceVehicles)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(24, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.hotspots)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(25, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.railwayCrossings)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(26, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.bridgeOpenings)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(2, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.weefvakRotterdam)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(3, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.slowingDownTraffic)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(4, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.weatherConditions)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(5, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.animals)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(6, this));
        SettingsNormalLayout environmentZoneLayout = (SettingsNormalLayout) findChildView(R.id.environmentZone);
        SingletonHolder profileHolder = VehicleProfileManager.Companion;
        Context context = environmentZoneLayout.getContext();
        // The environment zone row is only shown for truck profiles.
        ViewAnimationsKt.setVisibilityWithBoolean(environmentZoneLayout, ((VehicleProfileManager) profileHolder.getInstance(context)).currentVehicleProfile instanceof TruckVehicleProfile);
        ((NightmodeRelativeLayout) environmentZoneLayout.findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(0, this));
        if (AppVariant.hidesExtraFunctions()) {
            SettingsNormalLayout extraFunctionsLayout = (SettingsNormalLayout) findChildView(R.id.extraFunctions);
            extraFunctionsLayout.setVisibility(View.GONE);
        } else {
            ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.extraFunctions)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(7, this));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SettingsNormalLayout socialMediaBlockerLayout = (SettingsNormalLayout) findChildView(R.id.socialmediaBlocker);
            socialMediaBlockerLayout.setVisibility(View.VISIBLE);
            ((NightmodeRelativeLayout) socialMediaBlockerLayout.findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(1, this));
        }
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.language)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(8, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.welreNixManage)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(9, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.welreNixHistory)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(11, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.overlay_show)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(12, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.anonymous)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(13, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.personalData)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(14, this));
        if (AppVariant.isTruckmeisterVariant()) {
            ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.vehicleTypes)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(15, this));
        } else {
            SettingsNormalLayout vehicleTypesLayout = (SettingsNormalLayout) findChildView(R.id.vehicleTypes);
            vehicleTypesLayout.setVisibility(View.GONE);
        }
        if (AppVariant.isCitsInternal()) {
            SettingsHeaderLayout citsHeaderLayout = (SettingsHeaderLayout) findChildView(R.id.citsHeader);
            citsHeaderLayout.setVisibility(View.VISIBLE);
            SettingsNormalLayout forceAllVRIsLayout = (SettingsNormalLayout) findChildView(R.id.citsForceAllVRIs);
            forceAllVRIsLayout.setVisibility(View.VISIBLE);
            SettingsNormalLayout speedAdviceLayout = (SettingsNormalLayout) findChildView(R.id.citsVRISpeedAdviceEnabled);
            speedAdviceLayout.setVisibility(View.VISIBLE);
            SettingsNormalLayout waitingMotivationLayout = (SettingsNormalLayout) findChildView(R.id.citsVRIWaitingMotivationEnabled);
            waitingMotivationLayout.setVisibility(View.VISIBLE);
            ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.citsForceAllVRIs)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(16, this));
            ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.citsVRISpeedAdviceEnabled)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(17, this));
            ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.citsVRIWaitingMotivationEnabled)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new NavigationClickListener(18, this));
        }
        Context safeContext = getContext();
        if (safeContext != null) {
            ((SettingsNormalLayout) findChildView(R.id.toggleAlertOnExit)).toggleSwitch.setChecked(PreferenceKeys.confirmExit.getBoolean(safeContext));
            ((NightmodeRelativeLayout) ((SettingsNormalLayout) findChildView(R.id.toggleAlertOnExit)).findCachedViewById(R.id.mainLayout)).setOnClickListener(new AlertOnExitClickListener(safeContext, this));
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    // Looks up child views by id and caches them until the view is destroyed.
    public View findChildView(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(viewId);
        this._$_findViewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }
}
