package nl.talririx.controllers.fragments.parking.onboarding.register.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import app.services.parking.ParkingService;
import app.licenseplate.ParkingPaymentCallback;
import app.dialog.confirmation.ConfirmationDialog;
import app.parking.onboarding.payment.SelectPaymentVerifyCallback;
import app.utils.AppUtils;

import java.util.HashMap;

import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.services.parking.Parking4411Api;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.OnboardingPaymentAction;

@Metadata(d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J$\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\u001a\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00062\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\u0010\u0010\u0010\u001a\u00020\u000e2\u0006\u0010\u0011\u001a\u00020\u0012H\u0002\u00a8\u0006\u0013", d2 = {"Lnl/talririx/controllers/fragments/parking/onboarding/register/payment/ParkingOnboardingSelectPaymentFragment;",
        "Lnl/talririx/controllers/fragments/base/BaseFragment;", "()V", "getPageTitle", "", "onCreateView",
        "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;",
        "savedInstanceState", "Landroid/os/Bundle;", "onViewCreated", "", "view", "startPaymentBrowserAndDialog",
        "context", "Landroid/content/Context;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParkingOnboardingSelectPaymentFragment extends BaseFragment {
    public HashMap _$_findViewCache;

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public String getPageTitle() {
        String title = getString(R.string.parking_enable_action);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.parking_enable_action)");
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_parking_onboarding_select_payment, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…ayment, container, false)");
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        ((NightmodeConstraintLayout) _$_findCachedViewById(nl.talririx.R.id.addCreditcardLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Context context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
                String title = ParkingOnboardingSelectPaymentFragment.this.getString(R.string.watch_it);
                String message = ParkingOnboardingSelectPaymentFragment.this.getString(R.string.add_creditcard_text);
                String continueText = ParkingOnboardingSelectPaymentFragment.this.getString(R.string.remove_payment_method_continue);
                String cancelText = ParkingOnboardingSelectPaymentFragment.this.getString(R.string.cancel);
                // Continue action of the credit card dialog: opens the payment website
                final class CreditCardContinueCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<ConfirmationDialog, Unit> {
                    @Override
                    public Unit invoke(ConfirmationDialog dialog) {
                        if (dialog == null) {
                            Intrinsics.checkNotNullParameter(null, "it");
                            throw null;
                        }
                        AppUtils.INSTANCE.logFlurryEventWithParams("parkeren registreren",
                                new StringParam[]{new StringParam("stap", "5.1.2 creditcard website")});
                        Context context = dialog.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, "it.context");
                        OnboardingPaymentAction action = new OnboardingPaymentAction(0, dialog);
                        Parking4411Api.INSTANCE.getWebLoginToken(context, new ParkingPaymentCallback(context, true, action));
                        app.utils.AppUtils.postDelayed(ParkingOnboardingSelectPaymentFragment.this, 2000L, new OnboardingPaymentAction(1, ParkingOnboardingSelectPaymentFragment.this));
                        return Unit.INSTANCE;
                    }

                    public CreditCardContinueCallback() {
                        super(1);
                    }
                }
                CreditCardContinueCallback continueCallback = new CreditCardContinueCallback();
                new ConfirmationDialog(context, title, message, false, continueText, cancelText, continueCallback, null, 128).show();
                AppUtils.INSTANCE.logFlurryEventWithParams("parkeren registreren",
                        new StringParam[]{new StringParam("stap", "5.1.1 creditcard pop up")});
            }
        });
        ((NightmodeConstraintLayout) _$_findCachedViewById(nl.talririx.R.id.addSepaLayout)).setOnClickListener(new SepaClickListener(this));
        AppUtils.INSTANCE.logFlurryEventWithParams("parkeren registreren", new StringParam[]{new StringParam("stap", "5 betaalmethode")});
    }

    public static final void startPaymentBrowserAndDialog(ParkingOnboardingSelectPaymentFragment fragment, Context context) {
        if (fragment == null) {
            throw null;
        }
        ParkingService.getParkingService(context).createPayment().enqueue(new SelectPaymentVerifyCallback(fragment, context));
    }
}
