/*
 * Shows a settings page with two mutually exclusive Bluetooth profile rows, hsp and a2dp, backed
 * by one boolean preference, simulateCallFix: true checks hsp and false checks a2dp. onStart reads
 * the preference, sets both marks and attaches a BluetoothToggleListener to each row. On a click,
 * the listener writes the preference and redraws the marks. Views come from getCachedView, whose
 * map is emptied in onDestroyView.
 */
package nl.talririx.controllers.fragments.settings.audio;

public final class SettingsAudioBluetoothFragment extends nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment {
    // Views looked up by id, cached until the view is destroyed
    public java.util.HashMap _$_findViewCache;
    
    public SettingsAudioBluetoothFragment() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getPageTitle() {
        return getString(com.vtrafic.app.R.string.common_bluetooth_profile);
    }
    
    @java.lang.Override()
    public void onStart() {
        super.onStart();
        // This Boolean is unboxed below, so a null value from getBoolean would throw there.
        java.lang.Boolean isHspEnabled = app.alerts.AppPreferences.getBoolean(getContext(), app.alerts.AppPreferences.simulateCallFix);
        nl.talririx.views.settings.SettingsNormalLayout hsp = (nl.talririx.views.settings.SettingsNormalLayout)getCachedView(nl.talririx.R.id.hsp);
        android.widget.ImageView hspChecked = (android.widget.ImageView)hsp.findCachedViewById(nl.talririx.R.id.checked);
        hspChecked.setVisibility(isHspEnabled.booleanValue() ? android.view.View.VISIBLE : android.view.View.GONE);
        nl.talririx.views.settings.SettingsNormalLayout hspLayout = (nl.talririx.views.settings.SettingsNormalLayout)getCachedView(nl.talririx.R.id.hsp);
        // Index 0 makes the listener store true and check hsp, and the a2dp row below uses 1.
        nl.talririx.controllers.fragments.settings.audio.BluetoothToggleListener hspListener = new nl.talririx.controllers.fragments.settings.audio.BluetoothToggleListener(0, this);
        ((nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout)hspLayout.findCachedViewById(nl.talririx.R.id.mainLayout)).setOnClickListener(hspListener);
        nl.talririx.views.settings.SettingsNormalLayout a2dp = (nl.talririx.views.settings.SettingsNormalLayout)getCachedView(nl.talririx.R.id.a2dp);
        android.widget.ImageView a2dpChecked = (android.widget.ImageView)a2dp.findCachedViewById(nl.talririx.R.id.checked);
        // This mark is the negation of the hsp mark, so when the page starts one row and only one
        // is checked.
        a2dpChecked.setVisibility(!isHspEnabled.booleanValue() ? android.view.View.VISIBLE : android.view.View.GONE);
        nl.talririx.views.settings.SettingsNormalLayout a2dpLayout = (nl.talririx.views.settings.SettingsNormalLayout)getCachedView(nl.talririx.R.id.a2dp);
        nl.talririx.controllers.fragments.settings.audio.BluetoothToggleListener a2dpListener = new nl.talririx.controllers.fragments.settings.audio.BluetoothToggleListener(1, this);
        ((nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout)a2dpLayout.findCachedViewById(nl.talririx.R.id.mainLayout)).setOnClickListener(a2dpListener);
        ((nl.talririx.views.settings.SettingsNormalLayout)getCachedView(nl.talririx.R.id.hsp)).setDividerVisible(false);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        return inflater.inflate(com.vtrafic.app.R.layout.setting_audio_bluetooth_profile, container, false);
    }
    
    @java.lang.Override()
    public void clearViewCache() {
        // The null check covers a fragment whose getCachedView was never called, so the map was
        // never created.
        java.util.HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    /**
     * Returns the view for viewId, looking it up in the current root once and then serving it from
     * the map. If getView() is null, before onCreateView returns or after onDestroyView, it
     * returns null and caches nothing. Callers here cast and dereference the result, so they must
     * run only while the view exists. An id missing from the layout is stored as null and counts
     * as a miss on the next call.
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
        // Clearing after super.onDestroyView drops the destroyed views, so a later view for this
        // fragment is searched afresh instead of served old rows.
        clearViewCache();
    }
}
