package nl.talririx.controllers.fragments.parking.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;


@Metadata(d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J&\u0010\u0005\u001a\u0004\u0018\u00010\u00062\u0006\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\u001a\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00062\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016\u00a8\u0006\u0010", d2 = {"Lnl/talririx/controllers/fragments/parking/onboarding/ParkingOnboardingPricingFragment;", "Lnl/talririx/controllers/fragments/base/BaseFragment;", "()V", "getPageTitle", "", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onViewCreated", "", "view", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParkingOnboardingPricingFragment extends BaseFragment {
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        return layoutInflater.inflate(R.layout.fragment_parking_onboarding_pricing, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void clearFindViewByIdCache() {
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
    public void onViewCreated(View view, Bundle bundle) {
        View descriptionView = null;
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // Look up the description view through the view cache
        int descriptionTv = nl.talririx.R.id.descriptionTv;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(descriptionTv));
        if (cachedView == null) {
            View rootView = getView();
            if (rootView != null) {
                descriptionView = rootView.findViewById(descriptionTv);
                this.viewCache.put(Integer.valueOf(descriptionTv), descriptionView);
            }
        } else {
            descriptionView = cachedView;
        }
        TextView textView = (NightmodeTextView) descriptionView;
        Intrinsics.checkExpressionValueIsNotNull(textView, "descriptionTv");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        Object[] objArr = new Object[1];
        Context context2 = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "view.context");
        objArr[0] = Float.valueOf(((float) PreferenceKeys.parkingTransactionCost.getInt(context2)) / ((float) 100));
        textView.setText(context.getString(R.string.parking_pricing_cheaper_description, objArr));
    }
}
