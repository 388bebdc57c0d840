/*
 * Handles a click on one of the two Bluetooth profile rows of SettingsAudioBluetoothFragment. It
 * stores the simulateCallFix preference and moves the check mark to the clicked row. The fragment
 * creates one instance per row, with index 0 for the hsp row and 1 for the a2dp row. The listener
 * reaches the rows through the fragment's getCachedView, so a click only works while that
 * fragment's view exists.
 */
package nl.talririx.controllers.fragments.settings.audio;

public final class BluetoothToggleListener implements android.view.View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 stores true and checks hsp, 1 stores false and checks a2dp,
     * and any other value reaches the default branch.
     */
    public final int index;
    /**
     * Typed as Object and cast to SettingsAudioBluetoothFragment on every use, so any other type
     * fails with a ClassCastException at click time.
     */
    public final java.lang.Object fragment;
    
    @java.lang.Override()
    public final void onClick(android.view.View it) {
        // Each branch writes the preference first and then sets both marks, one VISIBLE and one
        // GONE, which matches what onStart draws from the same value.
        switch (index) {
            case 0:
            {
                app.alerts.AppPreferences.setBoolean(((nl.talririx.controllers.fragments.settings.audio.SettingsAudioBluetoothFragment)fragment).getContext(), app.alerts.AppPreferences.simulateCallFix, java.lang.Boolean.valueOf(true));
                nl.talririx.views.settings.SettingsNormalLayout hsp = (nl.talririx.views.settings.SettingsNormalLayout)((nl.talririx.controllers.fragments.settings.audio.SettingsAudioBluetoothFragment)fragment).getCachedView(nl.talririx.R.id.hsp);
                android.widget.ImageView hspChecked = (android.widget.ImageView)hsp.findCachedViewById(nl.talririx.R.id.checked);
                hspChecked.setVisibility(android.view.View.VISIBLE);
                nl.talririx.views.settings.SettingsNormalLayout a2dp = (nl.talririx.views.settings.SettingsNormalLayout)((nl.talririx.controllers.fragments.settings.audio.SettingsAudioBluetoothFragment)fragment).getCachedView(nl.talririx.R.id.a2dp);
                android.widget.ImageView a2dpChecked = (android.widget.ImageView)a2dp.findCachedViewById(nl.talririx.R.id.checked);
                a2dpChecked.setVisibility(android.view.View.GONE);
                break;
            }
            
            case 1:
            {
                app.alerts.AppPreferences.setBoolean(((nl.talririx.controllers.fragments.settings.audio.SettingsAudioBluetoothFragment)fragment).getContext(), app.alerts.AppPreferences.simulateCallFix, java.lang.Boolean.valueOf(false));
                nl.talririx.views.settings.SettingsNormalLayout hsp = (nl.talririx.views.settings.SettingsNormalLayout)((nl.talririx.controllers.fragments.settings.audio.SettingsAudioBluetoothFragment)fragment).getCachedView(nl.talririx.R.id.hsp);
                android.widget.ImageView hspChecked = (android.widget.ImageView)hsp.findCachedViewById(nl.talririx.R.id.checked);
                hspChecked.setVisibility(android.view.View.GONE);
                nl.talririx.views.settings.SettingsNormalLayout a2dp = (nl.talririx.views.settings.SettingsNormalLayout)((nl.talririx.controllers.fragments.settings.audio.SettingsAudioBluetoothFragment)fragment).getCachedView(nl.talririx.R.id.a2dp);
                android.widget.ImageView a2dpChecked = (android.widget.ImageView)a2dp.findCachedViewById(nl.talririx.R.id.checked);
                a2dpChecked.setVisibility(android.view.View.VISIBLE);
                break;
            }
            
            default:
            {
                // throw null raises a NullPointerException, so a bad index fails on the first
                // click rather than when the listener is built.
                throw null;
            }
        }
    }
    
    public BluetoothToggleListener(int index, java.lang.Object fragment) {
        super();
        this.index = index;
        this.fragment = fragment;
    }
}
