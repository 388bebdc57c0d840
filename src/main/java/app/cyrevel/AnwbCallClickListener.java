/*
 * Click handler on the are-you-safe screen that opens the phone dialer with the roadside
 * assistance number from string resources and logs the tap.
 */
package app.cyrevel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vtrafic.app.R;

import app.utils.LoggerProvider;
import nl.talririx.controllers.fragments.anwb.AnwbAreYouSafeFragment;

public final class AnwbCallClickListener implements View.OnClickListener {
    public final AnwbAreYouSafeFragment fragment;

    public AnwbCallClickListener(AnwbAreYouSafeFragment anwbAreYouSafeFragment) {
        this.fragment = anwbAreYouSafeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
        // permission is needed, and Uri.parse takes the resource text exactly as written.
        this.fragment.startActivity(new Intent("android.intent.action.DIAL").setData(Uri.parse(this.fragment.getString(R.string.anwb_roadside_assistance_phone_number))));
        LoggerProvider.AppUtils.logFlurryEventNoParams("ANWB - click - are you safe screen - call anwb");
    }
}
