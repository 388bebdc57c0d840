/*
 * Handles a click on the media row of SettingsAudioStreamFragment. It sets forceMediaStream,
 * clears forceAlarmStream, redraws the page and logs the choice with the value media.
 */
package nl.talririx.controllers.fragments.settings.audio;

public final class StreamMediaListener implements android.view.View.OnClickListener {
    public final nl.talririx.views.settings.SettingsNormalLayout layout;
    public final nl.talririx.controllers.fragments.settings.audio.SettingsAudioStreamFragment fragment;
    
    @java.lang.Override()
    public final void onClick(android.view.View it) {
        // Both flags are written on every click, so the stored pair always ends as media only and
        // never as both true.
        app.alerts.AppPreferences.setBoolean(this.layout.getContext(), app.alerts.AppPreferences.forceMediaStream, java.lang.Boolean.valueOf(true));
        app.alerts.AppPreferences.setBoolean(this.layout.getContext(), app.alerts.AppPreferences.forceAlarmStream, java.lang.Boolean.valueOf(false));
        // Called after both writes so refreshViews sees the final values, and it also re-creates
        // all three row listeners.
        nl.talririx.controllers.fragments.settings.audio.SettingsAudioStreamFragment.refreshViewsOf(this.fragment);
        app.utils.LoggerProvider.appUtils.logFlurryEventWithParams("settings - audio - action - toggle force stream", new nl.talririx.fmcore.data.model.StringParam[]{new nl.talririx.fmcore.data.model.StringParam("value", "media")});
    }
    
    public StreamMediaListener(nl.talririx.views.settings.SettingsNormalLayout layout, nl.talririx.controllers.fragments.settings.audio.SettingsAudioStreamFragment fragment, java.lang.Boolean forceMediaStream) {
        super();
        this.layout = layout;
        this.fragment = fragment;
    }
}
