/*
 * Settings row that shows an integer with a suffix and edits it in an overlay. Clicking the row
 * opens the editor with the current value and brings up the keyboard. Save runs the optional
 * validator, parses the text and stores it through setValue. Losing focus closes the editor
 * without storing anything. Both close paths hide the keyboard through the weak reference kept in
 * KeyboardFocus.focusedView and then clear that reference.
 */
package nl.talririx.views.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.alerts.KeyboardFocus;
import app.settings.widgets.EditTextActionListener;

import java.lang.ref.WeakReference;

/**
 * Settings row that shows a value and lets the user edit it inline
 */
public class SettingsEditTextLayout extends nl.talririx.views.settings.SettingsLayout {
    public TextView valueTextView;
    public android.widget.EditText editText;
    /**
     * When null, save accepts any text.
     */
    public nl.talririx.views.settings.SettingsEditTextLayout.InputValidator validator;
    /**
     * A value of zero or less counts as unset: the row shows only the suffix and the editor opens
     * empty.
     */
    public int value;
    public java.lang.String label;
    public java.lang.String hint;
    public java.lang.String suffix;
    
    /**
     * On this path label and hint are never assigned before setupViews reads them; the suffix is empty.
     */
    public SettingsEditTextLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super(context);
        suffix = "";
        setupViews();
    }
    
    /**
     * Reads label, hint, suffix and value once, when called, so constructors must assign them
     * first; changing label or hint afterwards does not update the views.
     */
    public final void setupViews() {
        View view = RelativeLayout.inflate(getContext(), R.layout.view_custom_edit_text, this);
        View main = view.findViewById(R.id.main);
        TextView labelView = (TextView) view.findViewById(R.id.txtLbl);
        this.valueTextView = (TextView) view.findViewById(R.id.txt);
        View overlay = view.findViewById(R.id.overlay);
        editText = (EditText) main.findViewById(R.id.txtEdit);
        Button saveButton = (Button) main.findViewById(R.id.btnSave);
        labelView.setText(label);
        // For value 5 and suffix "km" this shows "5 km"; for value 0 it shows "km".
        valueTextView.setText(value > 0 ? String.format("%s %s", Integer.valueOf(value), suffix) : "" + suffix);
        editText.setHint(hint);
        // Opens the inline editor with the current value and shows the keyboard
        View.OnClickListener openEditor = clicked -> {
            // The row listener is removed while the editor is open, so a click on the row cannot
            // reset the text being typed.
            main.setOnClickListener(null);
            overlay.setVisibility(View.VISIBLE);
            this.editText.setText(this.value > 0 ? "" + this.value : "");
            // Places the cursor after the last character.
            this.editText.setSelection(this.editText.getText().length());
            KeyboardFocus.focusAndShowKeyboard(this.editText);
        };
        main.setOnClickListener(openEditor);
        // Closing by focus loss restores the row listener and hides the overlay, but the typed
        // text is dropped and value stays as it was.
        editText.setOnFocusChangeListener((focusedField, hasFocus) -> {
            if (!hasFocus) {
                main.setOnClickListener(openEditor);
                overlay.setVisibility(View.GONE);
                WeakReference<View> focusedRef = KeyboardFocus.focusedView;
                if (focusedRef != null) {
                    View focusedView = focusedRef.get();
                    if (focusedView != null) {
                        focusedView.clearFocus();
                        Context context = focusedView.getContext();
                        Object systemService;
                        if (context != null) {
                            systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        } else {
                            systemService = null;
                        }
                        // The instanceof test turns any service that is not an InputMethodManager
                        // into null, so the cast cannot fail.
                        InputMethodManager manager = (InputMethodManager) (!(systemService instanceof InputMethodManager)
                                ? null : systemService);
                        if (manager != null) {
                            manager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                // Cleared so a later close does not act on a view that is no longer focused.
                KeyboardFocus.focusedView = null;
            }
        });
        saveButton.setOnClickListener(clicked -> {
            InputValidator validator = this.validator;
            // The validator receives the raw, untrimmed text; if it rejects the text, the editor
            // stays open and nothing is stored.
            if (validator == null || validator.validate(editText.getText().toString())) {
                main.setOnClickListener(openEditor);
                overlay.setVisibility(View.GONE);
                int typedValue;
                try {
                    // Surrounding spaces are trimmed: " 12 " gives 12, while "abc", an empty field
                    // or a number too large for an int throws and falls back to 0, which then
                    // shows as unset.
                    typedValue = Integer.parseInt(editText.getText().toString().trim());
                } catch (NumberFormatException e) {
                    typedValue = 0;
                }
                // Stored before focus is cleared; if the focused view is this editText, clearFocus
                // also runs the focus listener above.
                setValue(typedValue);
                WeakReference<View> focusedRef = KeyboardFocus.focusedView;
                if (focusedRef != null) {
                    View focusedView = focusedRef.get();
                    if (focusedView != null) {
                        focusedView.clearFocus();
                        Context context = focusedView.getContext();
                        Object systemService;
                        if (context != null) {
                            systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        } else {
                            systemService = null;
                        }
                        InputMethodManager manager = (InputMethodManager) (!(systemService instanceof InputMethodManager)
                                ? null : systemService);
                        if (manager != null) {
                            manager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                KeyboardFocus.focusedView = null;
            }
        });
        // The listener is given the save button, so an editor action from the keyboard can reach
        // the same save path.
        editText.setOnEditorActionListener(new EditTextActionListener(saveButton));
    }
    
    public SettingsEditTextLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        // Attribute indices used: 0 is the hint, 2 the label, 3 the suffix.
        TypedArray array = context.obtainStyledAttributes(attrs, nl.talririx.R.styleable.SettingsEditTextLayout);
        label = array.getString(2);
        hint = array.getString(0);
        suffix = array.getString(3);
        // index 1 is read but not used
        array.getString(1);
        // Recycled once all reads are done, before setupViews needs the fields.
        array.recycle();
        setupViews();
    }
    
    /**
     * Runs the button's click listener directly and returns false, so the action is not reported
     * as handled.
     */
    public static boolean onEditorAction(Button button, TextView view, int actionId, KeyEvent event) {
        button.callOnClick();
        return false;
    }
    
    /**
     * Updates the field and the shown text but not the editor, which takes value again the next
     * time it opens.
     */
    public void setValue(int value) {
        this.value = value;
        valueTextView.setText(value > 0 ? String.format("%s %s", Integer.valueOf(value), suffix) : "" + suffix);
    }
    
    /**
     * InputValidator is used to validate with custom rules
     * the SettingsEditTextLayout input
     *
     * @return True or false for acceptance of the current input
     */
    public static abstract interface InputValidator {
        
        public abstract boolean validate(java.lang.String value);
    }
}
