/*
 * No-argument action that opens a legal web page: id 0 opens the privacy policy and id 1 the terms
 * and conditions. URLs come from the fragment's string resources, and the context is stored at
 * construction.
 */
package unnamed;

import android.content.Context;

import app.language2.LanguageManager;
import app.utils.AppUtils;

import com.vtrafic.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.onboarding.OnboardingPrivacyFragment;

public final class PrivacyLinkLambda extends Lambda<Unit> implements Function0<Unit> {
    public final int id;
    public final Object fragment;
    public final Object context;

    @Override
    public final Unit invoke() {
        int i = this.id;
        if (i == 0) {
            Context context = (Context) this.context;
            // The privacy URL resource is a format string filled with the language string that
            // LanguageManager resolves for this context, so the link follows the resolved locale.
            String privacyUrl = ((OnboardingPrivacyFragment) this.fragment).getString(R.string.url_privacy_policy, LanguageManager.instance.resolveLocale(context).languageString);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(privacyUrl, "getString(R.string.url_p…(context).languageString)");
            AppUtils.openWebPage(context, privacyUrl);
        } else if (i == 1) {
            Context context = (Context) this.context;
            // The terms URL takes no format argument, so it is the same for every locale.
            String termsUrl = ((OnboardingPrivacyFragment) this.fragment).getString(R.string.url_terms_and_conditions);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(termsUrl, "getString(R.string.url_terms_and_conditions)");
            AppUtils.openWebPage(context, termsUrl);
        } else {
            // Any id other than 0 or 1 throws NullPointerException before Unit is returned.
            throw null;
        }
        return Unit.INSTANCE;
    }

    /**
     * obj must be an OnboardingPrivacyFragment and obj2 a Context. The casts happen only in
     * invoke, so a wrong type fails when the action runs.
     */
    public PrivacyLinkLambda(int i, Object obj, Object obj2) {
        super(0);
        this.id = i;
        this.fragment = obj;
        this.context = obj2;
    }
}
