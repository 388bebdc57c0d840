package nl.talririx.controllers.activities.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import app.country.CountryDetector;
import app.model.enums.UserCountries;
import app.state.DirectionState;
import app.state.LocationHistory;
import app.singleton.SingletonHolder;
import app.alerts.ColorUtils;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nl.talririx.R;
import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.fmcore.data.model.reports.WelreNixType;
import nl.talririx.fmcore.models.enums.ReportType;
import nl.talririx.fmcore.views.ProgressButton;


@Metadata(d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\u0012\u0010\u0014\u001a\u00020\u00152\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0014J\b\u0010\u0018\u001a\u00020\u0015H\u0014J\b\u0010\u0019\u001a\u00020\u0015H\u0014J\u0006\u0010\u001a\u001a\u00020\u0015J\u0006\u0010\u001b\u001a\u00020\u0015R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\u00020\nX\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\t\u0010\u000b\"\u0004\b\f\u0010\rR\u001c\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013¨\u0006\u001c"}, d2 = {"Lnl/talririx/controllers/activities/report/ReportWelreNixActivity;", "Lnl/talririx/controllers/activities/base/BaseActivity;", "()V", "currentlySelectedMaxSpeed", "", "getCurrentlySelectedMaxSpeed", "()I", "setCurrentlySelectedMaxSpeed", "(I)V", "isRedLightCam", "", "()Z", "setRedLightCam", "(Z)V", "welreNixLocation", "Landroid/location/Location;", "getWelreNixLocation", "()Landroid/location/Location;", "setWelreNixLocation", "(Landroid/location/Location;)V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "onStart", "onStop", "reportWelreNixAndFinish", "updateSelectedMaxSpeed", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ReportWelreNixActivity extends BaseActivity {
    public HashMap _$_findViewCache;
    public int currentlySelectedMaxSpeed;
    public Location welreNixLocation;
    public boolean isRedLightCam;

    public final void updateSelectedMaxSpeed() {
        // Values below 0 wrap to 130; values below 30 or above 130 become 0 ("unknown")
        if (this.currentlySelectedMaxSpeed < 0) {
            this.currentlySelectedMaxSpeed = 130;
        }
        if (this.currentlySelectedMaxSpeed < 30) {
            this.currentlySelectedMaxSpeed = 0;
        }
        if (this.currentlySelectedMaxSpeed > 130) {
            this.currentlySelectedMaxSpeed = 0;
        }
        TextView selectedMaxSpeed = (TextView) _$_findCachedViewById(R.id.selectedMaxSpeed);
        selectedMaxSpeed.setText(this.currentlySelectedMaxSpeed > 0 ? String.valueOf(this.currentlySelectedMaxSpeed) : "?");
        LinearLayout redLightContainer = (LinearLayout) _$_findCachedViewById(R.id.redLightContainer);
        if (redLightContainer != null) {
            redLightContainer.setVisibility((this.currentlySelectedMaxSpeed > 90 ? 1 : (this.currentlySelectedMaxSpeed == 90 ? 0 : -1)) > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.vtrafic.app.R.layout.activity_report_speed_cam);
        ((ImageButton) _$_findCachedViewById(R.id.goBack)).setOnClickListener(new ActionClickListener(1, this));
        ((ProgressButton) _$_findCachedViewById(R.id.sendButton)).duration = 10000L;
        ((ProgressButton) _$_findCachedViewById(R.id.sendButton)).setOnClickListener(new ActionClickListener(2, this));
        Intent intent = getIntent();
        this.welreNixLocation = intent != null ? (Location) intent.getParcelableExtra("location") : null;
        TextView textView = (TextView) _$_findCachedViewById(R.id.reportTypeName);
        textView.setText(ReportType.Companion.loadFromIntent(getIntent()).getStringRes());
        ((TextView) _$_findCachedViewById(R.id.maxSpeedMin)).setOnClickListener(new ActionClickListener(3, this));
        ((TextView) _$_findCachedViewById(R.id.maxSpeedPlus)).setOnClickListener(new ActionClickListener(4, this));
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.circleBackground);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        Activity parent = this;
        if (parent != null) {
            gradientDrawable.setStroke(ColorUtils.dpToPx(this, 2), ContextCompat.getColor(parent, com.vtrafic.app.R.color.warning_color));
        }
        frameLayout.setBackground(gradientDrawable);
        RadioGroup radioGroup = (RadioGroup) _$_findCachedViewById(R.id.redLightRadioGroup);
        if (radioGroup != null) {
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(RadioGroup group, int checkedId) {
                    ReportWelreNixActivity.this.isRedLightCam = checkedId != com.vtrafic.app.R.id.noRedLight
                            && checkedId == com.vtrafic.app.R.id.yesRedLight;
                    ProgressButton progressButton = (ProgressButton) ReportWelreNixActivity.this._$_findCachedViewById(R.id.sendButton);
                    if (progressButton != null) {
                        progressButton.stop();
                    }
                }
            });
        }
        // Shows whether the speed cam is marked as a red light cam
        final class UpdateRedLightLabel extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                TextView redLightLabel = (TextView) ReportWelreNixActivity.this._$_findCachedViewById(R.id.redLightLabel);
                if (redLightLabel != null) {
                    ReportWelreNixActivity activity = ReportWelreNixActivity.this;
                    redLightLabel.setText(activity.getString(com.vtrafic.app.R.string.report_speed_cam_red_light_landscape,
                            activity.isRedLightCam ? activity.getString(com.vtrafic.app.R.string.action_yes)
                            : activity.getString(com.vtrafic.app.R.string.action_no)));
                }
                return Unit.INSTANCE;
            }

            public UpdateRedLightLabel() {
                super(0);
            }
        }
        Function0<Unit> updateRedLightLabel = new UpdateRedLightLabel();
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.redLightContainer);
        linearLayout.setOnClickListener(new ActionClickListener(0, this));
        updateRedLightLabel.invoke();
        SwitchCompat switchCompat = (SwitchCompat) _$_findCachedViewById(R.id.redLightSwitch);
        if (switchCompat != null) {
            switchCompat.setOnCheckedChangeListener(new CheckedChangeListener(updateRedLightLabel, this));
        }
        int lastDirectionCountState = DirectionState.count;
        Location lastLocation = LocationHistory.lastLocation;
        float speed = lastLocation != null ? lastLocation.getSpeed() * 3.6f : 0.0f;
        this.currentlySelectedMaxSpeed = lastDirectionCountState > 0 ? lastDirectionCountState : speed > ((float) 0) ? ((int) ((speed + 5.0f) / 10) * 10) : 0;
        if (this.currentlySelectedMaxSpeed < 50) {
            this.currentlySelectedMaxSpeed = 50;
        }
        updateSelectedMaxSpeed();
    }

    @Override
    public void onStart() {
        super.onStart();
        ProgressButton progressButton = (ProgressButton) _$_findCachedViewById(R.id.sendButton);
        if (progressButton != null) {
            final class ReportAndFinish extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    ReportWelreNixActivity.this.reportWelreNixAndFinish();
                    return Unit.INSTANCE;
                }

                public ReportAndFinish() {
                    super(0);
                }
            }
            progressButton.start(new ReportAndFinish());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ProgressButton progressButton = (ProgressButton) _$_findCachedViewById(R.id.sendButton);
        if (progressButton != null) {
            progressButton.stop();
        }
    }

    public final void reportWelreNixAndFinish() {
        WelreNixType welreNixType;
        Location location = this.welreNixLocation;
        if (location != null) {
            SingletonHolder companion = CountryDetector.Companion;
            Context applicationContext = getApplicationContext();
            int countryForLocation = ((CountryDetector) companion.getInstance(applicationContext)).getCountryForLocation(location);
            switch (this.currentlySelectedMaxSpeed) {
                case 30:
                    welreNixType = this.isRedLightCam ? WelreNixType.RED_LIGHT_30 : WelreNixType.SPEED_30;
                    break;
                case 40:
                    welreNixType = this.isRedLightCam ? WelreNixType.RED_LIGHT_40 : WelreNixType.SPEED_40;
                    break;
                case 50:
                    welreNixType = this.isRedLightCam ? WelreNixType.RED_LIGHT_50 : WelreNixType.SPEED_50;
                    break;
                case 60:
                    welreNixType = this.isRedLightCam ? WelreNixType.RED_LIGHT_60 : WelreNixType.SPEED_60;
                    break;
                case 70:
                    welreNixType = this.isRedLightCam ? WelreNixType.RED_LIGHT_70 : WelreNixType.SPEED_70;
                    break;
                case 80:
                    welreNixType = this.isRedLightCam ? WelreNixType.RED_LIGHT_80 : WelreNixType.SPEED_80;
                    break;
                case 90:
                    welreNixType = this.isRedLightCam ? WelreNixType.RED_LIGHT_90 : WelreNixType.SPEED_90;
                    break;
                case 100:
                    welreNixType = WelreNixType.SPEED_100;
                    break;
                case 110:
                    welreNixType = WelreNixType.SPEED_110;
                    break;
                case 120:
                    welreNixType = WelreNixType.SPEED_120;
                    break;
                case 130:
                    welreNixType = WelreNixType.SPEED_130;
                    break;
                default:
                    welreNixType = WelreNixType.OTHER;
                    break;
            }
            double bearing = (double) location.getBearing();
            Intent intent = new Intent();
            intent.putExtra("reportLocation", location);
            intent.putExtra("reportCountry", UserCountries.getCountryCode(Integer.valueOf(countryForLocation)));
            intent.putExtra("reportBearing1", (int) bearing);
            intent.putExtra("reportWelreNixType", welreNixType.firstDbTypeId());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
