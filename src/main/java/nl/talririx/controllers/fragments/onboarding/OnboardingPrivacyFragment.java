/*
 * Runs the onboarding privacy step. Its description carries two clickable, light-blue link spans.
 * The continue button is enabled only while the FCD checkbox is checked. The vTraffic variant
 * shows its large logo in place of the standard one. Views are fetched through a per-view id cache
 * that onDestroyView clears.
 */
package nl.talririx.controllers.fragments.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import app.alerts.AppVariant;
import app.onboarding.ui.ContinueButtonToggleListener;
import app.onboarding.ui.PrivacyAcceptClickListener;
import app.utils.AppUtils;
import app.ui.links.CallbackSpan;

import java.util.HashMap;

import nl.talririx.fmcore.utils.span.SimpleColorSpan;
import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeCheckBox;

import unnamed.PrivacyLinkLambda;

public final class OnboardingPrivacyFragment extends Fragment {

    // Views looked up by id, cleared when the view is destroyed
    public HashMap<Integer, View> viewCache;

    public OnboardingPrivacyFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_privacy, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The link spans need a Context for their colors, so the text is set up only while one is
        // available; the click listeners are set either way.
        Context it = getContext();
        if (it != null) {
            setupText(it);
        }
        setupOnClicklisteners();
        // INVISIBLE rather than GONE keeps the standard logo's space in the layout while the big
        // logo is shown.
        if (AppVariant.isVTrafficVariant()) {
            NightmodeImageView logoBig = (NightmodeImageView) findCachedViewById(nl.talririx.R.id.vtrafficLogoBig);
            logoBig.setVisibility(View.VISIBLE);
            ImageView logoImage = (ImageView) findCachedViewById(nl.talririx.R.id.logoImageView);
            logoImage.setVisibility(View.INVISIBLE);
        }

    }

    private final void setupOnClicklisteners() {
        MultiButton btnContinue = (MultiButton) findCachedViewById(nl.talririx.R.id.continueButton);
        CheckBox fcdCheckBox = (NightmodeCheckBox) findCachedViewById(nl.talririx.R.id.fcdCheckBox);
        // The starting enabled state mirrors the checkbox, for example a checkbox restored as
        // checked; later changes go through ContinueButtonToggleListener.
        btnContinue.setEnabled(fcdCheckBox.isChecked());
        ((NightmodeCheckBox) findCachedViewById(nl.talririx.R.id.fcdCheckBox)).setOnCheckedChangeListener(new ContinueButtonToggleListener(this));
        ((MultiButton) findCachedViewById(nl.talririx.R.id.continueButton)).setOnClickListener(new PrivacyAcceptClickListener(this));
    }

    private final void setupText(Context context) {
        final TextView descriptionText = (NightmodeTextView) findCachedViewById(nl.talririx.R.id.locationPermissionDescriptionText);
        // Without LinkMovementMethod, the clickable spans in this text would not receive taps.
        descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        final String text = this.getString(R.string.onboarding_privacy_description, new Object[]{this.getString(R.string.app_name)});
        // Two style lists are passed, each pairing the light-blue color with a CallbackSpan whose
        // PrivacyLinkLambda differs only in its first argument, 0 or 1, so the two styled parts
        // get separate click actions.
        descriptionText.setText(AppUtils.formatSpan(text, kotlin.collections.CollectionsKt.listOf(new CharacterStyle[]{new SimpleColorSpan(context, R.color.button_light_blue), new CallbackSpan(new PrivacyLinkLambda(0, this, context))}), kotlin.collections.CollectionsKt.listOf(new CharacterStyle[]{new SimpleColorSpan(context, R.color.button_light_blue), new CallbackSpan(new PrivacyLinkLambda(1, this, context))})));
        // A color of 0 is fully transparent, so tapping a link shows no highlight behind it.
        descriptionText.setHighlightColor(0);
    }

    /**
     * Creates the cache on first use and returns a cached view for a known id. If this fragment
     * has no view yet, it returns null without caching anything. Otherwise the findViewById result
     * is stored, and a second call for the same id returns that stored view.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
