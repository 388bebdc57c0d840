package nl.talririx.controllers.fragments.base.continuebutton;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.input.MultipleInputClearListener;
import app.ui.input.MultipleInputFocusListener;
import app.ui.input.MultipleInputTextWatcher;

import nl.talririx.controllers.fragments.base.BaseFragment;

/**
 * A form step with several input fields, each with its label and cancel button at the same index:
 * like {@link BaseInputContinueButtonFragment}, field by field.
 */
public abstract class BaseMultipleInputContinueButtonFragment extends BaseFragment {

    public final List<CharSequence> savedTextInputLayoutHints = new ArrayList<>();
    public final List<CharSequence> savedTextInputEditTextHints = new ArrayList<>();

    public abstract EditText[] getTextInputEditTexts();

    public abstract TextInputLayout[] getTextInputLayouts();

    public abstract ImageView[] getInputCancelButtons();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText[] inputs = getTextInputEditTexts();
        TextInputLayout[] layouts = getTextInputLayouts();
        ImageView[] cancels = getInputCancelButtons();
        savedTextInputLayoutHints.clear();
        savedTextInputEditTextHints.clear();
        for (int i = 0; i < inputs.length; i++) {
            TextInputLayout layout = i < layouts.length ? layouts[i] : null;
            savedTextInputLayoutHints.add(layout != null ? layout.getHint() : null);
            if (layout != null) {
                layout.setHint("");
            }
            EditText input = inputs[i];
            savedTextInputEditTextHints.add(input != null ? input.getHint() : null);
            if (input != null) {
                input.addTextChangedListener(new MultipleInputTextWatcher(i, this));
                input.setOnFocusChangeListener(new MultipleInputFocusListener(i, this));
            }
            ImageView cancel = i < cancels.length ? cancels[i] : null;
            if (cancel != null) {
                cancel.setVisibility(View.INVISIBLE);
                cancel.setOnClickListener(new MultipleInputClearListener(i, this));
            }
        }
    }
}
