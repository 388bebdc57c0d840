package nl.talririx.controllers.fragments.parking.general;

import app.parking.map.StopSessionClickListener;

import app.parking.map.StopParkingStateHandler;

import app.parking.map.StartSessionClickListener;

import app.parking.map.StartParkingStateHandler;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;


import nl.talririx.R;
import app.ui.animation.AnimationsKt;
import app.ui.animation.HideViewWithActionListener;
import nl.talririx.animation.ViewHeightUpdateListener;
import nl.talririx.controllers.fragments.base.BaseFragment;
import core.app.common.extensions.helpers.AppHelpers;
import app.user.profile.UserProfile;
import app.alert.DimensionUtils;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import h.a.e.account.AccountProvider;
import nl.talririx.managers.time.PassedTimeFromDateManager;
import nl.talririx.models.enums.LicensePlateState;
import app.alerts.AppPreferences;
import nl.talririx.services.parking.Parking4411BusKt;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.services.parking.Parking4411Update;
import nl.talririx.services.parking.model.common.Parking4411LicensePlate;
import nl.talririx.services.parking.model.common.Parking4411Location;
import nl.talririx.services.parking.model.common.Parking4411Session;
import nl.talririx.views.LoaderButton;
import nl.talririx.views.parking.licenseplates.LicensePlateViewNL;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import rx.Subscription;
import rx.functions.Action1;

@Metadata(d1 = {"\u0000x\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0014\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001:\u0001HB\u0005¢\u0006\u0002\u0010\u0002J\u0010\u0010$\u001a\u00020%2\u0006\u0010&\u001a\u00020#H\u0002J\b\u0010'\u001a\u00020(H\u0016J\u0010\u0010)\u001a\u00020%2\u0006\u0010&\u001a\u00020#H\u0002J&\u0010*\u001a\u0004\u0018\u00010+2\u0006\u0010,\u001a\u00020-2\b\u0010.\u001a\u0004\u0018\u00010/2\b\u00100\u001a\u0004\u0018\u000101H\u0016J\b\u00102\u001a\u00020%H\u0016J\b\u00103\u001a\u00020%H\u0016J\u001a\u00104\u001a\u00020%2\u0006\u00105\u001a\u00020+2\b\u00100\u001a\u0004\u0018\u000101H\u0016J \u00106\u001a\u00020%2\u0006\u00107\u001a\u00020(2\u0006\u00108\u001a\u00020(2\u0006\u00109\u001a\u00020(H\u0002J\u0010\u0010:\u001a\u00020%2\u0006\u0010;\u001a\u00020(H\u0002J\u0010\u0010<\u001a\u00020%2\u0006\u0010&\u001a\u00020#H\u0002J\u0010\u0010=\u001a\u00020%2\u0006\u0010&\u001a\u00020#H\u0002J\u0010\u0010>\u001a\u00020%2\u0006\u0010&\u001a\u00020#H\u0002J\u0006\u0010?\u001a\u00020%J \u0010@\u001a\u00020%2\u0006\u0010&\u001a\u00020#2\u0006\u0010A\u001a\u00020\u001d2\u0006\u0010B\u001a\u00020\u0017H\u0002J\u0010\u0010C\u001a\u00020%2\u0006\u0010&\u001a\u00020#H\u0002J\u0018\u0010D\u001a\u00020%2\u0006\u0010&\u001a\u00020#2\u0006\u0010E\u001a\u00020FH\u0002J\u0010\u0010G\u001a\u00020%2\u0006\u0010&\u001a\u00020#H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e¢\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082\u000e¢\u0006\u0002\n\u0000R\u001a\u0010\u0006\u001a\u00020\u0007X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u001c\u0010\f\u001a\u0004\u0018\u00010\rX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u0010\u0010\u0012\u001a\u0004\u0018\u00010\u0013X\u0082\u000e¢\u0006\u0002\n\u0000R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u0004¢\u0006\u0002\n\u0000R\u001c\u0010\u0016\u001a\u0004\u0018\u00010\u0017X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR\u001c\u0010\u001c\u001a\u0004\u0018\u00010\u001dX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u001e\u0010\u001f\"\u0004\b \u0010!R\u000e\u0010\"\u001a\u00020#X\u0082.¢\u0006\u0002\n\u0000¨\u0006I"}, d2 = {"Lnl/talririx/controllers/fragments/parking/general/ParkingZoneLicensePlateFragment;", "Lnl/talririx/controllers/fragments/base/BaseFragment;", "()V", "isFirstTryStarting", "", "isFirstTryStopping", "licensePlateState", "Lnl/talririx/models/enums/LicensePlateState;", "getLicensePlateState", "()Lnl/talririx/models/enums/LicensePlateState;", "setLicensePlateState", "(Lnl/talririx/models/enums/LicensePlateState;)V", "onParkingSessionStateListener", "Lnl/talririx/controllers/fragments/parking/general/ParkingZoneLicensePlateFragment$OnParkingSessionStateListener;", "getOnParkingSessionStateListener", "()Lnl/talririx/controllers/fragments/parking/general/ParkingZoneLicensePlateFragment$OnParkingSessionStateListener;", "setOnParkingSessionStateListener", "(Lnl/talririx/controllers/fragments/parking/general/ParkingZoneLicensePlateFragment$OnParkingSessionStateListener;)V", "parkingUpdateSubscription", "Lrx/Subscription;", "passedTimeManager", "Lnl/talririx/managers/time/PassedTimeFromDateManager;", "selectedLicensePlate", "Lnl/talririx/services/parking/model/common/Parking4411LicensePlate;", "getSelectedLicensePlate", "()Lnl/talririx/services/parking/model/common/Parking4411LicensePlate;", "setSelectedLicensePlate", "(Lnl/talririx/services/parking/model/common/Parking4411LicensePlate;)V", "selectedParkingLocation", "Lnl/talririx/services/parking/model/common/Parking4411Location;", "getSelectedParkingLocation", "()Lnl/talririx/services/parking/model/common/Parking4411Location;", "setSelectedParkingLocation", "(Lnl/talririx/services/parking/model/common/Parking4411Location;)V", "viewContext", "Landroid/content/Context;", "enableLicensePlateLayoutClick", "", "context", "getPageTitle", "", "handleBackgroundStop", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onPause", "onResume", "onViewCreated", "view", "passedTimeCallback", "hours", "minutes", "seconds", "setLicensePlateText", "licensePlateText", "setUpLicensePlateView", "setUpParkingSessionStartButton", "setUpParkingSessionStopButton", "setZoneCodeTextView", "startParkingSession", "parkingLocation", "licensePlate", "stopParkingSession", "updateMaxTimeView", "parking4411Session", "Lnl/talririx/services/parking/model/common/Parking4411Session;", "updateParkingSessionViews", "OnParkingSessionStateListener", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParkingZoneLicensePlateFragment extends BaseFragment {
    public HashMap _$_findViewCache;
    public Parking4411LicensePlate selectedLicensePlate;
    public Parking4411Location selectedParkingLocation;
    public ParkingZoneLicensePlateFragment.OnParkingSessionStateListener onParkingSessionStateListener;
    public Subscription parkingUpdateSubscription;
    public Context viewContext;
    public boolean isFirstTryStarting = true;
    public boolean isFirstTryStopping = true;
    public LicensePlateState licensePlateState = LicensePlateState.NONE_AVAILABLE;
    public final PassedTimeFromDateManager passedTimeManager = new PassedTimeFromDateManager();

    @Override
    public String getPageTitle() {
        String title = this.getString(com.vtrafic.app.R.string.common_parking_action);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.common_parking_action)");
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        } else {
            return inflater.inflate(com.vtrafic.app.R.layout.fragment_parking_zone_licenseplate, container, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onPause() {
        this.subscriptions.clear();
        this.passedTimeManager.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = this.viewContext;
        if(context != null) {
            this.updateParkingSessionViews(context);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewContext");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if(view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else {
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            this.viewContext = context;
            TextView zoneCodeLabel = (TextView)this._$_findCachedViewById(R.id.zoneCodeLabelTv);
            Intrinsics.checkExpressionValueIsNotNull(zoneCodeLabel, "zoneCodeLabelTv");
            StringBuilder zoneCodeLabelText = new StringBuilder();
            Context zoneCodeContext = this.viewContext;
            if(zoneCodeContext != null) {
                zoneCodeLabel.setText(zoneCodeLabelText.append(zoneCodeContext.getString(com.vtrafic.app.R.string.parking_zone_code_common)).append(":").toString());
                TextView licensePlateLabel = (TextView)this._$_findCachedViewById(R.id.licensePlateLabelTv);
                Intrinsics.checkExpressionValueIsNotNull(licensePlateLabel, "licensePlateLabelTv");
                StringBuilder licensePlateLabelText = new StringBuilder();
                Context licensePlateContext = this.viewContext;
                if(licensePlateContext != null) {
                    licensePlateLabel.setText(licensePlateLabelText.append(licensePlateContext.getString(com.vtrafic.app.R.string.license_plate_common)).append(":").toString());
                    TextView zoneCodeView = (TextView)this._$_findCachedViewById(R.id.zoneCodeTv);
                    Intrinsics.checkExpressionValueIsNotNull(zoneCodeView, "zoneCodeTv");
                    Parking4411Location location = this.selectedParkingLocation;
                    String zoneCode;
                    if(location != null) {
                        zoneCode = location.getCode();
                    } else {
                        zoneCode = null;
                    }

                    zoneCodeView.setText((CharSequence)zoneCode);
                    Context buttonContext = this.viewContext;
                    if(buttonContext != null) {
                        ((LoaderButton)this._$_findCachedViewById(R.id.startParkingButton)).setOnClickListener((View.OnClickListener)(new StartSessionClickListener(this, buttonContext)));
                        buttonContext = this.viewContext;
                        if(buttonContext != null) {
                            ((LoaderButton)this._$_findCachedViewById(R.id.stopParkingButton)).setOnClickListener((View.OnClickListener)(new StopSessionClickListener(this, buttonContext)));
                            this.isFirstTryStarting = true;
                            this.isFirstTryStopping = true;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewContext");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewContext");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewContext");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewContext");
                throw null;
            }
        }
    }

    public final void updateParkingSessionViews(final Context context) {
        Parking4411Session activeSession = Parking4411Service.Companion.getInstance(context).getActiveParkingSession();
        if(activeSession != null) {
            UserProfile profile = AccountProvider.getAccount(context);
            if(profile != null) {
                profile.setLastParkingSession(DateTime.now().toDate());
            }

            this.updateMaxTimeView(context, activeSession);
            LoaderButton startButton = (LoaderButton)this._$_findCachedViewById(R.id.startParkingButton);
            if(startButton != null) {
                startButton.setVisibility(View.GONE);
            }

            LoaderButton stopButton = (LoaderButton)this._$_findCachedViewById(R.id.stopParkingButton);
            if(stopButton != null) {
                stopButton.setVisibility(View.VISIBLE);
            }

            TextView maxTimeView = (NightmodeTextView)this._$_findCachedViewById(R.id.maxTimeTv);
            Intrinsics.checkExpressionValueIsNotNull(maxTimeView, "maxTimeTv");
            maxTimeView.setVisibility(View.VISIBLE);
            TextView warningView = (NightmodeTextView)this._$_findCachedViewById(R.id.warningTv);
            if(warningView != null) {
                warningView.setVisibility(View.GONE);
            }

            ImageView arrow = (ImageView)this._$_findCachedViewById(R.id.viewLicenseplateArrow);
            Intrinsics.checkExpressionValueIsNotNull(arrow, "viewLicenseplateArrow");
            AnimationsKt.collapseHorizontally(arrow, null);
            RelativeLayout passedTimeLayout = (RelativeLayout)this._$_findCachedViewById(R.id.passedTime);
            Intrinsics.checkExpressionValueIsNotNull(passedTimeLayout, "passedTime");
            AnimationsKt.expandVertically(passedTimeLayout, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    OnParkingSessionStateListener listener = ParkingZoneLicensePlateFragment.this.onParkingSessionStateListener;
                    if(listener != null) {
                        listener.onParkingSessionEnded();
                    }

                    return Unit.INSTANCE;
                }
            });
            ((ConstraintLayout)this._$_findCachedViewById(R.id.licensePlateLayout)).setOnClickListener(null);
            ((LicensePlateViewNL)this._$_findCachedViewById(R.id.licensePlate)).setLicensePlateCode(activeSession.getDetails().getLicensePlate());
            this.passedTimeManager.start(activeSession.getTimeStart(), new Function3<String, String, String, Unit>() {
                @Override
                public Unit invoke(String hours, String minutes, String seconds) {
                    if(hours == null) {
                        Intrinsics.checkNotNullParameter(null, "hours");
                        throw null;
                    } else if(minutes == null) {
                        Intrinsics.checkNotNullParameter(null, "minutes");
                        throw null;
                    } else if(seconds == null) {
                        Intrinsics.checkNotNullParameter(null, "seconds");
                        throw null;
                    } else {
                        ParkingZoneLicensePlateFragment.passedTimeCallback(ParkingZoneLicensePlateFragment.this, hours, minutes, seconds);
                        return Unit.INSTANCE;
                    }
                }
            });
            // Resets the views when the session is stopped elsewhere while this screen is shown
            Subscription subscription = Parking4411BusKt.getBus4411Update().subscribe(new Action1<Parking4411Update>() {
                @Override
                public void call(Parking4411Update update) {
                    if(update.getActiveParkingSession() == null && ParkingZoneLicensePlateFragment.this.isAdded()) {
                        ParkingZoneLicensePlateFragment.handleBackgroundStop(ParkingZoneLicensePlateFragment.this, context);
                        Subscription current = ParkingZoneLicensePlateFragment.this.parkingUpdateSubscription;
                        if(current != null) {
                            ParkingZoneLicensePlateFragment.this.unsubscribe(current);
                        }
                    }

                }
            });
            Intrinsics.checkExpressionValueIsNotNull(subscription, "bus4411Update.subscribe \u2026          }\n            }");
            this.addSubscription(subscription);
            this.parkingUpdateSubscription = subscription;
        } else {
            TextView maxTimeView = (NightmodeTextView)this._$_findCachedViewById(R.id.maxTimeTv);
            Intrinsics.checkExpressionValueIsNotNull(maxTimeView, "maxTimeTv");
            maxTimeView.setVisibility(View.GONE);
            Subscription subscription = this.parkingUpdateSubscription;
            if(subscription != null) {
                this.unsubscribe(subscription);
            }

            this.enableLicensePlateLayoutClick(context);
        }

    }

    private final void updateMaxTimeView(Context context, Parking4411Session session) {
        Duration maxDuration = session.getMaxDuration();
        NightmodeTextView maxTimeView;
        if(maxDuration.getMillis() < 0L) {
            maxTimeView = (NightmodeTextView)this._$_findCachedViewById(R.id.maxTimeTv);
            Intrinsics.checkExpressionValueIsNotNull(maxTimeView, "maxTimeTv");
            maxTimeView.setText("");
        } else if(session.getDurationLeft().getStandardHours() <= 22L) {
            // Close to the end: show the clock time of the automatic stop
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            maxTimeView = (NightmodeTextView)this._$_findCachedViewById(R.id.maxTimeTv);
            Intrinsics.checkExpressionValueIsNotNull(maxTimeView, "maxTimeTv");
            maxTimeView.setText((CharSequence)context.getString(com.vtrafic.app.R.string.parking_session_max_time_alt, new Object[]{format.format(session.getDetails().getTimeAutoStop())}));
        } else {
            maxTimeView = (NightmodeTextView)this._$_findCachedViewById(R.id.maxTimeTv);
            Intrinsics.checkExpressionValueIsNotNull(maxTimeView, "maxTimeTv");
            maxTimeView.setText((CharSequence)context.getString(com.vtrafic.app.R.string.parking_session_max_time, new Object[]{Long.valueOf(maxDuration.getStandardHours())}));
        }

    }

    public final void enableLicensePlateLayoutClick(Context context) {
        switch(this.licensePlateState.ordinal()) {
            case 2:
                String addText = this.getString(com.vtrafic.app.R.string.add_license_plate_action_long);
                Intrinsics.checkExpressionValueIsNotNull(addText, "getString(R.string.add_license_plate_action_long)");
                this.setLicensePlateText(addText);
                break;
            case 1:
                if(context == null) {
                    Intrinsics.checkNotNullParameter(null, "context");
                    throw null;
                }

                // Falls back to the most recently used plate, stored encrypted in the preferences
                String storedPlate = AppPreferences.getString(context, AppPreferences.recentLicensePlate);
                String recentPlate;
                if(storedPlate == null || storedPlate.length() == 0) {
                    recentPlate = null;
                } else {
                    recentPlate = AppHelpers.decryptString(storedPlate);
                }

                if(recentPlate != null) {
                    ((LicensePlateViewNL)this._$_findCachedViewById(R.id.licensePlate)).setLicensePlateCode(recentPlate);
                    this.selectedLicensePlate = new Parking4411LicensePlate(recentPlate, "", false, null);
                } else {
                    String fallbackText = this.getString(com.vtrafic.app.R.string.add_license_plate_action_long);
                    Intrinsics.checkExpressionValueIsNotNull(fallbackText, "getString(R.string.add_license_plate_action_long)");
                    this.setLicensePlateText(fallbackText);
                    this.licensePlateState = LicensePlateState.NONE_AVAILABLE;
                }
                break;
            case 0:
                String chooseText = this.getString(com.vtrafic.app.R.string.choose_license_plate_action);
                Intrinsics.checkExpressionValueIsNotNull(chooseText, "getString(R.string.choose_license_plate_action)");
                this.setLicensePlateText(chooseText);
        }

        ((ConstraintLayout)this._$_findCachedViewById(R.id.licensePlateLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                ParkingZoneLicensePlateFragment fragment = ParkingZoneLicensePlateFragment.this;
                if(fragment.licensePlateState == LicensePlateState.NONE_AVAILABLE) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(new androidx.navigation.ActionOnlyNavDirections(com.vtrafic.app.R.id.action_parkingLocationMapFragment_to_parkingAddLicensePlateFragment));
                } else {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(new androidx.navigation.ActionOnlyNavDirections(com.vtrafic.app.R.id.action_parkingLocationMapFragment_to_parkingLicensePlatesOverviewFragment));
                }

            }
        });
    }

    public final void setLicensePlateText(String licensePlateText) {
        TextView hintView = (TextView)this._$_findCachedViewById(R.id.licensePlateHintTv);
        hintView.setText((CharSequence)licensePlateText);
        hintView.setVisibility(View.VISIBLE);
        LicensePlateViewNL licensePlateView = (LicensePlateViewNL)this._$_findCachedViewById(R.id.licensePlate);
        Intrinsics.checkExpressionValueIsNotNull(licensePlateView, "licensePlate");
        licensePlateView.setVisibility(View.GONE);
    }

    public static final void startParkingSession(ParkingZoneLicensePlateFragment fragment, Context context, Parking4411Location parkingLocation, Parking4411LicensePlate licensePlate) {
        LoaderButton startButton = (LoaderButton)fragment._$_findCachedViewById(R.id.startParkingButton);
        if(startButton != null) {
            startButton.setLoading(true);
        }

        Parking4411Service.Companion.getInstance(context).startParkingSessionFM(context, fragment.isFirstTryStarting, parkingLocation.getCode(), (nl.talririx.services.parking.model.common.Parking4411Customer)null, licensePlate, parkingLocation, new StartParkingStateHandler(fragment, context, parkingLocation, licensePlate));
    }

    public static final void stopParkingSession(ParkingZoneLicensePlateFragment fragment, Context context) {
        ((LoaderButton)fragment._$_findCachedViewById(R.id.stopParkingButton)).setLoading(true);
        Parking4411Service.Companion.getInstance(context).stopCurrentParkingSessionFM(context, fragment.isFirstTryStopping, new StopParkingStateHandler(fragment, context));
    }

    public static final void handleBackgroundStop(ParkingZoneLicensePlateFragment fragment, Context context) {
        LoaderButton button = (LoaderButton)fragment._$_findCachedViewById(R.id.startParkingButton);
        if(button != null) {
            button.setVisibility(View.VISIBLE);
        }

        NightmodeTextView warningView = (NightmodeTextView)fragment._$_findCachedViewById(R.id.warningTv);
        if(warningView != null) {
            warningView.setVisibility(View.VISIBLE);
        }

        button = (LoaderButton)fragment._$_findCachedViewById(R.id.stopParkingButton);
        if(button != null) {
            button.setVisibility(View.GONE);
        }

        ImageView arrow = (ImageView)fragment._$_findCachedViewById(R.id.viewLicenseplateArrow);
        Intrinsics.checkExpressionValueIsNotNull(arrow, "viewLicenseplateArrow");
        AnimationsKt.expandHorizontally(arrow, null);
        View passedTimeLayout = (RelativeLayout)fragment._$_findCachedViewById(R.id.passedTime);
        Intrinsics.checkExpressionValueIsNotNull(passedTimeLayout, "passedTime");
        PassedTimeHiddenCallback endAction = new PassedTimeHiddenCallback(fragment);
        // Collapses the passed time block from its current height down to zero
        int measuredHeight = passedTimeLayout.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{measuredHeight, 0});
        animator.addUpdateListener(new ViewHeightUpdateListener(passedTimeLayout));
        animator.addListener(new HideViewWithActionListener(passedTimeLayout, endAction));
        Intrinsics.checkExpressionValueIsNotNull(animator, "anim");
        animator.setDuration(DimensionUtils.getAnimationDuration(measuredHeight));
        animator.start();
        fragment.passedTimeManager.stop();
        fragment.enableLicensePlateLayoutClick(context);
    }

    public static final void passedTimeCallback(ParkingZoneLicensePlateFragment fragment, String hours, String minutes, String seconds) {
        NightmodeTextView label = (NightmodeTextView)fragment._$_findCachedViewById(R.id.hoursMinutesLabel);
        if(label != null) {
            label.setText((CharSequence)(hours + ":" + minutes));
        }

        label = (NightmodeTextView)fragment._$_findCachedViewById(R.id.secondsLabel);
        if(label != null) {
            label.setText((CharSequence)String.valueOf(seconds));
        }

    }

    public View _$_findCachedViewById(int viewId) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view;
        View cachedView = (View)this._$_findViewCache.get(Integer.valueOf(viewId));
        if(cachedView == null) {
            view = this.getView();
            if(view == null) {
                return null;
            }

            cachedView = view.findViewById(viewId);
            view = cachedView;
            HashMap cache = this._$_findViewCache;
            Integer key = Integer.valueOf(viewId);
            cache.put(key, view);
        } else {
            view = cachedView;
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public interface OnParkingSessionStateListener {
        void onParkingSessionUpdated(Parking4411Session parking4411Session);

        void onParkingSessionEnded();
    }
}
