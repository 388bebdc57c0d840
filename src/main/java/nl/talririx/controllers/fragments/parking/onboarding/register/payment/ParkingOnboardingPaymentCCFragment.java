/*
 * Formats a card-entry form as the user types and re-checks the card number after a one-second
 * pause. Three text watchers each call a static fix method from afterTextChanged. That method
 * detaches its watcher, writes the formatted text back, then reattaches the watcher. The
 * card-number path also stores the formatted value in currentCCNumber and reschedules
 * autoCheckCCNumberRunnable on the shared handler, which shows either the warning or the add
 * button. View lookups go through findView, which caches views by id until onDestroyView or
 * clearViews empties the cache.
 */
package nl.talririx.controllers.fragments.parking.onboarding.register.payment;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.vtrafic.app.R;

import app.licenseplate.CardFormatter;

import java.util.HashMap;

import nl.talririx.R.id;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.LoaderButton;
import nl.talririx.views.nightmode.NightmodeEditText;

import unnamed.ParkingCreditCardClickListener;

public final class ParkingOnboardingPaymentCCFragment extends nl.talririx.controllers.fragments.base.BaseFragment {
    /**
     * Bound to the looper of the thread that constructs the fragment, it holds the single pending
     * validity check so each edit can cancel and repost it.
     */
    public final android.os.Handler handler = new Handler();
    /**
     * Validates the entered card number once typing has paused and toggles the warning and the add button.
     */
    public final java.lang.Runnable autoCheckCCNumberRunnable = new Runnable() {
        @Override
        public final void run() {
            NightmodeTextView warning = (NightmodeTextView) findView(id.CCNumberWarning);
            LoaderButton addButton = (LoaderButton) findView(id.addCreditcardButton);
            // The length is measured on the formatted string, so any separators the formatter
            // inserts count toward the twelve; up to twelve characters is treated as unfinished
            // input and shows neither the warning nor the button.
            if (currentCCNumber.length() <= 12) {
                warning.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the form
                // does not jump when it appears.
                addButton.setVisibility(View.INVISIBLE);
            } else if (CardFormatter.isValidCardNumber(CardFormatter.INSTANCE, currentCCNumber, false, 2)) {
                warning.setVisibility(View.GONE);
                addButton.setVisibility(View.VISIBLE);
            } else {
                // Only a number longer than twelve characters that fails the check reaches here,
                // so the warning never shows for short partial input.
                warning.setVisibility(View.VISIBLE);
                addButton.setVisibility(View.INVISIBLE);
            }
        }
    };
    /**
     * Last formatted card number written by fixCCNumberFormatting; it starts empty, so a check
     * before any typing hides both the warning and the button.
     */
    public java.lang.String currentCCNumber = "";
    public final CCNumberWatcher ccNumberWatcher = new CCNumberWatcher();
    public final ExpWatcher expWatcher = new ExpWatcher();
    public final NameWatcher nameWatcher = new NameWatcher();
    /**
     * Maps view ids to views found under the fragment's root; findView creates it lazily, and it
     * is emptied whenever the layout is torn down so stale views are not reused.
     */
    public java.util.HashMap viewCache;
    
    @java.lang.Override()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_parking_onboarding_payment_cc, container, false);
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        // Cancels the pending check before the layout goes away, otherwise the runnable could run
        // when findView has no root to search.
        handler.removeCallbacks(autoCheckCCNumberRunnable);
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // Watchers are attached after the views exist, so the first formatting pass happens on the
        // user's first edit, not on inflation.
        super.onViewCreated(view, savedInstanceState);
        ((ImageView) findView(id.cvvInfoDialog)).setOnClickListener(new ParkingCreditCardClickListener(0, view));
        ((LoaderButton) findView(id.addCreditcardButton)).setOnClickListener(new ParkingCreditCardClickListener(1, this));
        ((NightmodeEditText) findView(id.CCNumberInputView)).addTextChangedListener(ccNumberWatcher);
        ((NightmodeEditText) findView(id.expDateInputView)).addTextChangedListener(expWatcher);
        ((NightmodeEditText) findView(id.CCNameInputView)).addTextChangedListener(nameWatcher);
    }
    
    /**
     * Reformats the card number without re-triggering its watcher and schedules a validity check.
     */
    public static final void fixCCNumberFormatting(ParkingOnboardingPaymentCCFragment fragment) {
        NightmodeEditText input = (NightmodeEditText) fragment.findView(id.CCNumberInputView);
        // The formatted value is computed from the text as it stands after the edit that triggered
        // the watcher.
        String formatted = CardFormatter.INSTANCE.formatCardNumber(String.valueOf(input.getText()));
        ((NightmodeEditText) fragment.findView(id.CCNumberInputView)).removeTextChangedListener(fragment.ccNumberWatcher);
        NightmodeEditText current = (NightmodeEditText) fragment.findView(id.CCNumberInputView);
        // Text is replaced and the caret moved to the end only when formatting changed it, so an
        // already formatted entry keeps the user's caret position.
        if (!String.valueOf(current.getText()).equals(formatted)) {
            ((NightmodeEditText) fragment.findView(id.CCNumberInputView)).setText(formatted);
            ((NightmodeEditText) fragment.findView(id.CCNumberInputView)).setSelection(formatted.length());
        }
        ((NightmodeEditText) fragment.findView(id.CCNumberInputView)).addTextChangedListener(fragment.ccNumberWatcher);
        ((NightmodeTextView) fragment.findView(id.CCNumberWarning)).setVisibility(View.GONE);
        fragment.currentCCNumber = formatted;
        fragment.handler.removeCallbacks(fragment.autoCheckCCNumberRunnable);
        // Removing and reposting debounces the check, so three digits typed within one second
        // produce a single check one second after the last one.
        fragment.handler.postDelayed(fragment.autoCheckCCNumberRunnable, 1000L);
    }
    
    /**
     * Reformats the expiry date without re-triggering its watcher.
     */
    public static final void fixExpFormatting(ParkingOnboardingPaymentCCFragment fragment) {
        NightmodeEditText editText = (NightmodeEditText) fragment.findView(id.expDateInputView);
        String formatted = CardFormatter.INSTANCE.formatExpiryDate(String.valueOf(editText.getText()));
        editText.removeTextChangedListener(fragment.expWatcher);
        // As with the card number, an unchanged result leaves both the text and the caret alone.
        if (!String.valueOf(editText.getText()).equals(formatted)) {
            editText.setText(formatted);
            editText.setSelection(formatted.length());
        }
        editText.addTextChangedListener(fragment.expWatcher);
    }
    
    /**
     * Reformats the card holder name without re-triggering its watcher.
     */
    public static final void fixNameFormatting(ParkingOnboardingPaymentCCFragment fragment) {
        NightmodeEditText editText = (NightmodeEditText) fragment.findView(id.CCNameInputView);
        // The holder name follows the same detach, write and reattach order, but unlike the card
        // number it schedules no validity check.
        String formatted = CardFormatter.INSTANCE.formatCardHolderName(String.valueOf(editText.getText()));
        editText.removeTextChangedListener(fragment.nameWatcher);
        if (!String.valueOf(editText.getText()).equals(formatted)) {
            editText.setText(formatted);
            editText.setSelection(formatted.length());
        }
        editText.addTextChangedListener(fragment.nameWatcher);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getPageTitle() {
        // The page title is read from string resources, so it needs the fragment to be attached to
        // a context.
        return getString(R.string.parking_enable_action);
    }
    
    @java.lang.Override()
    public void clearViews() {
        // Emptying the map forces the next findView to search the current root again.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    @java.lang.Override()
    public android.view.View findView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        // The int id is boxed to an Integer key, so equal ids hit the same entry.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            // Without a root nothing is cached, so a lookup made before onCreateView or after
            // destruction returns null and is retried later.
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            // A null result is stored too, but get then returns null, so that id is searched again
            // on every call.
            this.viewCache.put(viewId, view);
        }
        return view;
    }
    
    public ParkingOnboardingPaymentCCFragment() {
        super();
    }
    
    /**
     * Only afterTextChanged does work; it runs after the Editable holds the new text, so the fix
     * method reads the updated value.
     */
    private final class CCNumberWatcher implements android.text.TextWatcher {
        
        @java.lang.Override()
        public void afterTextChanged(@org.jetbrains.annotations.NotNull()
        android.text.Editable editable) {
            fixCCNumberFormatting(ParkingOnboardingPaymentCCFragment.this);
        }
        
        @java.lang.Override()
        public void beforeTextChanged(@org.jetbrains.annotations.NotNull()
        java.lang.CharSequence string, int start, int count, int after) {
        }
        
        @java.lang.Override()
        public void onTextChanged(@org.jetbrains.annotations.NotNull()
        java.lang.CharSequence s, int start, int before, int count) {
        }
        
        public CCNumberWatcher() {
            super();
        }
    }
    
    /**
     * Mirrors CCNumberWatcher for the holder-name field, delegating to fixNameFormatting.
     */
    private final class NameWatcher implements android.text.TextWatcher {
        
        @java.lang.Override()
        public void afterTextChanged(@org.jetbrains.annotations.NotNull()
        android.text.Editable s) {
            fixNameFormatting(ParkingOnboardingPaymentCCFragment.this);
        }
        
        @java.lang.Override()
        public void beforeTextChanged(@org.jetbrains.annotations.NotNull()
        java.lang.CharSequence s, int start, int count, int after) {
        }
        
        @java.lang.Override()
        public void onTextChanged(@org.jetbrains.annotations.NotNull()
        java.lang.CharSequence s, int start, int before, int count) {
        }
        
        public NameWatcher() {
            super();
        }
    }
    
    /**
     * Mirrors CCNumberWatcher for the expiry field, delegating to fixExpFormatting.
     */
    private final class ExpWatcher implements android.text.TextWatcher {
        
        @java.lang.Override()
        public void afterTextChanged(@org.jetbrains.annotations.NotNull()
        android.text.Editable s) {
            fixExpFormatting(ParkingOnboardingPaymentCCFragment.this);
        }
        
        @java.lang.Override()
        public void beforeTextChanged(@org.jetbrains.annotations.NotNull()
        java.lang.CharSequence s, int start, int count, int after) {
        }
        
        @java.lang.Override()
        public void onTextChanged(@org.jetbrains.annotations.NotNull()
        java.lang.CharSequence s, int start, int before, int count) {
        }
        
        public ExpWatcher() {
            super();
        }
    }
}
