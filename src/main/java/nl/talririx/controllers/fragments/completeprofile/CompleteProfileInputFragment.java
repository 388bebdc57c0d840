package nl.talririx.controllers.fragments.completeprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;

import nl.talririx.controllers.fragments.base.continuebutton.BaseInputContinueButtonFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/** A complete-profile step: one text input, submitted with the continue button once filled in. */
public abstract class CompleteProfileInputFragment extends BaseInputContinueButtonFragment {

    private final int layout;
    private final int continueButton;
    private final int input;

    CompleteProfileInputFragment(int layout, int continueButton, int input) {
        this.layout = layout;
        this.continueButton = continueButton;
        this.input = input;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layout, container, false);
    }

    @Override
    public NightmodeTextView getContinueButton() {
        return (NightmodeTextView) findCachedViewById(continueButton);
    }

    @Override
    public EditText getTextInputEditText() {
        return (EditText) findCachedViewById(input);
    }

    @Override
    public ImageView getInputCancelButton() {
        return null;
    }

    @Override
    public TextInputLayout getTextInputLayout() {
        return null;
    }

    @Override
    public boolean continueButtonValidator() {
        return getTextInputEditText().getText().toString().trim().length() > 0;
    }
}
