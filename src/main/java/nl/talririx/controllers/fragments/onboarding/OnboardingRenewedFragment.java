/*
 * Shows the renewed-app onboarding screen, where a logo animation plays before the user may
 * continue. Each time the fragment resumes, the continue button is disabled and the logo's
 * animated drawable is started with a callback attached. That callback receives this fragment and
 * can switch the button back on through setButtonState. Once the view exists, a underlined "read
 * more" link opens a blog URL in a custom tab, and the continue button navigates to the onboarding
 * pager. Views are looked up through a per-fragment id cache that is emptied whenever the view is
 * destroyed.
 */
package nl.talririx.controllers.fragments.onboarding;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.vtrafic.app.R;

import app.alerts.CustomTabsHelper;
import app.utils.AppUtils;
import app.onboarding.ui.RenewedAnimationCallback;
import app.onboarding.ui.RenewedDrawableCallback;

import java.util.HashMap;


import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class OnboardingRenewedFragment extends Fragment {
    /**
     * Maps layout ids to views already found; created lazily and cleared in onDestroyView so a
     * recreated layout never gets views from the old one.
     */
    private HashMap<Integer, View> viewCache;

    public OnboardingRenewedFragment() {
        super();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button starts disabled on every resume, so the user must wait for the animation
        // again after returning to this screen.
        setButtonState(false);
        ImageView logo = (NightmodeImageView) findCachedViewById(nl.talririx.R.id.renewedAppLogo);
        // If the logo's drawable is neither animated type, no callback is registered and nothing
        // here enables the button again.
        Drawable drawable = logo.getDrawable();
        // The logo animation enables the continue button once it has finished.
        if (drawable instanceof AnimatedVectorDrawableCompat) {
            AnimatedVectorDrawableCompat compatDrawable = (AnimatedVectorDrawableCompat) drawable;
            compatDrawable.registerAnimationCallback(new RenewedDrawableCallback(this));
            compatDrawable.start();
        } else if (drawable instanceof AnimatedVectorDrawable) {
            AnimatedVectorDrawable animatedDrawable = (AnimatedVectorDrawable) drawable;
            animatedDrawable.registerAnimationCallback(new RenewedAnimationCallback(this));
            animatedDrawable.start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_renewed, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops references to views of the destroyed layout; the next lookup
        // after onCreateView finds the new ones.
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpannableString readMoreText = new SpannableString(getString(R.string.read_more));
        // The underline covers the whole string, from index 0 to its length, with no span flags.
        readMoreText.setSpan(new UnderlineSpan(), 0, readMoreText.length(), 0);
        final NightmodeTextView readMore = (NightmodeTextView) findCachedViewById(nl.talririx.R.id.renewedAppReadMore);
        readMore.setText(readMoreText);
        readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = readMore.getContext();
                Uri uri = Uri.parse(getString(R.string.url_vtraffic_blog));
                CustomTabsHelper.openUrl(context, uri);
            }
        });
        ((NightmodeTextView) findCachedViewById(nl.talririx.R.id.renewedAppContinueButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through AppUtils.navigateSafe rather than calling navigate on the
                // controller directly.
                AppUtils.navigateSafe(androidx.navigation.fragment.NavHostFragment.findNavController(OnboardingRenewedFragment.this),
                        new ActionOnlyNavDirections(R.id.action_onboardingRenewedFragment_to_onboardingViewPagerFragment));
            }
        });
    }

    public final void setButtonState(boolean enable) {
        // The animation callback can fire after the fragment has been detached; without this guard
        // the button lookup and resource use would run with no attached fragment.
        if (!isAdded()) {
            return;
        }
        NightmodeTextView button = (NightmodeTextView) findCachedViewById(nl.talririx.R.id.renewedAppContinueButton);
        if (button != null) {
            button.setEnabled(enable);
            button.setClickable(enable);
            int colorRes;
            if (enable) {
                colorRes = android.R.color.white;
            } else {
                colorRes = R.color.primaryTextColorGrayed;
            }
            // Day and night text colours get the same resource, so the enabled or greyed look does
            // not change with night mode.
            button.setDayTimeTextColor(colorRes);
            button.setNightTimeTextColor(colorRes);
        }
    }

    /** Looks up a view of the fragment's layout by id and caches it. */
    public View findCachedViewById(int id) {
        // The cache map is created on first use, so lookups work even before anything else touches
        // it.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result in the cache (either never looked up or stored as null) triggers a fresh
        // lookup in the current view tree.
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Before onCreateView or after onDestroyView there is no root view, so callers get
                // null and nothing is cached.
                return null;
            }
            view = root.findViewById(id);
            // The result is cached even when findViewById returned null; that entry is simply
            // looked up again next time.
            viewCache.put(id, view);
        }
        return view;
    }
}
