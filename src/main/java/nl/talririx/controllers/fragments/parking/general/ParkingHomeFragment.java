package nl.talririx.controllers.fragments.parking.general;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import app.alerts.PreferenceKeys;
import app.config.AppConfig;
import app.utils.LoggerProvider;
import app.phoneid.prefs.PrefValue;
import app.dialog.confirmation.ConfirmationDialog;
import app.parking.map.HomeLogoutDialogCallback;
import app.parking.map.LogoutDialogCallback;
import app.parking.map.HomeNavigationClickListener;
import app.parking.map.ParkingHomeDirections;
import app.parking.map.PaymentMethodClickListener;

import java.util.HashMap;


import nl.talririx.R;
import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;
import nl.talririx.models.enums.ParkingScreenType;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.views.parking.ParkingSettingsLayout;
import nl.talririx.views.parking.ParkingSettingsNormalLayout;
import nl.talririx.views.settings.SettingsNormalLayout;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

@Metadata(d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\t\u0018\0 \u001d2\u00020\u0001:\u0001\u001dB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u0010\u0010\u0007\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u0010\u0010\b\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\b\u0010\t\u001a\u00020\nH\u0016J\b\u0010\u000b\u001a\u00020\u0004H\u0002J\u0010\u0010\f\u001a\u00020\r2\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J&\u0010\u000e\u001a\u0004\u0018\u00010\u000f2\u0006\u0010\u0010\u001a\u00020\u00112\b\u0010\u0012\u001a\u0004\u0018\u00010\u00132\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0016J\b\u0010\u0016\u001a\u00020\u0004H\u0016J\u001a\u0010\u0017\u001a\u00020\u00042\u0006\u0010\u0018\u001a\u00020\u000f2\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0016J\u0010\u0010\u0019\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u0010\u0010\u001a\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u0012\u0010\u001b\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0002J\b\u0010\u001c\u001a\u00020\u0004H\u0002\u00a8\u0006\u001e", d2 = {"Lnl/talririx/controllers/fragments/parking/general/ParkingHomeFragment;", "Lnl/talririx/controllers/fragments/base/BaseFragment;", "()V", "confirmDisconnectAccount", "", "context", "Landroid/content/Context;", "disconnectAccountButtonAction", "disconnectWhileParkingSessionActive", "getPageTitle", "", "initPaymentMethodButton", "isPaymentPending", "", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onResume", "onViewCreated", "view", "openParking4411SupportPage", "resetInternalValues", "showPaymentNotice", "updateTitle", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParkingHomeFragment extends BaseFragment {
    /* Views already looked up by id, keyed by that id. */
    public HashMap _$_findViewCache;

    public static final void confirmDisconnectAccount(ParkingHomeFragment fragment, Context context) {
        if (Parking4411Service.Companion.getInstance(context).getActiveParkingSession() != null) {
            new ConfirmationDialog(context, fragment.getString(com.vtrafic.app.R.string.parking_4411_parking_action_active),
                    fragment.getString(com.vtrafic.app.R.string.parking_4411_stop_active_action), false,
                    fragment.getString(com.vtrafic.app.R.string.action_ok),
                    fragment.getString(com.vtrafic.app.R.string.action_cancel), new HomeLogoutDialogCallback(fragment), null, 128)
                    .show();
        } else {
            new ConfirmationDialog(context, fragment.getString(com.vtrafic.app.R.string.parking_4411_disconnect_account_dialog),
                    fragment.getString(com.vtrafic.app.R.string.parking_4411_disconnect_account_confirm), true,
                    fragment.getString(com.vtrafic.app.R.string.parking_4411_disconnect),
                    fragment.getString(com.vtrafic.app.R.string.cancel), new LogoutDialogCallback(fragment, context), null, 128).show();
        }
    }

    public static final boolean disconnectAccountButtonAction(ParkingHomeFragment parkingHomeFragment, Context context) {
        return parkingHomeFragment.isPaymentPending(context);
    }

    public static final void openParking4411SupportPage(ParkingHomeFragment parkingHomeFragment, Context context) {
        parkingHomeFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.getUrlProvider().getParking4411SupportPageUrl(context))));
    }

    public static final void resetInternalValues(ParkingHomeFragment fragment, Context context) {
        PreferenceKeys.fmIbanVerified.putBoolean(context, false);
        PrefValue fmPaymentType = PreferenceKeys.fmPaymentType;
        ParkingScreenType parkingScreenType = ParkingScreenType.NONE;
        // Only write the payment type when it is not already NONE.
        if (!Intrinsics.areEqual((Object) PreferenceManager.getDefaultSharedPreferences(context)
                .getString(fmPaymentType.key, new Gson().toJson(fmPaymentType.defaultValue)), (Object) new Gson().toJson(parkingScreenType))) {
            fmPaymentType.putString(context, new Gson().toJson(parkingScreenType));
        }
        PreferenceKeys.fmPaymentVerificationId.putString(context, "");
        PreferenceKeys.customerPaymentMethod.putString(context, "");
    }

    @Override
    public String getPageTitle() {
        return getString(com.vtrafic.app.R.string.common_parking);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(com.vtrafic.app.R.layout.fragment_parking_home, viewGroup, false);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(getPageTitle());
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        Context context = view.getContext();
        if (isPaymentPending(context)) {
            showPaymentNotice(getContext());
        }
        ((RelativeLayout) ((ParkingSettingsNormalLayout) findCachedView(R.id.activeParkingSessionBtn))._$_findCachedViewById(R.id.mainLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ParkingHomeFragment parkingHomeFragment = ParkingHomeFragment.this;
                Context context2 = view.getContext();
                if (ParkingHomeFragment.disconnectAccountButtonAction(parkingHomeFragment, context2)) {
                    ParkingHomeFragment parkingHomeFragment2 = ParkingHomeFragment.this;
                    parkingHomeFragment2.showPaymentNotice(parkingHomeFragment2.getContext());
                    return;
                }
                FragmentActivity activity = ParkingHomeFragment.this.getActivity();
                if (!(activity instanceof ParkingActivity)) {
                    activity = null;
                }
                ParkingActivity parkingActivity = (ParkingActivity) activity;
                if (parkingActivity != null) {
                    parkingActivity.openParkingLocationMapFragment();
                }
                LoggerProvider.AppUtils.logFlurryEventWithParams("Parking - home",
                        new StringParam[]{new StringParam("click", "Parkeeractie bekijken/starten")});
            }
        });
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findCachedView(R.id.licensePlatesBtn)).findCachedView(R.id.mainLayout)).setOnClickListener(new ParkingHomeClickAction(0, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findCachedView(R.id.parkingHistoryBtn)).findCachedView(R.id.mainLayout)).setOnClickListener(new ParkingHomeClickAction(1, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findCachedView(R.id.howDoesItWorkBtn)).findCachedView(R.id.mainLayout)).setOnClickListener(new ParkingHomeClickAction(2, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findCachedView(R.id.supportBtn)).findCachedView(R.id.mainLayout)).setOnClickListener(new ParkingHomeClickAction(3, this));
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) findCachedView(R.id.my4411AccountBtn)).findCachedView(R.id.mainLayout)).setOnClickListener(new ParkingHomeClickAction(4, this));
        ((ParkingSettingsLayout) findCachedView(R.id.disconnectAccountBtn)).setOnClickListener(new ParkingHomeClickAction(5, this));
        Context context2 = getContext();
        if (context2 != null) {
            PrefValue customerPaymentMethod = PreferenceKeys.customerPaymentMethod;
            String paymentMethod = java.util.Objects.toString(LoggerProvider.AppUtils.decryptString(customerPaymentMethod.getStringOrNull(context2)), "");
            if (paymentMethod.length() == 0 || Intrinsics.areEqual((Object) paymentMethod, (Object) "none")) {
                SettingsNormalLayout paymentButton = (SettingsNormalLayout) findCachedView(R.id.paymentBtn);
                paymentButton.setTitleText(getString(com.vtrafic.app.R.string.parking_add_payment_method_action));
                ((NightmodeRelativeLayout) ((SettingsNormalLayout) findCachedView(R.id.paymentBtn)).findCachedView(R.id.mainLayout)).setOnClickListener(new HomeNavigationClickListener(this));
                return;
            }
            SettingsNormalLayout paymentButton = (SettingsNormalLayout) findCachedView(R.id.paymentBtn);
            paymentButton.setTitleText(getString(com.vtrafic.app.R.string.payment_method));
            ((NightmodeRelativeLayout) ((SettingsNormalLayout) findCachedView(R.id.paymentBtn)).findCachedView(R.id.mainLayout)).setOnClickListener(new PaymentMethodClickListener(paymentMethod, this));
        }
    }

    public final void showPaymentNotice(Context context) {
        if (context != null) {
            // Closes the dialog and opens the payment screen.
            final class ShowPaymentMethodsCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<ConfirmationDialog, Unit> {
                @Override
                public Unit invoke(ConfirmationDialog dialog) {
                    dialog.cancel();
                    LoggerProvider.AppUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController(ParkingHomeFragment.this), ParkingHomeDirections.Companion.toParkingPayment());
                    return Unit.INSTANCE;
                }

                public ShowPaymentMethodsCallback() {
                    super(1);
                }
            }
            new ConfirmationDialog(context, getString(com.vtrafic.app.R.string.parking_4411_oops_title),
                    getString(com.vtrafic.app.R.string.parking_4411_pending_payment_description), false,
                    getString(com.vtrafic.app.R.string.parking_4411_show_payment_methods),
                    getString(com.vtrafic.app.R.string.cancel), new ShowPaymentMethodsCallback(), null, 128).show();
        }
    }

    // The result is read right after selectCustomer returns.
    public final boolean isPaymentPending(Context context) {
        Ref.BooleanRef pendingPayment = new Ref.BooleanRef();
        pendingPayment.element = false;
        ((Parking4411Service) Parking4411Service.Companion.getInstance(context))
                .selectCustomer(new CustomerLookupCallback(pendingPayment));
        return pendingPayment.element;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
