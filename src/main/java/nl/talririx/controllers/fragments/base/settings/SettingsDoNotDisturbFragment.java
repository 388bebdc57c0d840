/*
 * Builds the do-not-disturb settings screen: it inflates a layout, fills in the text of two
 * settings rows and attaches a click listener to each. View lookups go through a per-fragment
 * id-to-view map. That map is filled lazily once the view exists and emptied in onDestroyView.
 * Because of this, lookups made after the view is recreated search the new hierarchy and never
 * return views from the old one.
 */
package nl.talririx.controllers.fragments.base.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import app.ui.settings.dnd.AppSpecificSettingsClickListener;
import app.ui.settings.dnd.DoNotDisturbClickListener;

import java.util.HashMap;

import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class SettingsDoNotDisturbFragment extends BaseSettingsFragment {
   public HashMap _$_findViewCache;

   // Looks up views by id and caches them until the view is destroyed
   public View _$_findCachedViewById(int id) {
      // The map is created on first use. It is not cleared when the fragment instance itself goes
      // away, only when its view does.
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
      // On a miss with no root view the method returns null and caches nothing, so a later call
      // retries. A lookup that finds nothing stores null, and since null reads back as a miss, the
      // next call searches again.
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         view = root.findViewById(id);
         this._$_findViewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this._$_findViewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   @Override
   public String getPageTitle() {
      return this.getString(R.string.screen_settings_advanced_social_media_blocker);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_settings_do_not_disturb, container, false);
   }

   @Override
   public void onDestroyView() {
      // The cache is cleared after the parent's teardown so that the next view does not receive
      // views from this destroyed hierarchy.
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Each row is a SettingsNormalLayout, and the click listener is set on its inner mainLayout
      // view rather than on the row itself.
      SettingsNormalLayout doNotDisturbButton = (SettingsNormalLayout)this._$_findCachedViewById(nl.talririx.R.id.doNotDisturbModeSettingsButton);
      doNotDisturbButton.setDescription(this.getString(R.string.do_not_disturb_description));
      DoNotDisturbClickListener doNotDisturbListener = new DoNotDisturbClickListener(this);
      ((NightmodeRelativeLayout)doNotDisturbButton._$_findCachedViewById(nl.talririx.R.id.mainLayout)).setOnClickListener(doNotDisturbListener);
      SettingsNormalLayout appSpecificButton = (SettingsNormalLayout)this._$_findCachedViewById(nl.talririx.R.id.appSpecificSettingsButton);
      // The app name is passed as a format argument, so the button title names this app.
      String title = this.getString(R.string.settings_app_specific_button, this.getString(R.string.app_name));
      appSpecificButton.setTitle(title);
      appSpecificButton.setDescription(this.getString(R.string.do_not_disturb_whitelist_fm));
      AppSpecificSettingsClickListener appSpecificListener = new AppSpecificSettingsClickListener(appSpecificButton, this);
      ((NightmodeRelativeLayout)appSpecificButton._$_findCachedViewById(nl.talririx.R.id.mainLayout)).setOnClickListener(appSpecificListener);
   }
}
