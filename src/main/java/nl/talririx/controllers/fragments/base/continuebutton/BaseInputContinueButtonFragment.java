package nl.talririx.controllers.fragments.base.continuebutton;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.input.InputClearListener;
import app.ui.input.InputFocusListener;
import app.ui.input.InputTextWatcher;

import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/**
 * A form step with one input field and a continue button: the field's hint moves to its label
 * while it has focus, a cancel button empties it, and the continue button runs the step's action
 * when the step's check passes.
 */
public abstract class BaseInputContinueButtonFragment extends BaseFragment {

    public CharSequence savedTextInputLayoutHint;
    public CharSequence savedTextInputEditTextHint;

    public abstract NightmodeTextView getContinueButton();

    public abstract ImageView getInputCancelButton();

    public abstract EditText getTextInputEditText();

    public abstract TextInputLayout getTextInputLayout();

    public abstract boolean continueButtonValidator();

    public abstract void continueButtonClickAction();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextInputLayout layout = getTextInputLayout();
        EditText input = getTextInputEditText();
        if (layout != null) {
            savedTextInputLayoutHint = layout.getHint();
            layout.setHint("");
        }
        if (input != null) {
            savedTextInputEditTextHint = input.getHint();
            input.addTextChangedListener(new InputTextWatcher(this));
            input.setOnFocusChangeListener(new InputFocusListener(this));
        }
        ImageView cancel = getInputCancelButton();
        if (cancel != null) {
            cancel.setVisibility(View.INVISIBLE);
            cancel.setOnClickListener(new InputClearListener(this));
        }
        NightmodeTextView continueButton = getContinueButton();
        if (continueButton != null) {
            continueButton.setOnClickListener(v -> {
                if (continueButtonValidator()) {
                    continueButtonClickAction();
                }
            });
        }
    }
}
