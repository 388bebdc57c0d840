/*
 * Shows a page with a force speaker switch row and a row whose id is allowDnDPermission. onStart
 * sets the switch from the forceSpeaker preference and attaches an
 * unnamed.ForceSpeakerClickListener to each row. The switch row gets index 1 with its layout, and
 * the permission row gets index 0 with this fragment. What each click does is left to that
 * listener. View lookups go through getCachedView, whose map is cleared in onDestroyView.
 */
package nl.talririx.controllers.fragments.settings.audio;

public final class SettingsForceSpeakerFragment extends nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment {
    // Views looked up by id, cached until the view is destroyed
    public java.util.HashMap _$_findViewCache;
    
    public SettingsForceSpeakerFragment() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getPageTitle() {
        return getString(com.vtrafic.app.R.string.screen_settings_volume_force_speaker_title);
    }
    
    @java.lang.Override()
    public void onStart() {
        super.onStart();
        nl.talririx.views.settings.SettingsNormalLayout forceSpeakerSetting = (nl.talririx.views.settings.SettingsNormalLayout)getCachedView(nl.talririx.R.id.forceSpeakerSetting);
        androidx.appcompat.widget.SwitchCompat toggleSwitch = forceSpeakerSetting.toggleSwitch;
        // Read with the row's own context, and unboxed by setChecked, which takes a primitive, so
        // a null here would throw.
        java.lang.Boolean forceSpeaker = app.alerts.AppPreferences.getBoolean(forceSpeakerSetting.getContext(), app.alerts.AppPreferences.forceSpeaker);
        toggleSwitch.setChecked(forceSpeaker);
        // The switch state is set only here in onStart. Index 1 together with the layout selects
        // the listener's switch-row case.
        unnamed.ForceSpeakerClickListener speakerListener = new unnamed.ForceSpeakerClickListener(1, forceSpeakerSetting);
        ((nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout)forceSpeakerSetting.findCachedViewById(nl.talririx.R.id.mainLayout)).setOnClickListener(speakerListener);
        nl.talririx.views.settings.SettingsNormalLayout allowDnDPermission = (nl.talririx.views.settings.SettingsNormalLayout)getCachedView(nl.talririx.R.id.allowDnDPermission);
        // Index 0 with this fragment selects the listener's other case for the permission row.
        unnamed.ForceSpeakerClickListener permissionListener = new unnamed.ForceSpeakerClickListener(0, this);
        ((nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout)allowDnDPermission.findCachedViewById(nl.talririx.R.id.mainLayout)).setOnClickListener(permissionListener);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        return inflater.inflate(com.vtrafic.app.R.layout.setting_force_speaker, container, false);
    }
    
    @java.lang.Override()
    public void clearViewCache() {
        java.util.HashMap cache = this._$_findViewCache;
        // Guards against clearing before any lookup has created the map.
        if (cache != null) {
            cache.clear();
        }
    }
    
    /**
     * Returns null without caching while the fragment has no view, so callers that dereference the
     * result must run between onCreateView and onDestroyView. Ids not found are cached as null and
     * looked up again later.
     */
    public android.view.View getCachedView(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new java.util.HashMap();
        }
        android.view.View view = (android.view.View)_$_findViewCache.get(viewId);
        if (view == null) {
            android.view.View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the views are destroyed stops a recreated view from getting references to
        // the old ones.
        clearViewCache();
    }
}
