/*
 * Builds a driving-mode panel that announces a country border. The constructor inflates the layout
 * and picks a speed-limit table for the country code, using one table when AppConfig's current
 * profile is a truck and another otherwise. It fills three road-type panels through fillInclude,
 * sets the flag and welcome text, and wires the close button. Both the button's click and its
 * countdown call closeAction, a field the owner may replace after construction. A code with no
 * table entry skips the display and posts a dismissal. Child lookups go through findCachedView,
 * and the welcome message may be spoken at the end.
 */
package app.drivemode.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.audio.AppAudioManager;
import app.config.AppConfig;
import app.log.LogUtil;
import app.model.enums.UserCountries;
import app.elbenia.ElbeNiaManager;
import app.ui.button.ButtonAnimStartRunnable;
import app.ui.button.InvokeActionRunnable;
import app.vehicleprofile.VehicleProfileManager;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile;
import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import kotlin.collections.CollectionsKt;

import static kotlin.collections.CollectionsKt.listOf;
import static java.util.Collections.singletonList;

/**
 * View shown while driving which shows information
 * about a upcoming country border the user is driving passed.
 */
public final class CountryBorderView extends BaseLayout {

    /**
     * Id-to-view cache that stays null until the first findCachedView call creates it.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Starts as the do-nothing DismissAction, so a click or a finished timer never dereferences
     * null before an owner assigns its own action. CloseClickListener and DismissAfterTimerAction
     * read this field when they run, so an assignment made after construction is the one that
     * takes effect.
     */
    public Function0<Unit> closeAction = DismissAction.INSTANCE;
    /**
     * Holds -1 only until the constructor stores the passed code.
     */
    public int country = -1;
    /**
     * Stays null when the country code has no entry in either table.
     */
    public UserCountries.CountrySpeedLimit speedLimits;

    public CountryBorderView(Context context, int country) {
        super(context);
        this.country = country;
        // Attaches the layout's children to this view; every findCachedView call below depends on
        // this having run first.
        inflate(context, R.layout.view_border_sign, this);

        // A null here means no table entry. Neither switch has a default, so an unlisted code such
        // as 2, 4 or 17 leaves it null and takes the dismissal branch further down.
        UserCountries.CountrySpeedLimit speeds = null;

        // The two tables list exactly the same codes and differ only in values. For example, code
        // 0 gets a last list of 80 for trucks and 130 otherwise.
        if (AppConfig.getInstance().getCurrentVehicleProfile() instanceof TruckVehicleProfile) {
            // Speed limits for trucks
            switch (country) {
                // Each entry passes three lists, one per road type. A one-element list hides the
                // panel's second speed field, while a two-element list such as [70, 90] shows 70
                // and then 90 (see fillInclude).
                case 0:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(80));
                    break;
                case 1:
                    // listOf keeps the array order, so the first element is the one shown in
                    // speedOne.
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), listOf(new Integer[]{70, 90}),
                            singletonList(90));
                    break;
                case 3:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(70), singletonList(80));
                    break;
                case 5:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80),
                            listOf(new Integer[]{90, 100}));
                    break;
                case 6:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(90));
                    break;
                case 7:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(64), singletonList(80));
                    break;
                case 8:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(80));
                    break;
                case 9:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(80));
                    break;
                case 10:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(90), singletonList(90));
                    break;
                case 11:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(80));
                    break;
                case 12:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), listOf(new Integer[]{60, 80}),
                            listOf(new Integer[]{90, 80}));
                    break;
                case 13:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), listOf(new Integer[]{60, 80}),
                            singletonList(80));
                    break;
                case 14:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(48), listOf(new Integer[]{64, 80}),
                            singletonList(96));
                    break;
                case 15:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80),
                            listOf(new Integer[]{85, 80}));
                    break;
                case 16:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(70), singletonList(80));
                    break;
                case 18:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(90));
                    break;
                case 19:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), listOf(new Integer[]{80, 70}),
                            listOf(new Integer[]{100, 80}));
                    break;
                case 20:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(80));
                    break;
                case 21:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(80));
                    break;
                case 22:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), listOf(new Integer[]{70, 80}),
                            singletonList(90));
                    break;
                case 23:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(75), singletonList(90));
                    break;
                case 24:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(40), singletonList(60), singletonList(60));
                    break;
                case 25:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(80));
                    break;
                case 26:
                    speeds = new UserCountries.CountrySpeedLimit(listOf(new Integer[]{50, 60}), singletonList(70),
                            singletonList(80));
                    break;
                case 27:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80),
                            listOf(new Integer[]{90, 80}));
                    break;
                case 28:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), listOf(new Integer[]{80, 90}),
                            singletonList(110));
                    break;
                case 31:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(90), singletonList(90));
                    break;
                case 32:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(90));
                    break;
                case 33:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(70), singletonList(90));
                    break;
                case 34:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(80));
                    break;
            }
        } else {
            // Speed limits for all other vehicles
            switch (country) {
                // Uses the same set of codes as the truck table, so any given code has an entry in
                // both tables or in neither.
                case 0:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(130));
                    break;
                case 1:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), listOf(new Integer[]{70, 90}),
                            singletonList(120));
                    break;
                case 3:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(100), singletonList(130));
                    break;
                case 5:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(90), singletonList(140));
                    break;
                case 6:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(90), singletonList(130));
                    break;
                case 7:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(100));
                    break;
                case 8:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(90), singletonList(130));
                    break;
                case 9:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(130));
                    break;
                case 10:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(90), singletonList(90));
                    break;
                case 11:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(120));
                    break;
                case 12:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), listOf(new Integer[]{80, 90}),
                            singletonList(120));
                    break;
                case 13:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(100), singletonList(130));
                    break;
                case 14:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(48), singletonList(96), singletonList(112));
                    break;
                case 15:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(90), singletonList(130));
                    break;
                case 16:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(90), singletonList(130));
                    break;
                case 18:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(100), singletonList(120));
                    break;
                case 19:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(90), singletonList(130));
                    break;
                case 20:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(90), singletonList(90));
                    break;
                case 21:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(80));
                    break;
                case 22:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), listOf(new Integer[]{70, 90}),
                            listOf(new Integer[]{110, 130}));
                    break;
                case 23:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(90), singletonList(130));
                    break;
                case 24:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(80));
                    break;
                case 25:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(100));
                    break;
                case 26:
                    speeds = new UserCountries.CountrySpeedLimit(listOf(new Integer[]{50, 60}), singletonList(90),
                            singletonList(140));
                    break;
                case 27:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(90), singletonList(120));
                    break;
                case 28:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(100), singletonList(130));
                    break;
                case 31:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(90), singletonList(130));
                    break;
                case 32:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(90), singletonList(120));
                    break;
                case 33:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(70), singletonList(110));
                    break;
                case 34:
                    speeds = new UserCountries.CountrySpeedLimit(singletonList(50), singletonList(80), singletonList(120));
                    break;
            }
        }

        // Only a matched code fills the panels and starts the timer. Otherwise the view posts its
        // own dismissal.
        if (speeds != null) {
            speedLimits = speeds;

            // The urban and non-urban panels never use the no-limit display, so their lists must
            // be non-empty.
            fillInclude(findCachedView(nl.talririx.R.id.urbanRoadSpeed), speedLimits.getUrban(), R.drawable.border_urban_day, R.drawable.border_urban_night, false);

            fillInclude(findCachedView(nl.talririx.R.id.nonUrbanRoadSpeed), speedLimits.getNonUrban(), R.drawable.border_non_urban_day, R.drawable.border_non_urban_night,
                    false);

            // True only for code 13 with a non-truck profile, checked against
            // VehicleProfileManager's profile. In that case the motorway panel hides its numbers
            // (130 in the non-truck table) and shows the no-limit image instead.
            final boolean noLimitMotorway = country == 13 && !(((VehicleProfileManager) VehicleProfileManager.Companion
                    .getInstance(getContext())).currentVehicleProfile instanceof TruckVehicleProfile);
            // The motorway panel uses the same drawable for day and night.
            fillInclude(findCachedView(nl.talririx.R.id.hightwayRoadSpeed), speedLimits.getMotorway(), R.drawable.border_motorway, R.drawable.border_motorway,
                    noLimitMotorway);

            TextView flagEmoji = ((TextView) findCachedView(nl.talririx.R.id.flagEmoji));
            // Shows the text UserCountries returns for the code in the flag field.
            flagEmoji.setText(UserCountries.getFlag(country));

            NightmodeTextView welcomeToCountry = (NightmodeTextView) findCachedView(nl.talririx.R.id.welcomeToCountry);
            welcomeToCountry.setText(UserCountries.getWelcomeMessage(country, getContext()));

            // The listener holds this view rather than a copy of closeAction, so later
            // reassignment still applies.
            findCachedView(nl.talririx.R.id.closeButton).setOnClickListener(new CloseClickListener(this));

            // Start the timer on the close button that dismisses this view
            MultiButton button = (MultiButton) findCachedView(nl.talririx.R.id.closeButton);
            // A single dismissal action is created here and is used only if the button turns out
            // to be a timer.
            DismissAfterTimerAction dismissAction = new DismissAfterTimerAction(this);
            // When the button is not a timer-type MultiButton, the type is only logged, and the
            // view stays until the close button is clicked.
            if (button.isTimer()) {
                InvokeActionRunnable timerAction = new InvokeActionRunnable(dismissAction);
                if (button.isTimer()) {
                    // The finish callback is set before the animation start is posted, so the
                    // countdown cannot end without a callback in place.
                    button.runOnProgressFinish = timerAction;
                    // Starting the animation is posted to the main looper, so it runs in a later
                    // message after the constructor returns.
                    new Handler(Looper.getMainLooper()).post(new ButtonAnimStartRunnable(button));
                } else {
                    LogUtil.logInfo("Tried to start timer but TMButton was of type " + button.getType());
                }
            } else {
                LogUtil.logInfo("Tried to start timer but TMButton was of type " + button.getType());
            }
        } else {
            // This runs the close action in a later main-thread message, so an action assigned
            // after construction is the one that runs.
            new Handler(Looper.getMainLooper()).post(new InvokeActionRunnable(new DismissAfterTimerAction(this)));
        }

        // Speaking happens whether or not a speed table matched, so an unlisted code still speaks
        // its welcome message. It is skipped only for code 37 or when hasElbeNia(false) returns
        // true.
        if (country != 37 && !ElbeNiaManager.getInstance(context).hasElbeNia(false)) {
            AppAudioManager audioManager = (AppAudioManager) AppAudioManager.Companion.getInstance(getContext());
            audioManager.speakTTS(UserCountries.getWelcomeMessage(country, getContext()), null,
                    null);
        }
    }

    /**
     * Configures one included road panel by setting its day and night drawables, then either
     * hiding both speed fields and showing speedNoLimit, or writing the speeds. When noLimit is
     * false, speeds must be non-empty, because Kotlin's first throws NoSuchElementException on an
     * empty list. When noLimit is true, speeds is never read. For example, [90, 80] shows 90 and
     * 80, while [50] shows 50 and hides speedTwo.
     */
    public final void fillInclude(View inc, List<Integer> speeds, int drawableDay, int drawableNight, boolean noLimit) {
        NightmodeImageView roadImage = (NightmodeImageView) inc.findViewById(R.id.roadImage);
        NightmodeTextView speedOne = (NightmodeTextView) inc.findViewById(R.id.speedOne);
        TextView speedTwo = (NightmodeTextView) inc.findViewById(R.id.speedTwo);
        roadImage.setDayTimeDrawable(drawableDay);
        roadImage.setNightTimeDrawable(drawableNight);

        if (noLimit) {
            speedOne.setVisibility(View.GONE);
            speedTwo.setVisibility(View.GONE);
            // This method only makes the image visible and never hides it, so in the numeric case
            // it keeps whatever visibility the layout gives it.
            ImageView speedNoLimit = (ImageView) inc.findViewById(nl.talririx.R.id.speedNoLimit);
            speedNoLimit.setVisibility(View.VISIBLE);
        } else {

            speedOne.setText(String.valueOf(CollectionsKt.first(speeds)));

            // Any value after the second one is ignored.
            if (speeds.size() > 1) {
                speedTwo.setText(String.valueOf(speeds.get(1)));
            } else {
                speedTwo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up a child view by id and caches the result.
     */
    public View findCachedView(int id) {
        // Creates the map lazily, so a view that never looks anything up never allocates it.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A lookup that finds nothing is stored as null, which counts as a miss here, so a missing
        // id is searched again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
