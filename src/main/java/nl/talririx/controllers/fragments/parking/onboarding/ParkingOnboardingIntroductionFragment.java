package nl.talririx.controllers.fragments.parking.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.alerts.KeyboardFocus;
import app.cits.RouteProgressKt;
import app.cits.ViewAnimationsKt;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.R;
import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;


@Metadata(d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J&\u0010\u0005\u001a\u0004\u0018\u00010\u00062\u0006\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\u001a\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00062\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016\u00a8\u0006\u0010", d2 = {"Lnl/talririx/controllers/fragments/parking/onboarding/ParkingOnboardingIntroductionFragment;", "Lnl/talririx/controllers/fragments/base/BaseFragment;", "()V", "getPageTitle", "", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onViewCreated", "", "view", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParkingOnboardingIntroductionFragment extends BaseFragment {
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        return layoutInflater.inflate(com.vtrafic.app.R.layout.fragment_parking_onboarding_introduction, viewGroup, false);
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
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        String appName = getString(com.vtrafic.app.R.string.app_name);
        Intrinsics.checkExpressionValueIsNotNull(appName, "getString(R.string.app_name)");
        Object[] formatArgs = new Object[]{appName};
        TextView descriptionView = (NightmodeTextView) getCachedView(R.id.descriptionTv);
        Intrinsics.checkExpressionValueIsNotNull(descriptionView, "descriptionTv");
        descriptionView.setText(context.getString(com.vtrafic.app.R.string.parking_whatsnew_general_description, formatArgs));
        // Hide the soft keyboard for the view that last held focus
        WeakReference<View> focusedViewRef = KeyboardFocus.focusedView;
        if (focusedViewRef != null) {
            View focusedView = focusedViewRef.get();
            if (focusedView != null) {
                focusedView.clearFocus();
                Context focusedContext = focusedView.getContext();
                Object systemService;
                if (focusedContext != null) {
                    systemService = focusedContext.getSystemService("input_method");
                } else {
                    systemService = null;
                }
                InputMethodManager manager = (InputMethodManager) (!(systemService instanceof InputMethodManager) ? null
                        : systemService);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(focusedView.getWindowToken(), 2);
                }
            }
        }
        KeyboardFocus.focusedView = null;
        ConstraintLayout constraintLayout = (ConstraintLayout) getCachedView(R.id.confettiLayout);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "confettiLayout");
        final class ParkingOnboardingIntroductionFragment$onViewCreated$3 extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                ConstraintLayout layout = (ConstraintLayout) ParkingOnboardingIntroductionFragment.this.getCachedView(R.id.confettiLayout);
                Intrinsics.checkExpressionValueIsNotNull(layout, "confettiLayout");
                RouteProgressKt.addConfetti(layout, null, 0, 0, 0, false, 31).animate();
                return Unit.INSTANCE;
            }

            public ParkingOnboardingIntroductionFragment$onViewCreated$3() {
                super(0);
            }
        }
        ViewAnimationsKt.onGlobalLayout(constraintLayout, new ParkingOnboardingIntroductionFragment$onViewCreated$3());
    }

    // Finds a view by id, caching the result
    public View getCachedView(int i) {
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
}
