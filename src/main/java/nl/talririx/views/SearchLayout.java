/*
 * Search bar that inflates its own layout and watches its edit text. As the text changes it swaps
 * the trailing clear and mic buttons and passes each new text to an optional
 * StringSelectionListener. Tapping clear empties the field, which feeds back through the same text
 * callback. Pressing back in the edit text clears focus and hides the keyboard. While attached,
 * the background follows the night mode flag: it is set once on attach and then updated from the
 * night mode bus until detach.
 */
package nl.talririx.views;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vtrafic.app.R;

import app.eventbus.Subscriptions;
import app.state.DriveSession;
import app.ui.text.StringSelectionListener;

import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.models.enums.SearchType;

public class SearchLayout extends RelativeLayout implements TextWatcher {
    public TriggerRunnableEditText searchEditText;
    public ImageView clearButton;
    public ImageView micButton;
    public StringSelectionListener listener;
    public Subscriptions subscriptions = new Subscriptions();

    public SearchLayout(Context context) {
        super(context);
        init();
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs from both constructors, so the three child fields are set before any other method uses
     * them.
     */
    public final void init() {
        final View root = inflate(getContext(), R.layout.view_search, this);
        searchEditText = root.findViewById(R.id.text);
        clearButton = root.findViewById(R.id.clearKeyword);
        micButton = root.findViewById(R.id.speechMic);


        searchEditText.addTextChangedListener(this);
        // Emptying the text goes through onTextChanged, which updates the buttons and reports the
        // empty string to the listener.
        clearButton.setOnClickListener(view -> searchEditText.setText(""));

        // hides the keyboard when back is pressed in the edit text
        searchEditText.backPressRunnable = new Runnable() {
            @Override
            public void run() {
                final View view = root;
                view.clearFocus();

                final Context context = view.getContext();
                final Object systemService = context != null ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
                final InputMethodManager inputMethodManager = (InputMethodManager) (systemService instanceof InputMethodManager ? systemService : null);
                if (inputMethodManager != null) {
                    // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS; nothing happens if the input
                    // method service cannot be obtained.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 2);
                }
            }
        };

    }

    @Override
    public void onAttachedToWindow() {
        // Applies the current night mode flag here; later changes arrive through the bus
        // subscription.
        findViewById(R.id.main)
                .setBackground(getContext().getDrawable(
                        DriveSession.nightModeActive ?
                                R.drawable.black_trans_nightmode
                                :
                                R.drawable.rounded_gray_bg
                        ));
        subscriptions.subscriptionList.add(NightmodeBus.getBusNightmodeActive().subscribe(this::updateBackground));
        super.onAttachedToWindow();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops the night mode subscription so the detached view is no longer updated.
        subscriptions.unsubscribeAll();
        super.onDetachedFromWindow();
    }

    public final void updateBackground(boolean nightmode) {
        findViewById(R.id.main)
                .setBackground(getContext().getDrawable(
                        nightmode ?
                                R.drawable.black_trans_nightmode
                                :
                                R.drawable.rounded_gray_bg
                ));
    }


    public void setHintForType(SearchType type) {
        // cases follow the declaration order of SearchType
        switch (type.ordinal()){
            case 2:
                searchEditText.setHint(R.string.destination_search_placeholder);
                break;
            case 0:
                searchEditText.setHint(R.string.home_address_search_placeholder);
                break;
            case 1:
                searchEditText.setHint(R.string.work_address_search_placeholder);
                break;
            case 3:
                searchEditText.setHint(R.string.common_search);
                break;
        }

    }

    /**
     * Set when the mic is shown and not reset in this class, so an emptied field shows the mic
     * again only if it was shown before.
     */
    public boolean micShown = false;

    /**
     * MIC and CLEAR each show one button and hide the other; NONE hides both.
     */
    public void updateButtons(TrailingButton button) {

        if (button == TrailingButton.MIC) {
            clearButton.setVisibility(GONE);
            micButton.setVisibility(VISIBLE);
            micShown = true;
        } else if (button == TrailingButton.CLEAR) {
            micButton.setVisibility(GONE);
            clearButton.setVisibility(VISIBLE);
        } else {
            micButton.setVisibility(GONE);
            clearButton.setVisibility(GONE);
        }


    }

    /**
     * Starts null, so the first callback always proceeds, even for an empty text.
     */
    public String lastText = null;

    public enum TrailingButton {
        MIC,
        CLEAR,
        NONE
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Repeated notifications with the same text are ignored, which skips both the button
        // update and the listener.
        if (String.valueOf(s).equals(lastText))
            return;

        lastText = String.valueOf(s);

        // Example: typing a character shows clear; deleting back to empty shows the mic if
        // micShown is true, and otherwise no button.
        if (s.length() != 0) {
            updateButtons(TrailingButton.CLEAR);
        } else if (s.length() == 0 && micShown) {
            updateButtons(TrailingButton.MIC);
        } else {
            updateButtons(TrailingButton.NONE);
        }

        if (listener != null) {
            listener.onStringSelected(String.valueOf(s));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


}
