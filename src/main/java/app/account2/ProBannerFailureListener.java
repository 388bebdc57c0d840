/*
 * Failure handler for a Firebase Remote Config task that hides the pro banner on the fragment and
 * redraws it.
 */
package app.account2;

import com.google.android.gms.tasks.OnFailureListener;

import nl.talririx.controllers.fragments.account.AccountFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProBannerFailureListener implements OnFailureListener {
    public final AccountFragment fragment;
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;

    public ProBannerFailureListener(AccountFragment accountFragment, com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
        this.fragment = accountFragment;
        this.remoteConfig = remoteConfig;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        if (exc == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // activate() still applies any config fetched earlier, even though this fetch failed.
        this.remoteConfig.activate();
        // A failed fetch always means a hidden banner; updateProBanner must run after the flag is
        // set to show it.
        this.fragment.showProBanner = false;
        this.fragment.updateProBanner();
    }
}
