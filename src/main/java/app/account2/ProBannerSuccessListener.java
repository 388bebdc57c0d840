/*
 * Success handler for a Firebase Remote Config task that activates the fetched values, copies the
 * showProBannerB flag into the fragment and redraws the banner.
 */
package app.account2;

import com.google.android.gms.tasks.OnSuccessListener;

import nl.talririx.controllers.fragments.account.AccountFragment;

public final class ProBannerSuccessListener<TResult> implements OnSuccessListener<Void> {
    public final AccountFragment fragment;
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;

    public ProBannerSuccessListener(AccountFragment accountFragment, com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
        this.fragment = accountFragment;
        this.remoteConfig = remoteConfig;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Void result) {
        // Activation must come before getBoolean, or the flag would be read from the previously
        // active config.
        this.remoteConfig.activate();
        this.fragment.showProBanner = this.remoteConfig.getBoolean("showProBannerB");
        this.fragment.updateProBanner();
    }
}
