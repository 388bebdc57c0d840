/*
 * Shows a full-screen confirmation after a spoken report, reads its thanks text aloud, gathers
 * device, usage, location and bearing data, and hands the report to SynoDexHelper.sendReport.
 * onCreate logs the session length and takes the latest location and path from LocationHistory.
 * onViewCreated then starts a ten-second auto-close timer, starts text-to-speech, fills the user
 * and report fields and sends the report. The timer, the speech engine held in a shared Ref and
 * the view cache are released in onDestroyView.
 */
package nl.talririx.controllers.fragments.synodex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.vtrafic.app.R;

import kotlin.jvm.internal.Ref;

import app.language.Language;
import app.synodex.SpeechTtsInitListener;
import app.synodex.SpeechUserLocationAction;
import app.synodex.SynoDexSendAction;
import nl.talririx.core.network.report.speech.SynoDexHelper;
import app.state.DirectionState;
import app.state.DriveSession;
import app.state.LocationHistory;
import nl.talririx.core.state.ReportState;
import app.user.profile.UserProfile;
import app.report.query.ReportQuery;
import app.report.type.SpokenReportType;
import app.alerts.AppPreferences;
import app.alerts.PreferenceKeys;
import h.a.e.account.AccountProvider;
import app.language2.LanguageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.models.enums.ReportType;

/**
 * Confirmation dialog shown after a speech report: it thanks the user, speaks the
 * confirmation, closes itself after a countdown and sends the report.
 */
public final class SynoDexConfirmDialogFragment extends DialogFragment {
    /**
     * View lookups by id, filled lazily by _$_findCachedViewById and cleared in onDestroyView so
     * that a recreated view is not served stale entries.
     */
    public HashMap _$_findViewCache;
    /**
     * Started in onViewCreated and cancelled in onDestroyView, so onFinish cannot dismiss a
     * fragment whose view is gone.
     */
    public CountDownTimer autoCloseCountDownTimer;
    /**
     * Holder shared with SpeechTtsInitListener. The listener receives the holder before the engine
     * is constructed, so it can reach the engine once element is assigned.
     */
    public Ref.ObjectRef<TextToSpeech> textToSpeechRef;
    public final ReportQuery reportBundle;
    public final Location reportLocation;
    public String reportDescription;
    public String reportFreeText;
    public Integer reportAffectedLanes;
    public Integer reportCountry;
    public String reportRoad;
    public Integer reportMaxSpeed;
    /**
     * reportBearing1 takes the device bearing when the query's distance value is 0, and
     * reportBearing2 takes the opposite bearing when it is 1. Both stay null otherwise.
     */
    public Integer reportBearing1;
    public Integer reportBearing2;
    public String reportPhotoUrl;
    public String reportDirection;
    public String userId;
    public String userLanguage;
    public Location userLocation;
    public Integer userAppStartUpCount;
    public Integer userAppUsageMin;
    public String userDeviceId;
    /**
     * The path as returned by LocationHistory, reversed by setDefaultLocationValues and turned
     * into longitude/latitude pairs before sending.
     */
    public ArrayList<Location> userGpsPath;
    public ReportType selectedReportType;

    /**
     * Keeps the query, whose type, speed and distance are read in onViewCreated, and the location
     * later passed to sendReport.
     */
    public SynoDexConfirmDialogFragment(ReportQuery reportQuery, Location location) {
        this.reportBundle = reportQuery;
        this.reportLocation = location;
    }

    /**
     * The system recreates the dialog through this constructor. The first instance has sent the
     * report, so a recreated one has no report type, sends nothing and only thanks and closes.
     */
    public SynoDexConfirmDialogFragment() {
        this(new ReportQuery(), null);
    }

    /**
     * Reloads the last location and the history. With no history but a known location, the path
     * becomes that single point. The list is then reversed in place, so a history of [A, B, C] is
     * sent as [C, B, A].
     */
    public final void setDefaultLocationValues() {
        this.userLocation = LocationHistory.lastLocation;
        ArrayList<Location> history = this.userGpsPath = LocationHistory.getLocationHistory();
        Location location = this.userLocation;
        // Use the current location as the path when there is no history yet
        if (location != null && history.isEmpty()) {
            ArrayList<Location> path = this.userGpsPath;
            if (path != null) {
                path.add(location);
            }
        }
        ArrayList<Location> path = this.userGpsPath;
        if (path != null) {
            Collections.reverse(path);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.FullScreenDialogFragment);
        // Math.abs keeps the minutes non-negative even if the start time lies after the current
        // clock. For example, 125,000 ms gives 2 minutes, because toMinutes truncates.
        long absDiffInMinutes = TimeUnit.MILLISECONDS.toMinutes(Math.abs(System.currentTimeMillis() - DriveSession.startTime));
        StringParam[] stringParamArr = new StringParam[1];
        stringParamArr[0] = new StringParam("sessionTimeMinutes", String.valueOf(absDiffInMinutes));
        SynoDexHelper.logEvent("synodex - confirmation screen", stringParamArr);
        // Seeded here so that onViewCreated can check for a bearing before deciding whether to
        // reload.
        this.userLocation = LocationHistory.lastLocation;
        this.userGpsPath = LocationHistory.getLocationHistory();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Dialog dialog = getDialog();
        if (dialog!= null) {
            Window window = dialog.getWindow();
            if (window!= null) {
                // Colour 0 is fully transparent ARGB, so only the inflated layout shows within the
                // dialog window.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        return layoutInflater.inflate(R.layout.fragment_synodex_confirm, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled first so that no tick or finish callback runs against the views being torn
        // down.
        CountDownTimer countDownTimer = this.autoCloseCountDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (this.textToSpeechRef != null && this.textToSpeechRef.element != null) {
            // shutdown releases the engine created in onViewCreated; otherwise each shown dialog
            // would keep its engine alive.
            this.textToSpeechRef.element.shutdown();
        }
        HashMap hashMap = this._$_findViewCache;
        if (hashMap!= null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((Button) _$_findCachedViewById(R.id.btnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SynoDexConfirmDialogFragment.this.dismiss();
            }
        });
        // Ten seconds in total with one tick per second. The dialog closes either through the
        // button or through onFinish.
        this.autoCloseCountDownTimer = new CountDownTimer(10000L, 1000L) {
            @Override
            public void onFinish() {
                SynoDexConfirmDialogFragment.this.dismiss();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                Button button = (Button) SynoDexConfirmDialogFragment.this._$_findCachedViewById(R.id.btnClose);
                if (button!= null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    Context context = SynoDexConfirmDialogFragment.this.getContext();
                    stringBuilder.append(context!= null ? context.getString(R.string.action_close) : null);
                    stringBuilder.append(' ');
                    // toSeconds truncates, so 9,400 ms left shows as "(9)", after the localized
                    // close word and a space.
                    stringBuilder.append(new StringBuilder().append('(').append(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)).append(')').toString());
                    button.setText(stringBuilder.toString());
                }
            }
        };
        CountDownTimer countDownTimer = this.autoCloseCountDownTimer;
        if (countDownTimer!= null) {
            countDownTimer.start();
        }
        TextView titleView = (TextView) _$_findCachedViewById(R.id.title);
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.report_thanks_cheer));
        sb.append("\n");
        sb.append(getString(R.string.report_thanks_subtitle));
        titleView.setText(sb.toString());
        // Read back from the view so that the spoken text is exactly the displayed two-line title.
        String speechText = ((TextView) _$_findCachedViewById(R.id.title)).getText().toString();

        // Speak the confirmation unless a text-to-speech engine with the language is already available
        Ref.ObjectRef<TextToSpeech> textToSpeech = this.textToSpeechRef = new Ref.ObjectRef<>();
        textToSpeech.element = null;
        Context context = getContext();
        if (context != null) {
            Language language = LanguageManager.instance.resolveLocale(context);
            TextToSpeech currentTextToSpeech = textToSpeech.element;
            // element was just set to null, so availability stays null and the condition below
            // holds. A new engine is therefore created whenever a context exists, and the listener
            // is given the language, this fragment, the holder and the text.
            Integer availability;
            if (currentTextToSpeech != null) {
                availability = currentTextToSpeech.isLanguageAvailable(language.getLocale());
            } else {
                availability = null;
            }
            if ((availability == null || availability.intValue() != TextToSpeech.LANG_AVAILABLE)
                    && (availability == null || availability.intValue() != TextToSpeech.LANG_COUNTRY_AVAILABLE)
                    && (availability == null || availability.intValue() != TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE)
                    && (availability == null || availability.intValue() != TextToSpeech.LANG_MISSING_DATA)) {
                textToSpeech.element = new TextToSpeech(getContext(), new SpeechTtsInitListener(language, this, textToSpeech, speechText));
            }
        }

        Context userContext = getContext();
        if (userContext != null) {
            this.userDeviceId = SynoDexHelper.getDeviceId(userContext);
            this.userLanguage = LanguageManager.instance.resolveLocale(userContext).languageString;
            Location location = this.userLocation;
            if (location != null) {
                // A missing location, or one without a bearing, makes the last location and path
                // reload from LocationHistory.
                if (!location.hasBearing()) {
                    setDefaultLocationValues();
                }
            } else {
                setDefaultLocationValues();
            }
            long previousUsage = PreferenceKeys.appUsedBackground.getLong(userContext);
            Long foregroundUsage = AppPreferences.getLong(userContext, AppPreferences.appUsedForeground);
            long totalUsage = foregroundUsage + previousUsage;
            // Adds the session's elapsed time to both stored totals before converting. For
            // example, a 600,000 ms session plus 1,200,000 ms stored gives 30 minutes. The int
            // cast keeps only the low 32 bits.
            this.userAppUsageMin = (int) TimeUnit.MILLISECONDS.toMinutes(Math.abs(System.currentTimeMillis() - DriveSession.startTime) + totalUsage);
            this.userAppStartUpCount = PreferenceKeys.startupCount.getInt(userContext);
            UserProfile savedUserAccount = AccountProvider.getAccount(userContext);
            this.userId = savedUserAccount != null ? savedUserAccount.getObjectId() : null;
        }

        // Every report field is reset here, so values from an earlier view of this fragment are
        // not reused. Only max speed and the bearings can be refilled below.
        this.reportDescription = DirectionState.label;
        Float speedKmh = DirectionState.speedKmh;
        this.reportRoad = null;
        this.reportMaxSpeed = null;
        this.reportBearing1 = null;
        this.reportBearing2 = null;
        this.reportPhotoUrl = null;
        this.reportDirection = null;
        this.reportAffectedLanes = null;
        this.reportFreeText = null;
        this.reportCountry = null;
        SpokenReportType sRType = this.reportBundle.type;
        if (sRType!= null) {
            // Maps the spoken type's code to a ReportType; the ordinal of the result picks the
            // bearing rule below.
            this.selectedReportType = ReportType.Companion.fromTypeId(sRType.code);
            this.reportMaxSpeed = this.reportBundle.speed;
            // Passes the current location and a callback bound to this fragment.
            SynoDexHelper.loadUserLocation(getContext(), this.userLocation, new SpeechUserLocationAction(this));
            int ordinal = this.selectedReportType.ordinal();
            // The first report type needs a bearing only when the report state asks for it; all but one other type always do
            if (ordinal != 0 ? ordinal != 13 : ReportState.bearingMode != 0) {
                Location location = this.userLocation;
                if (location != null && location.hasBearing()) {
                    int bearing = (int) location.getBearing();
                    // Bearing is in 0 to below 360, so this is 180 to 539 before wrapping and 0 to
                    // 359 after it; e.g. 270.5 + 180 gives 450, wrapped to 90, and 180.0 gives 0.
                    int oppositeBearing = (int) (location.getBearing() + 180);
                    if (oppositeBearing >= 360) {
                        oppositeBearing -= 360;
                    }
                    // The distance value chooses the side: 0 stores the heading itself, 1 stores
                    // the opposite heading, and any other value stores neither.
                    int direction = this.reportBundle.distance;
                    if (direction != 0) {
                        if (direction == 1) {
                            this.reportBearing2 = oppositeBearing;
                        }
                    } else {
                        this.reportBearing1 = bearing;
                    }
                }
            }
        }
        // Each point becomes a two-element list, longitude first and latitude second, narrowed
        // from double to float.
        ArrayList gpsPath = new ArrayList();
        Iterable<Location> iterable = this.userGpsPath;
        if (iterable!= null) {
            for (Location location : iterable) {
                gpsPath.add(kotlin.collections.CollectionsKt.listOf(new Float[]{Float.valueOf((float)location.getLongitude()), Float.valueOf((float)location.getLatitude())}));
            }
        }
        ReportType selectedType = this.selectedReportType;
        // selectedReportType is still null when the query had no type, as after the no-argument
        // constructor, and it is passed as it is. SynoDexSendAction receives this fragment and the
        // path list.
        SynoDexHelper.sendReport(selectedType, this.userLocation, this.reportLocation, new SynoDexSendAction(this, gpsPath));
    }

    /**
     * Looks the id up in the cache first, then in the fragment's root view. It returns null when
     * there is no root view, which is the case before onCreateView has produced one. A null lookup
     * result is cached as null and looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
