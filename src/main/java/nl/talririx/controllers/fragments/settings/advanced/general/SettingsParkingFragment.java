package nl.talririx.controllers.fragments.settings.advanced.general;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.vtrafic.app.R;

import app.alerts.AppPreferences;
import app.settings.callbacks.ParkingDescriptionUpdater;
import app.settings.callbacks.ParkingIntervalsAction;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Metadata;
import kotlin.jvm.functions.Function4;

import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;
import nl.talririx.views.settings.SettingsMultiCheckLayout;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * A simple [Fragment] subclass.
 */
@Metadata(
   d1 = "\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\f\u001a\u00020\u0004H\u0016J\u0010\u0010\r\u001a\u00020\n2\u0006\u0010\u000e\u001a\u00020\u000fH\u0002J\u0012\u0010\u0010\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u000e\u001a\u00020\u000fH\u0002J\b\u0010\u0011\u001a\u00020\u0012H\u0002J&\u0010\u0013\u001a\u0004\u0018\u00010\u00142\u0006\u0010\u0015\u001a\u00020\u00162\b\u0010\u0017\u001a\u0004\u0018\u00010\u00182\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0016J\u001a\u0010\u001b\u001a\u00020\u00122\u0006\u0010\u001c\u001a\u00020\u00142\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0016J\u0010\u0010\u001d\u001a\u00020\u00122\u0006\u0010\u000e\u001a\u00020\u000fH\u0002J\b\u0010\u001e\u001a\u00020\u0012H\u0002J\u0010\u0010\u001f\u001a\u00020\u00122\u0006\u0010 \u001a\u00020!H\u0002R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R*\u0010\b\u001a\u001e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\n0\tj\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\n`\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\"",
   d2 = {"Lnl/talririx/controllers/fragments/settings/advanced/general/SettingsParkingFragment;", "Lnl/talririx/controllers/fragments/base/settings/BaseSettingsFragment;", "()V", "interval120", "", "interval15", "interval30", "interval60", "multiCheckHashMap", "Ljava/util/LinkedHashMap;", "Ljava/lang/Runnable;", "Lkotlin/collections/LinkedHashMap;", "getPageTitle", "getRunnable", "interval", "", "intervalLongToString", "loadStrings", "", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onViewCreated", "view", "saveIntervalToAppPreferences", "setupIntervalOptions", "updateAccordingToToggleState", "switch", "", "app_prodVTrafficRelease"},
   mv = {1, 1, 16}
)
public final class SettingsParkingFragment extends BaseSettingsFragment {
   public String interval120;
   public String interval15;
   public String interval30;
   public String interval60;
   public LinkedHashMap<String, Runnable> multiCheckHashMap = new LinkedHashMap<>();
   public HashMap _$_findViewCache;

   @Override
   public String getPageTitle() {
      return this.getString(R.string.menu_parking);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_settings_parking, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      String lowerCaseInterval = null;
      this.interval15 = this.getString(R.string.parking_4411_notification_interval_15);
      this.interval30 = this.getString(R.string.parking_4411_notification_interval_30);
      this.interval60 = this.getString(R.string.parking_4411_notification_interval_60);
      String label120 = this.getString(R.string.parking_4411_notification_interval_120);
      this.interval120 = label120;
      String label15 = this.interval15;
      String label30 = this.interval30;
      String label60 = this.interval60;
      Function4 intervalsAction = new ParkingIntervalsAction(this);
      // Fill the interval options only when all labels are available
      if (label15 != null && label30 != null && label60 != null && label120 != null) {
         intervalsAction.invoke(label15, label30, label60, label120);
      }
      Long interval = AppPreferences.getLong(this.getContext(), AppPreferences.parkingActiveSessionNotificationInterval);
      String intervalText = this.intervalLongToString(interval.longValue());
      TextView notificationDescription = (TextView)this._$_findCachedViewById(R.id.notificationDescriptionText);
      String descriptionFormat = this.getString(R.string.parking_4411_notification_settings_description);
      Object[] formatArgs = new Object[1];
      if (intervalText != null) {
         lowerCaseInterval = intervalText.toLowerCase();
      }
      formatArgs[0] = lowerCaseInterval;
      String descriptionText = String.format(descriptionFormat, Arrays.copyOf(formatArgs, 1));
      notificationDescription.setText(descriptionText);
      TextView suggestionDescription = (TextView)this._$_findCachedViewById(R.id.suggestionDescriptionText);
      suggestionDescription.setText(this.getString(R.string.parking_4411_suggestion_settings_description));
      SettingsMultiCheckLayout multiCheck = (SettingsMultiCheckLayout)this._$_findCachedViewById(R.id.parkingNotificationTimeMultiCheck);
      multiCheck.checkBeforeText = true;
      multiCheck.populate(this.multiCheckHashMap, intervalText);
      SettingsNormalLayout toggleLayout = (SettingsNormalLayout)this._$_findCachedViewById(R.id.parkingNotificationToggle);
      ToggleClickListener clickListener = new ToggleClickListener(0, this);
      NightmodeRelativeLayout mainLayout = (NightmodeRelativeLayout)toggleLayout._$_findCachedViewById(R.id.mainLayout);
      mainLayout.setOnClickListener(clickListener);
      toggleLayout = (SettingsNormalLayout)this._$_findCachedViewById(R.id.parkingSuggestionToggle);
      clickListener = new ToggleClickListener(1, this);
      mainLayout = (NightmodeRelativeLayout)toggleLayout._$_findCachedViewById(R.id.mainLayout);
      mainLayout.setOnClickListener(clickListener);
      SwitchCompat notificationSwitch = ((SettingsNormalLayout)this._$_findCachedViewById(R.id.parkingNotificationToggle)).toggleSwitch;
      Boolean enabled = AppPreferences.getBoolean(this.getContext(), AppPreferences.parkingActiveSessionNotificationEnabled);
      notificationSwitch.setChecked(enabled.booleanValue());
      SwitchCompat suggestionSwitch = ((SettingsNormalLayout)this._$_findCachedViewById(R.id.parkingSuggestionToggle)).toggleSwitch;
      enabled = AppPreferences.getBoolean(this.getContext(), AppPreferences.parkingActiveSessionSuggestionEnabled);
      suggestionSwitch.setChecked(enabled.booleanValue());
   }

   public final String intervalLongToString(long interval) {
      String label;
      if (interval == 15L) {
         label = this.interval15;
      } else if (interval == 30L) {
         label = this.interval30;
      } else {
         label = "";
         if (interval == 60L) {
            label = this.interval60;
         } else if (interval == 120L) {
            label = this.interval120;
         }
      }

      return label;
   }

   public static final void access$saveIntervalToAppPreferences(SettingsParkingFragment fragment, long interval) {
      AppPreferences.setLong(fragment.getContext(), AppPreferences.parkingActiveSessionNotificationInterval, Long.valueOf(interval));
   }

   public static final void access$updateAccordingToToggleState(SettingsParkingFragment fragment, boolean enabled) {
      SettingsMultiCheckLayout multiCheck = (SettingsMultiCheckLayout)fragment._$_findCachedViewById(R.id.parkingNotificationTimeMultiCheck);
      byte visibility;
      if (enabled) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      multiCheck.setVisibility(visibility);
      TextView description = (TextView)fragment._$_findCachedViewById(R.id.notificationDescriptionText);
      if (enabled) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      description.setVisibility(visibility);
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cached = (View)this._$_findViewCache.get(id);
      View result = cached;
      if (cached == null) {
         result = this.getView();
         if (result == null) {
            return null;
         }

         result = result.findViewById(id);
         this._$_findViewCache.put(id, result);
      }

      return result;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   public static final Runnable access$getRunnable(SettingsParkingFragment fragment, long interval) {
      return (Runnable)(new ParkingDescriptionUpdater(fragment, interval));
   }
}
