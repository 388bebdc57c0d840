/*
 * Lets the user add a licence plate to their parking account. While the fragment is visible, the
 * plate input is focused and the keyboard is shown; on pause and stop, the view held in the shared
 * KeyboardFocus.focusedView reference loses focus, its keyboard is hidden, and the reference is
 * cleared. Pressing the add button, or the keyboard's action, upper-cases and validates the input,
 * then sends it through Parking4411Api with a loading indicator. A successful response stores the
 * plate, stripped and encrypted, as the recent licence plate and pops back when hosted by
 * ParkingActivity; a failure shows an error dialog.
 */
package nl.talririx.controllers.fragments.parking.general;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import app.alerts.AppPreferences;
import app.alerts.KeyboardFocus;
import app.licenseplate.LicensePlateFormatter;
import app.utils.AppUtils;
import app.dialog.parking.ParkingErrorDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.text.Regex;


import nl.talririx.R;
import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.models.data.preferences.AppPreference;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.views.LoaderButton;
import nl.talririx.views.nightmode.NightmodeEditText;

public final class ParkingAddLicensePlateFragment extends BaseFragment {
    /**
     * Id-to-view cache used by every lookup in this fragment; emptied both in onDestroyView and
     * through clearFindViewByIdCache.
     */
    private HashMap<Integer, View> viewCache;

    public ParkingAddLicensePlateFragment() {
        super();
    }

    @Override
    public String getPageTitle() {
        return getString(com.vtrafic.app.R.string.add_license_plate_action);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.vtrafic.app.R.layout.fragment_parking_add_license_plate, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onResume() {
        // Focus is requested before super.onResume, so the keyboard is requested again each time
        // the screen comes back.
        NightmodeEditText licensePlateInput = (NightmodeEditText) findCachedViewById(R.id.licensePlateEt);
        KeyboardFocus.focusAndShowKeyboard(licensePlateInput);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Hide the keyboard of the focused view and forget it.
        WeakReference<View> focusedViewRef = KeyboardFocus.focusedView;
        // KeyboardFocus.focusedView is static state shared with other screens; it is a weak
        // reference, so the view may already be gone.
        if (focusedViewRef != null) {
            View view = focusedViewRef.get();
            if (view != null) {
                view.clearFocus();
                Context context = view.getContext();
                Object systemService;
                if (context != null) {
                    // "input_method" is the system service name for the InputMethodManager; a
                    // missing context or another service type leaves the manager null and the
                    // keyboard is not hidden.
                    systemService = context.getSystemService("input_method");
                } else {
                    systemService = null;
                }
                InputMethodManager manager = systemService instanceof InputMethodManager
                        ? (InputMethodManager) systemService : null;
                if (manager != null) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 2);
                }
            }
        }
        // Cleared even when no view was found, so later screens never see this fragment's input as
        // focused.
        KeyboardFocus.focusedView = null;
        super.onPause();
    }

    @Override
    public void onStop() {
        // Hide the keyboard of the focused view and forget it.
        WeakReference<View> focusedViewRef = KeyboardFocus.focusedView;
        // Same steps as onPause; when onPause already cleared the reference and nothing set it
        // again, this only re-clears it.
        if (focusedViewRef != null) {
            View view = focusedViewRef.get();
            if (view != null) {
                view.clearFocus();
                Context context = view.getContext();
                Object systemService;
                if (context != null) {
                    systemService = context.getSystemService("input_method");
                } else {
                    systemService = null;
                }
                InputMethodManager manager = systemService instanceof InputMethodManager
                        ? (InputMethodManager) systemService : null;
                if (manager != null) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 2);
                }
            }
        }
        KeyboardFocus.focusedView = null;
        super.onStop();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // Focuses the input as soon as the view exists; onResume then does so again.
        NightmodeEditText licensePlateInput = (NightmodeEditText) findCachedViewById(R.id.licensePlateEt);
        KeyboardFocus.focusAndShowKeyboard(licensePlateInput);
        ((LoaderButton) findCachedViewById(R.id.addLicensePlateBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCompatEditText input = (NightmodeEditText) ParkingAddLicensePlateFragment.this.findCachedViewById(R.id.licensePlateEt);
                // The text is upper-cased before validation and upload, so "ab-12-cd" is checked
                // and sent as "AB-12-CD".
                final String licensePlate = String.valueOf(input.getText()).toUpperCase();
                // An invalid plate only reveals the error text; no request is sent and the button
                // never enters the loading state.
                if (!LicensePlateFormatter.isValidLicensePlate(licensePlate)) {
                    TextView errorText = (TextView) ParkingAddLicensePlateFragment.this.findCachedViewById(R.id.licensePlateErrorTv);
                    errorText.setVisibility(View.VISIBLE);
                } else {
                    TextView errorText = (TextView) ParkingAddLicensePlateFragment.this.findCachedViewById(R.id.licensePlateErrorTv);
                    errorText.setVisibility(View.GONE);
                    ((LoaderButton) ParkingAddLicensePlateFragment.this.findCachedViewById(R.id.addLicensePlateBtn)).setLoading(true);
                    Parking4411Api api = Parking4411Api.INSTANCE;
                    Context context = view.getContext();
                    // The callback receives whether the plate was added and runs later, possibly
                    // after the user has left this screen.
                    api.addLicensePlateToCustomer(context, licensePlate, success -> {
                        // When the fragment is no longer attached the result is ignored, because
                        // the view lookups below would return null.
                        if (ParkingAddLicensePlateFragment.this.isAdded()) {
                            ((LoaderButton) ParkingAddLicensePlateFragment.this.findCachedViewById(R.id.addLicensePlateBtn)).setLoading(false);
                            if (success) {
                                Context preferenceContext = view.getContext();
                                AppPreference<String> licensePlatePreference = AppPreferences.recentLicensePlate;
                                // Store the plate without special characters, encrypted.
                                String stripped = new Regex("[^A-Za-z0-9 ]").replace(licensePlate, "");
                                String formatted = AppUtils.encryptString(stripped);
                                AppPreferences.setString(preferenceContext, licensePlatePreference, formatted);
                                FragmentActivity activity = ParkingAddLicensePlateFragment.this.getActivity();
                                // Going back happens only inside ParkingActivity; in any other
                                // host the screen stays open after success.
                                if (activity instanceof ParkingActivity) {
                                    androidx.navigation.fragment.NavHostFragment.findNavController(ParkingAddLicensePlateFragment.this).popBackStack();
                                }
                            } else {
                                Context dialogContext = view.getContext();
                                // On failure the user stays on this screen with the entered text
                                // intact, so they can retry.
                                new ParkingErrorDialog(dialogContext, com.vtrafic.app.R.string.unfortunately_common,
                                        com.vtrafic.app.R.string.parking_4411_error_add_licenseplate, false, null,
                                        null, 48).show();
                            }
                        }
                        // The callback is a Kotlin function type, so it must return Unit.INSTANCE.
                        return Unit.INSTANCE;
                    });
                }
            }
        });
        EditText input = (NightmodeEditText) findCachedViewById(R.id.licensePlateEt);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Every editor action, whatever its id, clicks the add button; the result of
                // performClick is returned as whether the action was handled.
                return ((LoaderButton) ParkingAddLicensePlateFragment.this.findCachedViewById(R.id.addLicensePlateBtn)).performClick();
            }
        });
        // Sets the label shown on the keyboard's action key to the "continue" string.
        input.setImeActionLabel(getString(com.vtrafic.app.R.string.action_continue), 66);
    }

    /** Looks up a view of the fragment's layout by id and caches it. */
    public View findCachedViewById(int id) {
        // Lazily creates the cache so lookups can happen before anything else sets it up.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // Misses and cached nulls both fall through to a fresh lookup in the current view tree.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            // The found view, or null, is stored under its id for later calls.
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        // Empties the same cache that onDestroyView clears, for callers going through the
        // BaseFragment method.
        HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
