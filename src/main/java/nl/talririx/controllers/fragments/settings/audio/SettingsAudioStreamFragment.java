/*
 * Shows a page where the user picks one of three stream options: automatic, alarm or media. The
 * choice is stored in two boolean preferences, forceAlarmStream and forceMediaStream. refreshViews
 * reads both, checks the matching row and attaches a new listener to each row. Each listener
 * writes both preferences and then calls refreshViewsOf on this fragment, so the marks are redrawn
 * from the stored values. Automatic is checked only when neither flag is set.
 */
package nl.talririx.controllers.fragments.settings.audio;

public final class SettingsAudioStreamFragment extends nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment {
    // Views looked up by id, cached until the view is destroyed
    public java.util.HashMap _$_findViewCache;
    
    public SettingsAudioStreamFragment() {
        super();
    }
    
    /**
     * Static entry point that the three stream listeners call after writing the preferences. It
     * forwards to refreshViews, so the fragment must still have its view.
     */
    public static final void refreshViewsOf(nl.talririx.controllers.fragments.settings.audio.SettingsAudioStreamFragment fragment) {
        fragment.refreshViews();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getPageTitle() {
        return getString(com.vtrafic.app.R.string.force_audio_stream);
    }
    
    @java.lang.Override()
    public void onStart() {
        super.onStart();
        // Runs on every start, so the marks are read again from the preferences each time the page
        // becomes visible.
        refreshViews();
    }
    
    /**
     * Needs the view to exist, because getCachedView returns null otherwise and the casts and
     * calls below dereference the result. Every call builds and sets three new listeners,
     * replacing the earlier ones.
     */
    public final void refreshViews() {
        java.lang.Boolean forceMediaStream = app.alerts.AppPreferences.getBoolean(getContext(), app.alerts.AppPreferences.forceMediaStream);
        java.lang.Boolean forceAlarmStream = app.alerts.AppPreferences.getBoolean(getContext(), app.alerts.AppPreferences.forceAlarmStream);
        nl.talririx.views.settings.SettingsNormalLayout automatic = (nl.talririx.views.settings.SettingsNormalLayout)getCachedView(nl.talririx.R.id.audioStreamAutomatic);
        android.widget.ImageView automaticChecked = (android.widget.ImageView)automatic.findCachedViewById(nl.talririx.R.id.checked);
        // Example: alarm false and media false checks automatic. If both flags were true, alarm
        // and media would both show as checked and automatic would not, but none of the listeners
        // writes that pair.
        automaticChecked.setVisibility(!forceAlarmStream.booleanValue() && !forceMediaStream.booleanValue() ? android.view.View.VISIBLE : android.view.View.GONE);
        nl.talririx.controllers.fragments.settings.audio.StreamAutomaticListener automaticListener = new nl.talririx.controllers.fragments.settings.audio.StreamAutomaticListener(automatic, this, forceAlarmStream, forceMediaStream);
        ((nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout)automatic.findCachedViewById(nl.talririx.R.id.mainLayout)).setOnClickListener(automaticListener);
        nl.talririx.views.settings.SettingsNormalLayout alarm = (nl.talririx.views.settings.SettingsNormalLayout)getCachedView(nl.talririx.R.id.audioStreamAlarm);
        android.widget.ImageView alarmChecked = (android.widget.ImageView)alarm.findCachedViewById(nl.talririx.R.id.checked);
        alarmChecked.setVisibility(forceAlarmStream.booleanValue() ? android.view.View.VISIBLE : android.view.View.GONE);
        nl.talririx.controllers.fragments.settings.audio.StreamAlarmListener alarmListener = new nl.talririx.controllers.fragments.settings.audio.StreamAlarmListener(alarm, this, forceAlarmStream);
        ((nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout)alarm.findCachedViewById(nl.talririx.R.id.mainLayout)).setOnClickListener(alarmListener);
        nl.talririx.views.settings.SettingsNormalLayout media = (nl.talririx.views.settings.SettingsNormalLayout)getCachedView(nl.talririx.R.id.audioStreamMedia);
        android.widget.ImageView mediaChecked = (android.widget.ImageView)media.findCachedViewById(nl.talririx.R.id.checked);
        // The negated test with swapped results shows the mark exactly when forceMediaStream is
        // true.
        mediaChecked.setVisibility(!forceMediaStream.booleanValue() ? android.view.View.GONE : android.view.View.VISIBLE);
        nl.talririx.controllers.fragments.settings.audio.StreamMediaListener mediaListener = new nl.talririx.controllers.fragments.settings.audio.StreamMediaListener(media, this, forceMediaStream);
        ((nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout)media.findCachedViewById(nl.talririx.R.id.mainLayout)).setOnClickListener(mediaListener);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the returned view to the fragment
        // machinery, and container only supplies layout parameters.
        return inflater.inflate(com.vtrafic.app.R.layout.setting_audio_stream, container, false);
    }
    
    @java.lang.Override()
    public void clearViewCache() {
        // The map is null if no lookup has happened yet, hence the check.
        java.util.HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    /**
     * Looks up viewId in the current root once and caches it. It returns null without caching when
     * getView() is null, and a view not found is stored as null and searched again on the next
     * call.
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
        // Empties the map once the views are gone so a recreated view is not served stale rows.
        clearViewCache();
    }
}
