/*
 * Handles a click on the automatic row of SettingsAudioStreamFragment. It clears both
 * forceMediaStream and forceAlarmStream, redraws the page and logs the choice with the value
 * automatic.
 */
package nl.talririx.controllers.fragments.settings.audio;

public final class StreamAutomaticListener implements android.view.View.OnClickListener {
    public final nl.talririx.views.settings.SettingsNormalLayout layout;
    public final nl.talririx.controllers.fragments.settings.audio.SettingsAudioStreamFragment fragment;
    
    @java.lang.Override()
    public final void onClick(android.view.View it) {
        // Both flags go to false on every click, so refreshViews then shows the mark on the
        // automatic row only.
        app.alerts.AppPreferences.setBoolean(this.layout.getContext(), app.alerts.AppPreferences.forceMediaStream, java.lang.Boolean.valueOf(false));
        app.alerts.AppPreferences.setBoolean(this.layout.getContext(), app.alerts.AppPreferences.forceAlarmStream, java.lang.Boolean.valueOf(false));
        // Redraws only after both writes, so the page never reads a half-updated pair, and it
        // re-creates all three row listeners.
        nl.talririx.controllers.fragments.settings.audio.SettingsAudioStreamFragment.refreshViewsOf(this.fragment);
        app.utils.LoggerProvider.appUtils.logFlurryEventWithParams("settings - audio - action - toggle force stream", new nl.talririx.fmcore.data.model.StringParam[]{new nl.talririx.fmcore.data.model.StringParam("value", "automatic")});
    }
    
    public StreamAutomaticListener(nl.talririx.views.settings.SettingsNormalLayout layout, nl.talririx.controllers.fragments.settings.audio.SettingsAudioStreamFragment fragment, java.lang.Boolean forceAlarmStream, java.lang.Boolean forceMediaStream) {
        super();
        this.layout = layout;
        this.fragment = fragment;
    }
}
