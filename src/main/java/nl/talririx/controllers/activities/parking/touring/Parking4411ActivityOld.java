package nl.talririx.controllers.activities.parking.touring;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.alerts.AppVariant;
import app.ui.animation.FragmentLookupCallback;
import app.state.LocationHistory;
import app.ui.alert.ThemedAlertDialogBuilder;
import app.ui.parking.dialogs.CancelDialogListener;
import app.ui.parking.dialogs.LogoutDialogListener;
import app.ui.parking.dialogs.Parking4411BackListener;
import app.parking.touring.UnknownLocationRunnable;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.R;
import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.fragments.parking.touring.Parking4411ActiveSessionDetailsFragment;
import nl.talririx.controllers.fragments.parking.touring.Parking4411LoginExternalFragment;
import nl.talririx.controllers.fragments.parking.touring.Parking4411SelectLicensePlateFragment;
import nl.talririx.controllers.fragments.parking.touring.Parking4411SelectParkingLocationFragment;
import nl.talririx.models.data.parking.Parking4411Result;
import nl.talririx.models.enums.ResponseStatus;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.services.parking.model.common.Parking4411LicensePlate;
import nl.talririx.services.parking.model.common.Parking4411Location;
import nl.talririx.services.parking.model.common.Parking4411Session;
import nl.talririx.views.ImageViewWithHoverModeAlpha;
import nl.talririx.views.TextViewWithHoverModeAlpha;

/** Activity for starting and following 4411 parking sessions. */
@Metadata(d1 = "\0\u008e\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\b\u0007\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\u000e\u0010)\u001a\u00020*2\u0006\u0010+\u001a\u00020$J\u0010\u0010,\u001a\u00020*2\u0006\u0010-\u001a\u00020.H\u0016J\u0012\u0010/\u001a\u00020*2\b\u00100\u001a\u0004\u0018\u000101H\u0014J\u0006\u00102\u001a\u00020*J\u001e\u00103\u001a\u00020*2\u0014\u00104\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u0011\u0012\u0004\u0012\u00020*05H\u0016J\"\u00106\u001a\u00020*2\u0006\u00107\u001a\u00020\u00112\u0012\u00104\u001a\u000e\u0012\u0004\u0012\u00020.\u0012\u0004\u0012\u00020*05J\"\u00108\u001a\u00020*2\u0006\u00109\u001a\u00020\u00172\u0012\u00104\u001a\u000e\u0012\u0004\u0012\u00020.\u0012\u0004\u0012\u00020*05J\u0010\u0010:\u001a\u00020*2\u0006\u0010;\u001a\u00020.H\u0002J.\u0010<\u001a\u00020*2\u0006\u0010=\u001a\u00020>2\b\b\u0001\u0010?\u001a\u00020@2\u0012\u00104\u001a\u000e\u0012\u0004\u0012\u00020.\u0012\u0004\u0012\u00020*05H\u0002J\u0010\u0010A\u001a\u00020B2\u0006\u0010C\u001a\u00020DH\u0002J\u0010\u0010E\u001a\u00020B2\u0006\u0010C\u001a\u00020DH\u0002J\u0010\u0010F\u001a\u00020*2\u0006\u0010G\u001a\u00020.H\u0002J\u0018\u0010H\u001a\u00020*2\u0006\u0010I\u001a\u00020$2\u0006\u0010G\u001a\u00020.H\u0002R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001c\u0010\u0016\u001a\u0004\u0018\u00010\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR(\u0010\u001e\u001a\u0004\u0018\u00010\u001d2\b\u0010\u001c\u001a\u0004\u0018\u00010\u001d@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001f\u0010 \"\u0004\b!\u0010\"R\u001c\u0010#\u001a\u0004\u0018\u00010$X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010&\"\u0004\b'\u0010(\u00a8\u0006J", d2 = {"Lnl/talririx/controllers/activities/parking/touring/Parking4411ActivityOld;", "Lnl/talririx/controllers/activities/base/BaseActivity;", "Lnl/talririx/controllers/fragments/parking/touring/Parking4411LoginExternalFragment$Parking4411AuthenticationListener;", "()V", "activeSessionDetailsFragment", "Lnl/talririx/controllers/fragments/parking/touring/Parking4411ActiveSessionDetailsFragment;", "loginExternalFragment", "Lnl/talririx/controllers/fragments/parking/touring/Parking4411LoginExternalFragment;", "manualLocationFragment", "Lnl/talririx/controllers/fragments/parking/touring/Parking4411ManualLocationFragment;", "selectAccountFragment", "Lnl/talririx/controllers/fragments/parking/touring/Parking4411SelectAccountFragment;", "selectCarFragment", "Lnl/talririx/controllers/fragments/parking/touring/Parking4411SelectLicensePlateFragment;", "selectParkingFragment", "Lnl/talririx/controllers/fragments/parking/touring/Parking4411SelectParkingLocationFragment;", "selectedCustomer", "Lnl/talririx/services/parking/model/common/Parking4411Customer;", "getSelectedCustomer", "()Lnl/talririx/services/parking/model/common/Parking4411Customer;", "setSelectedCustomer", "(Lnl/talririx/services/parking/model/common/Parking4411Customer;)V", "selectedLicensePlate", "Lnl/talririx/services/parking/model/common/Parking4411LicensePlate;", "getSelectedLicensePlate", "()Lnl/talririx/services/parking/model/common/Parking4411LicensePlate;", "setSelectedLicensePlate", "(Lnl/talririx/services/parking/model/common/Parking4411LicensePlate;)V", "value", "Lnl/talririx/services/parking/model/common/Parking4411Location;", "selectedParkingLocation", "getSelectedParkingLocation", "()Lnl/talririx/services/parking/model/common/Parking4411Location;", "setSelectedParkingLocation", "(Lnl/talririx/services/parking/model/common/Parking4411Location;)V", "selectedParkingLocationCode", "", "getSelectedParkingLocationCode", "()Ljava/lang/String;", "setSelectedParkingLocationCode", "(Ljava/lang/String;)V", "continueWithManualParkingCode", "", "parkingLocationCode", "isLoading", "loading", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "openManualLocationSelection", "selectCustomer", "callback", "Lkotlin/Function1;", "selectCustomerAndOpenLicensePlateSelection", "customer", "selectLicensePlateAndStartSession", "licensePlate", "setLogOutButtonVisible", "visible", "showCorrectErrorMessage", "responseStatus", "Lnl/talririx/models/enums/ResponseStatus;", "errorMessage", "", "showLoginRegisterDialog", "Landroidx/appcompat/app/AlertDialog;", "context", "Landroid/content/Context;", "showLogoutDialog", "updateNavigateButton", "shouldFinish", "updateNavigationTextButton", "text", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class Parking4411ActivityOld extends BaseActivity implements Parking4411LoginExternalFragment.Parking4411AuthenticationListener {
    @org.jetbrains.annotations.Nullable()
    public java.lang.String selectedParkingLocationCode;
    @org.jetbrains.annotations.Nullable()
    public nl.talririx.services.parking.model.common.Parking4411Customer selectedCustomer;
    @org.jetbrains.annotations.Nullable()
    public nl.talririx.services.parking.model.common.Parking4411LicensePlate selectedLicensePlate;
    public java.util.HashMap _$_findViewCache;
    public final nl.talririx.controllers.fragments.parking.touring.Parking4411SelectParkingLocationFragment selectParkingFragment = new nl.talririx.controllers.fragments.parking.touring.Parking4411SelectParkingLocationFragment();
    public final nl.talririx.controllers.fragments.parking.touring.Parking4411ManualLocationFragment manualLocationFragment = new nl.talririx.controllers.fragments.parking.touring.Parking4411ManualLocationFragment();
    public final nl.talririx.controllers.fragments.parking.touring.Parking4411SelectAccountFragment selectAccountFragment = new nl.talririx.controllers.fragments.parking.touring.Parking4411SelectAccountFragment();
    public final nl.talririx.controllers.fragments.parking.touring.Parking4411SelectLicensePlateFragment selectCarFragment = new nl.talririx.controllers.fragments.parking.touring.Parking4411SelectLicensePlateFragment();
    public final nl.talririx.controllers.fragments.parking.touring.Parking4411LoginExternalFragment loginExternalFragment = new nl.talririx.controllers.fragments.parking.touring.Parking4411LoginExternalFragment();
    public final nl.talririx.controllers.fragments.parking.touring.Parking4411ActiveSessionDetailsFragment activeSessionDetailsFragment = new nl.talririx.controllers.fragments.parking.touring.Parking4411ActiveSessionDetailsFragment();
    
    @java.lang.Override()
    public void selectCustomer(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super nl.talririx.services.parking.model.common.Parking4411Customer, kotlin.Unit> callback) {
        Parking4411Api.INSTANCE.getCustomersForAccount(this, new CustomersCallback(this, callback));
    }
    
    public final void setLogOutButtonVisible(boolean visible) {
        if (visible) {
            if (Parking4411Api.INSTANCE.isUserLoggedIn(this)) {
                ImageView logOutButton = (ImageViewWithHoverModeAlpha) _$_findCachedViewById(R.id.logOutButton);
                logOutButton.setVisibility(View.VISIBLE);
                ((ImageViewWithHoverModeAlpha) _$_findCachedViewById(R.id.logOutButton))
                        .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Parking4411ActivityOld activity = Parking4411ActivityOld.this;
                        Parking4411ActivityOld.showLogoutDialog(activity, activity);
                    }
                });
            } else {
                ImageView logOutButton = (ImageViewWithHoverModeAlpha) _$_findCachedViewById(R.id.logOutButton);
                logOutButton.setVisibility(View.GONE);
            }
        } else {
            ImageView logOutButton = (ImageViewWithHoverModeAlpha) _$_findCachedViewById(R.id.logOutButton);
            logOutButton.setVisibility(View.GONE);
        }
    }
    
    public final void updateNavigateButton(boolean shouldFinish) {
        TextView navigateTextButton = (TextViewWithHoverModeAlpha) _$_findCachedViewById(R.id.navigateTextButton);
        navigateTextButton.setVisibility(View.GONE);
        ImageViewWithHoverModeAlpha navigateButton = (ImageViewWithHoverModeAlpha) _$_findCachedViewById(R.id.navigateButton);
        navigateButton.setVisibility(View.VISIBLE);
        if (shouldFinish) {
            navigateButton.setImageResource(com.vtrafic.app.R.drawable.common_close);
            navigateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Parking4411ActivityOld.this.finish();
                }
            });
        } else {
            navigateButton.setImageResource(com.vtrafic.app.R.drawable.back_arrow);
            navigateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Parking4411ActivityOld.this.onBackPressed();
                }
            });
        }
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppVariant.supportsParking()) {
            finish();
            return;
        }
        setContentView(com.vtrafic.app.R.layout.activity_parking_4411_old);
        Location location = LocationHistory.lastLocation;
        Parking4411SelectParkingLocationFragment selectParkingFragment = this.selectParkingFragment;
        selectParkingFragment.currentLocation = location;
        activeSessionDetailsFragment.setUserLocation(location);
        // Updates the action bar to match the fragment that is shown
        final class FragmentChangedCallback extends Lambda<Unit> implements Function1<Fragment, Unit> {
            @Override
            public Unit invoke(Fragment fragment) {
                if (Objects.equals(fragment, Parking4411ActivityOld.this.selectAccountFragment)) {
                    TextView actionbarTitle = (TextView) Parking4411ActivityOld.this._$_findCachedViewById(R.id.actionbarTitle);
                    actionbarTitle.setText(Parking4411ActivityOld.this.getString(com.vtrafic.app.R.string.parking_select_customer));
                    Parking4411ActivityOld.this.setLogOutButtonVisible(false);
                    Parking4411ActivityOld.this.updateNavigateButton(false);
                    ImageView phoneButton = (ImageViewWithHoverModeAlpha) Parking4411ActivityOld.this._$_findCachedViewById(R.id.phoneButton);
                    phoneButton.setVisibility(View.GONE);
                } else if (Objects.equals(fragment, Parking4411ActivityOld.this.selectCarFragment)) {
                    TextView actionbarTitle = (TextView) Parking4411ActivityOld.this._$_findCachedViewById(R.id.actionbarTitle);
                    actionbarTitle.setText(Parking4411ActivityOld.this.getString(com.vtrafic.app.R.string.parking_select_license_plate));
                    Parking4411ActivityOld.this.updateNavigateButton(false);
                    Parking4411ActivityOld.this.setLogOutButtonVisible(false);
                    ImageView phoneButton = (ImageViewWithHoverModeAlpha) Parking4411ActivityOld.this._$_findCachedViewById(R.id.phoneButton);
                    phoneButton.setVisibility(View.GONE);
                } else if (Objects.equals(fragment, Parking4411ActivityOld.this.loginExternalFragment)) {
                    Parking4411ActivityOld.this.setLogOutButtonVisible(false);
                    Parking4411ActivityOld activity = Parking4411ActivityOld.this;
                    if (activity.loginExternalFragment.getMode() == Parking4411LoginExternalFragment.Mode.REGISTER) {
                        TextView actionbarTitle = (TextView) activity._$_findCachedViewById(R.id.actionbarTitle);
                        actionbarTitle.setText(Parking4411ActivityOld.this.getString(com.vtrafic.app.R.string.register));
                        Parking4411ActivityOld textActivity = Parking4411ActivityOld.this;
                        String text = textActivity.getString(com.vtrafic.app.R.string.done);
                        ImageView navigateButton = (ImageViewWithHoverModeAlpha) textActivity._$_findCachedViewById(R.id.navigateButton);
                        navigateButton.setVisibility(View.GONE);
                        TextView navigateTextButton = (TextViewWithHoverModeAlpha) textActivity._$_findCachedViewById(R.id.navigateTextButton);
                        navigateTextButton.setVisibility(View.VISIBLE);
                        navigateTextButton.setText(text);
                        navigateTextButton.setOnClickListener(new Parking4411BackListener(textActivity, text, false));
                    } else {
                        TextView actionbarTitle = (TextView) activity._$_findCachedViewById(R.id.actionbarTitle);
                        actionbarTitle.setText(Parking4411ActivityOld.this.getString(com.vtrafic.app.R.string.login));
                        Parking4411ActivityOld.this.updateNavigateButton(false);
                    }
                    ImageView phoneButton = (ImageViewWithHoverModeAlpha) Parking4411ActivityOld.this._$_findCachedViewById(R.id.phoneButton);
                    phoneButton.setVisibility(View.GONE);
                } else if (Objects.equals(fragment, Parking4411ActivityOld.this.manualLocationFragment)) {
                    TextView actionbarTitle = (TextView) Parking4411ActivityOld.this._$_findCachedViewById(R.id.actionbarTitle);
                    actionbarTitle.setText(Parking4411ActivityOld.this.getString(com.vtrafic.app.R.string.parking_4411_manual_parking_header));
                    Parking4411ActivityOld.this.setLogOutButtonVisible(false);
                    Parking4411ActivityOld.this.updateNavigateButton(false);
                    ImageView phoneButton = (ImageViewWithHoverModeAlpha) Parking4411ActivityOld.this._$_findCachedViewById(R.id.phoneButton);
                    phoneButton.setVisibility(View.GONE);
                } else {
                    TextView actionbarTitle = (TextView) Parking4411ActivityOld.this._$_findCachedViewById(R.id.actionbarTitle);
                    actionbarTitle.setText(Parking4411ActivityOld.this.getString(com.vtrafic.app.R.string.common_parking));
                    Parking4411ActivityOld.this.updateNavigateButton(true);
                    Parking4411ActivityOld.this.setLogOutButtonVisible(true);
                    ImageView phoneButton = (ImageViewWithHoverModeAlpha) Parking4411ActivityOld.this._$_findCachedViewById(R.id.phoneButton);
                    phoneButton.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }

            public FragmentChangedCallback() {
                super(1);
            }
        }
        FragmentChangedCallback fragmentChangedCallback = new FragmentChangedCallback();
        try {
            getSupportFragmentManager().addOnBackStackChangedListener(
                    new FragmentLookupCallback(this, com.vtrafic.app.R.id.fragmentContainer, fragmentChangedCallback));
        } catch (Exception ignored) {
            // Failing to register the listener is ignored
        }
        updateNavigateButton(true);
        ((ImageViewWithHoverModeAlpha) _$_findCachedViewById(R.id.phoneButton))
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Parking4411ActivityOld.this.startActivity(new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:0032 78 05 4411")).putExtra("android.intent.extra.SUBJECT", "4411")
                        .putExtra("android.intent.extra.TITLE", "4411").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        Parking4411Session activeParkingSession = Parking4411Service.Companion.getInstance(this)
                .getActiveParkingSession();
        Parking4411Location activeParkingSessionLocation = Parking4411Service.Companion.getInstance(this)
                .getActiveParkingSessionLocation();
        if (activeParkingSession != null) {
            setLogOutButtonVisible(false);
            Parking4411ActiveSessionDetailsFragment detailsFragment = activeSessionDetailsFragment;
            detailsFragment.setCurrentParkingSession(activeParkingSession);
            detailsFragment.setSessionParkingLocation(activeParkingSessionLocation);
            TextView unknownLocationError = (TextView) detailsFragment._$_findCachedViewById(R.id.unknownLocationError);
            if (unknownLocationError != null) {
                unknownLocationError.post(new UnknownLocationRunnable(detailsFragment, activeParkingSessionLocation));
            }
            app.utils.AppUtils.replaceFragment(this, com.vtrafic.app.R.id.fragmentContainer, activeSessionDetailsFragment, null);
        } else {
            setLogOutButtonVisible(true);
            app.utils.AppUtils.replaceFragment(this, com.vtrafic.app.R.id.fragmentContainer, this.selectParkingFragment, null);
        }
    }
    
    public final void selectCustomerAndOpenLicensePlateSelection(@org.jetbrains.annotations.NotNull()
    nl.talririx.services.parking.model.common.Parking4411Customer customer, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super java.lang.Boolean, kotlin.Unit> callback) {
        this.selectedCustomer = customer;
        selectCarFragment.customer = customer;
        final class LicensePlatesCallback extends Lambda<Unit>
                implements Function1<Parking4411Result<? extends List<? extends Parking4411LicensePlate>>, Unit> {
            @Override
            public Unit invoke(Parking4411Result<? extends List<? extends Parking4411LicensePlate>> result) {
                if (result.getResponseStatus().isSuccess()) {
                    if (Objects.equals(result.getContent().toString(), "[]")) {
                        Parking4411ActivityOld.showCorrectErrorMessage(Parking4411ActivityOld.this, result.getResponseStatus(),
                                com.vtrafic.app.R.string.parking_4411_error_no_licence_plate, callback);
                        callback.invoke(false);
                    } else {
                        callback.invoke(true);
                        Parking4411SelectLicensePlateFragment selectCarFragment = Parking4411ActivityOld.this.selectCarFragment;
                        List content = (List) result.getContent();
                        selectCarFragment.licensePlates = content;
                        Parking4411ActivityOld activity = Parking4411ActivityOld.this;
                        app.utils.AppUtils.replaceFragment(activity, com.vtrafic.app.R.id.fragmentContainer, activity.selectCarFragment, null);
                    }
                } else {
                    callback.invoke(false);
                    Parking4411ActivityOld.showCorrectErrorMessage(Parking4411ActivityOld.this, result.getResponseStatus(),
                            com.vtrafic.app.R.string.parking_4411_error_license_plates, callback);
                }
                return Unit.INSTANCE;
            }

            public LicensePlatesCallback() {
                super(1);
            }
        }
        Parking4411Api.INSTANCE.getLicensePlatesForCustomer(this, customer, new LicensePlatesCallback());
    }
    
    @java.lang.Override()
    public void showLoading(boolean loading) {
        ProgressBar simpleProgress = (ProgressBar) _$_findCachedViewById(R.id.simpleProgress);
        simpleProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
    
    public static final AlertDialog showLogoutDialog(Parking4411ActivityOld activity, Context context) {
        AlertDialog.Builder builder = new ThemedAlertDialogBuilder(context);
        String title = activity.getResources().getString(com.vtrafic.app.R.string.parking_logout_dialog_title);
        builder.setTitle(title);
        String message = activity.getResources().getString(com.vtrafic.app.R.string.parking_logout_dialog_message);
        builder.setMessage(message);
        builder.setPositiveButton(com.vtrafic.app.R.string.logout, new LogoutDialogListener(activity, context));
        builder.setNegativeButton(com.vtrafic.app.R.string.cancel, CancelDialogListener.instance);
        AlertDialog alertDialog = builder.show();
        alertDialog.getButton(-1).setTextColor(activity.getResources().getColor(com.vtrafic.app.R.color.button_no));
        return alertDialog;
    }
    
    public static final void showCorrectErrorMessage(Parking4411ActivityOld activity, nl.talririx.models.enums.ResponseStatus responseStatus, int errorMessage, kotlin.jvm.functions.Function1 callback) {
        if (responseStatus == ResponseStatus.INVALID_TOKEN) {
            // The session has expired, so the user has to log in again
            app.alerts.ColorUtils.showToast(activity, activity.getString(com.vtrafic.app.R.string.parking_4411_error_invalid_token), 0);
            activity.loginExternalFragment.setMode(Parking4411LoginExternalFragment.Mode.LOGIN);
            app.utils.AppUtils.replaceFragment(activity, com.vtrafic.app.R.id.fragmentContainer, activity.loginExternalFragment, null);
            callback.invoke(true);
        } else {
            app.alerts.ColorUtils.showToast(activity, activity.getString(errorMessage), 0);
            callback.invoke(false);
        }
    }
    
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }
    
    @java.lang.Override()
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    public Parking4411ActivityOld() {
        super();
    }
}
