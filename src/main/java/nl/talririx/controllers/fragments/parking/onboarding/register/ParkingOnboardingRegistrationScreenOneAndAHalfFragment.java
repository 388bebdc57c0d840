package nl.talririx.controllers.fragments.parking.onboarding.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.utils.AppUtils;

import com.vtrafic.app.R;

import java.util.HashMap;

import kotlin.Metadata;

import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.views.LoaderButton;
import nl.talririx.views.nightmode.NightmodeCheckBox;

@Metadata(d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J&\u0010\u0007\u001a\u0004\u0018\u00010\b2\u0006\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0016J\u001a\u0010\u000f\u001a\u00020\u00042\u0006\u0010\u0010\u001a\u00020\b2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0016\u00a8\u0006\u0011", d2 = {"Lnl/talririx/controllers/fragments/parking/onboarding/register/ParkingOnboardingRegistrationScreenOneAndAHalfFragment;", "Lnl/talririx/controllers/fragments/base/BaseFragment;", "()V", "enableLinkAccountBtn", "", "enabled", "", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onViewCreated", "view", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParkingOnboardingRegistrationScreenOneAndAHalfFragment extends BaseFragment {
    public HashMap _$_findViewCache;

    public static final void updateLinkAccountBtn(ParkingOnboardingRegistrationScreenOneAndAHalfFragment fragment, boolean enabled) {
        fragment.enableLinkAccountBtn(enabled);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_parking_onboarding_registration_screen_one_and_a_half, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        AppUtils.trackEvent("parkeren registreren", new StringParam[]{new StringParam("stap", "1.3 accounts koppelen")});
        ((NightmodeCheckBox) findView(nl.talririx.R.id.linkAccountCheckbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                updateLinkAccountBtn(ParkingOnboardingRegistrationScreenOneAndAHalfFragment.this, isChecked);
            }
        });
        enableLinkAccountBtn(false);
    }

    public final void enableLinkAccountBtn(boolean z) {
        LoaderButton loaderButton = (LoaderButton) findView(nl.talririx.R.id.linkAccountBtn);
        loaderButton.setAlpha(z ? 1.0f : 0.5f);
        if (z) {
            ((LoaderButton) findView(nl.talririx.R.id.linkAccountBtn)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FragmentKt.findNavController(ParkingOnboardingRegistrationScreenOneAndAHalfFragment.this)
                            .navigate(new ActionOnlyNavDirections(R.id.action_parkingRegistrationScreenOneAndAHalf_to_ParkingRegistrationScreenTwo));
                }
            });
        } else {
            ((LoaderButton) findView(nl.talririx.R.id.linkAccountBtn)).setOnClickListener(NoOpClickListener.INSTANCE);
        }
    }

    // Looks up views once and caches them by id.
    public View findView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
