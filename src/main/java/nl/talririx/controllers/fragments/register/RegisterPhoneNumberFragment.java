package nl.talririx.controllers.fragments.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import java.util.HashMap;

import app.model.enums.UserCountries;
import app.phone.PhoneVerificationTask;
import app.phone.PhoneVerifierImpl;
import app.register.args.CountryPrefixSelectedListener;
import app.register.args.CountrySpinnerClickListener;
import app.register.args.PhoneEditorActionListener;
import app.register.args.PhoneValidationCallback;
import app.register.args.RegisterPhoneNumberFragmentArgs;

/**
 * Fourth register screen: the mobile number, with a country prefix. The number is checked by the
 * phone service, which sends an SMS code; its answer moves on to the code screen.
 */
public final class RegisterPhoneNumberFragment extends Fragment {
    /**
     * The countries offered, by their UserCountries number: the ones with a phone prefix.
     */
    public static final Integer[] countryCodes = {UserCountries.NETHERLANDS, UserCountries.BELGIUM, UserCountries.GERMANY, UserCountries.FRANCE};
    public HashMap viewCache;

    public static final RegisterPhoneNumberFragmentArgs getArgs(RegisterPhoneNumberFragment fragment) {
        return RegisterPhoneNumberFragmentArgs.fromBundle(fragment.requireArguments());
    }

    public static final void setLoading(RegisterPhoneNumberFragment fragment, boolean loading) {
        fragment.findView(R.id.registerPhoneNumberFragmentProgress).setVisibility(loading ? View.VISIBLE : View.GONE);
        fragment.findView(R.id.registerPhoneNumberFragmentContinueButton).setEnabled(!loading);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_phone_number, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] names = new String[countryCodes.length];
        for (int i = 0; i < countryCodes.length; i++) {
            names[i] = UserCountries.getCountryDisplayName(countryCodes[i]);
        }
        Spinner spinner = (Spinner) findView(R.id.registerPhoneNumberFragmentSpinner);
        spinner.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_dropdown_item, names));
        spinner.setOnItemSelectedListener(new CountryPrefixSelectedListener(this));
        findView(R.id.registerPhoneNumberFragmentCountry).setOnClickListener(new CountrySpinnerClickListener(this));
        EditText number = (EditText) findView(R.id.registerPhoneNumberFragmentEditText);
        PhoneEditorActionListener action = new PhoneEditorActionListener(this);
        number.setOnEditorActionListener(action);
        findView(R.id.registerPhoneNumberFragmentContinueButton).setOnClickListener(v -> verifyPhoneNumber());
    }

    /**
     * A number of at least eight digits.
     */
    public final boolean canContinue() {
        String number = String.valueOf(((EditText) findView(R.id.registerPhoneNumberFragmentEditText)).getText());
        return number.replaceAll("[^0-9]", "").length() >= 8;
    }

    /**
     * Sends the number to the phone service; PhoneValidationCallback handles its answer.
     */
    public final void verifyPhoneNumber() {
        if (!canContinue()) {
            return;
        }
        setLoading(this, true);
        PhoneVerifierImpl verifier = PhoneVerifierImpl.getInstance(requireContext());
        String prefix = ((TextView) findView(R.id.registerPhoneNumberFragmentNumberPrefix)).getText().toString();
        String number = String.valueOf(((EditText) findView(R.id.registerPhoneNumberFragmentEditText)).getText());
        String language = UserCountries.getValues(countryCodes[((Spinner) findView(R.id.registerPhoneNumberFragmentSpinner)).getSelectedItemPosition()]).getMCountryCode();
        new PhoneVerificationTask(verifier, prefix + number, language, new PhoneValidationCallback(this)).executeOnExecutor(verifier.executor);
    }

    public final View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
