package nl.talririx.controllers.fragments.walkthrough;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.utils.AppUtils;
import app.phoneid.prefs.PrefValue;
import app.alerts.PreferenceKeys;
import h.a.e.account.AccountProvider;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.controllers.fragments.account.BaseAccountFragment;

@Metadata(d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0012\u001a\u00020\u0013H\u0016J\u0010\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u0013H\u0002J&\u0010\u0017\u001a\u0004\u0018\u00010\u00182\u0006\u0010\u0019\u001a\u00020\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001c2\b\u0010\u001d\u001a\u0004\u0018\u00010\u001eH\u0016J\b\u0010\u001f\u001a\u00020 H\u0002R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\u00020\nX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001a\u0010\u000f\u001a\u00020\nX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\f\"\u0004\b\u0011\u0010\u000e\u00a8\u0006!", d2 = {"Lnl/talririx/controllers/fragments/walkthrough/WalkthroughFragmentPoliciesTouring;", "Lnl/talririx/controllers/fragments/account/BaseAccountFragment;", "()V", "next", "Landroid/widget/Button;", "getNext", "()Landroid/widget/Button;", "setNext", "(Landroid/widget/Button;)V", "term1View", "Landroid/widget/CheckBox;", "getTerm1View", "()Landroid/widget/CheckBox;", "setTerm1View", "(Landroid/widget/CheckBox;)V", "term2View", "getTerm2View", "setTerm2View", "getPageTitle", "", "getUnderlinedString", "Landroid/text/SpannableString;", "content", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "toggleButtonState", "", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class WalkthroughFragmentPoliciesTouring extends BaseAccountFragment {
    public Button next;
    public HashMap viewCache;
    public CheckBox term1View;
    public CheckBox term2View;

    // Used by the checkbox listeners to re-evaluate the "next" button.
    public static final void refreshButtonState(WalkthroughFragmentPoliciesTouring touring) {
        touring.toggleButtonState();
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public final void toggleButtonState() {
        CheckBox checkBox = this.term1View;
        if (checkBox != null) {
            if (checkBox.isChecked()) {
                CheckBox checkBox2 = this.term2View;
                if (checkBox2 != null) {
                    if (checkBox2.isChecked()) {
                        Button button = this.next;
                        if (button != null) {
                            button.setAlpha(1.0f);
                            Button button2 = this.next;
                            if (button2 != null) {
                                button2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        Intrinsics.checkExpressionValueIsNotNull(view, "it");
                                        PreferenceKeys.newPolicyAccepted.putBoolean(view.getContext(), true);
                                        AppUtils.logFlurryEventNoParams("walkthrough - privacy policy - accepted");
                                        PrefValue term1Pref = PreferenceKeys.touringGdprOptionsTerm1;
                                        Context context = view.getContext();
                                        Intrinsics.checkExpressionValueIsNotNull(context, "it.context");
                                        CheckBox checkBox = (CheckBox) WalkthroughFragmentPoliciesTouring.this.findCachedView(nl.talririx.R.id.term1);
                                        Intrinsics.checkExpressionValueIsNotNull(checkBox, "term1");
                                        term1Pref.putBoolean(context, checkBox.isChecked());
                                        PrefValue term2Pref = PreferenceKeys.touringGdprOptionsTerm2;
                                        Context clickContext = view.getContext();
                                        Intrinsics.checkExpressionValueIsNotNull(clickContext, "it.context");
                                        CheckBox checkBox2 = (CheckBox) WalkthroughFragmentPoliciesTouring.this.findCachedView(nl.talririx.R.id.term2);
                                        Intrinsics.checkExpressionValueIsNotNull(checkBox2, "term2");
                                        term2Pref.putBoolean(clickContext, checkBox2.isChecked());
                                        Context fragmentContext = WalkthroughFragmentPoliciesTouring.this.getContext();
                                        if (fragmentContext != null) {
                                            AccountProvider.getAccountService(fragmentContext).dismiss();
                                        }
                                        WalkthroughFragmentPoliciesTouring.this.openFragment(new WalkthroughEndFragment(), false, true, true);
                                    }
                                });
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("next");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("next");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("term2View");
                    throw null;
                }
            }
            Button button3 = this.next;
            if (button3 != null) {
                button3.setAlpha(0.4f);
                Button button4 = this.next;
                if (button4 != null) {
                    button4.setOnClickListener(NoOpClickListener.INSTANCE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("next");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("next");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("term1View");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_walkthrough_0, viewGroup, false);
        View foundNext = view.findViewById(R.id.next);
        Intrinsics.checkExpressionValueIsNotNull(foundNext, "view.findViewById(R.id.next)");
        this.next = (Button) foundNext;
        View foundTerm1 = view.findViewById(R.id.term1);
        Intrinsics.checkExpressionValueIsNotNull(foundTerm1, "view.findViewById(R.id.term1)");
        CheckBox checkBox = (CheckBox) foundTerm1;
        this.term1View = checkBox;
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(0, this));
        View foundTerm2 = view.findViewById(R.id.term2);
        Intrinsics.checkExpressionValueIsNotNull(foundTerm2, "view.findViewById(R.id.term2)");
        CheckBox checkBox2 = (CheckBox) foundTerm2;
        this.term2View = checkBox2;
        checkBox2.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
        toggleButtonState();
        TextView url1View = (TextView) view.findViewById(R.id.url1);
        Intrinsics.checkExpressionValueIsNotNull(url1View, "url1View");
        String privacyPolicy = getString(R.string.touring_walkthrough_privacy_policy);
        Intrinsics.checkExpressionValueIsNotNull(privacyPolicy, "getString(R.string.touri…lkthrough_privacy_policy)");
        SpannableString underlinedPrivacyPolicy = new SpannableString(privacyPolicy);
        underlinedPrivacyPolicy.setSpan(new UnderlineSpan(), 0, privacyPolicy.length(), 0);
        url1View.setText(underlinedPrivacyPolicy);
        url1View.setOnClickListener(new LinkClickListener(0, this));
        TextView url2View = (TextView) view.findViewById(R.id.url2);
        Intrinsics.checkExpressionValueIsNotNull(url2View, "url2View");
        String termsOfUse = getString(R.string.touring_walkthrough_terms_of_use);
        Intrinsics.checkExpressionValueIsNotNull(termsOfUse, "getString(R.string.touri…walkthrough_terms_of_use)");
        SpannableString underlinedTermsOfUse = new SpannableString(termsOfUse);
        underlinedTermsOfUse.setSpan(new UnderlineSpan(), 0, termsOfUse.length(), 0);
        url2View.setText(underlinedTermsOfUse);
        url2View.setOnClickListener(new LinkClickListener(1, this));
        AppUtils.logFlurryEventNoParams("walkthrough - screen");
        return view;
    }
}
