package nl.talririx.controllers.fragments.parking.onboarding.register.licenceplate;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import app.utils.LoggerProvider;
import app.parking.licenseplate.LicensePlateAddClickListener;

import com.vtrafic.app.R;

import java.util.HashMap;

import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.views.LoaderButton;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J&\u0010\u0005\u001a\u0004\u0018\u00010\u00062\u0006\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\u001a\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00062\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\u0010\u0010\u0010\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0006H\u0002\u00a8\u0006\u0011", d2 = {"Lnl/talririx/controllers/fragments/parking/onboarding/register/licenceplate/ParkingOnboardingEnterLicensePlateFragment;", "Lnl/talririx/controllers/fragments/base/BaseFragment;", "()V", "getPageTitle", "", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onViewCreated", "", "view", "setUpAddLicensePlateButton", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParkingOnboardingEnterLicensePlateFragment extends BaseFragment {
    public HashMap _$_findViewCache;

    @Override
    public String getPageTitle() {
        String title = getString(R.string.parking_enable_action);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.parking_enable_action)");
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_parking_onboarding_enter_licenseplate, viewGroup, false);
        }
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            FragmentActivity activity = getActivity();
            if (!(activity instanceof BaseActivity)) {
                activity = null;
            }
            BaseActivity baseActivity = (BaseActivity) activity;
            if (baseActivity != null) {
                baseActivity.showStatusBar();
            }
            EditText editText = (EditText) _$_findCachedViewById(R.id.licensePlateEt);
            Intrinsics.checkExpressionValueIsNotNull(editText, "licensePlateEt");
            editText.setFilters(new InputFilter.AllCaps[]{new InputFilter.AllCaps()});
            ((LoaderButton) _$_findCachedViewById(R.id.addLicensePlateBtn)).setOnClickListener(new LicensePlateAddClickListener(this, view));
            EditText editText2 = (EditText) _$_findCachedViewById(R.id.licensePlateEt);
            RelativeLayout relativeLayout = (LoaderButton) _$_findCachedViewById(R.id.addLicensePlateBtn);
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "addLicensePlateBtn");
            relativeLayout.setVisibility(View.VISIBLE);
            editText2.setImeActionLabel(getString(R.string.action_continue), 66);
            LoggerProvider.AppUtils.logFlurryEventWithParams("parkeren registreren", new StringParam[]{new StringParam("stap", "6.1 kenteken openen")});
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    // Looks a view up once and caches it by id
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
