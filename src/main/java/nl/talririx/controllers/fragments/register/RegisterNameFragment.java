package nl.talririx.controllers.fragments.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.vtrafic.app.R;

import java.util.HashMap;

import app.register.args.ActionRegisterNameToRegisterPhoneNumber;
import app.register.args.RegisterNameFragmentArgs;
import app.utils.AppUtils;
import unnamed.NameEditorActionListener;

/**
 * Third register screen: first and last name.
 */
public final class RegisterNameFragment extends Fragment {
    public HashMap _$_findViewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_name, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done on the first name moves to the last name; Done on the last name continues.
        ((EditText) _$_findCachedViewById(R.id.fragmentRegisterFirstNameInputEditText)).setOnEditorActionListener(new NameEditorActionListener(0, this));
        ((EditText) _$_findCachedViewById(R.id.fragmentRegisterLastNameInputEditText)).setOnEditorActionListener(new NameEditorActionListener(1, this));
        _$_findCachedViewById(R.id.fragmentRegisterNameContinueButton).setOnClickListener(v -> {
            if (continueButtonValidator()) {
                RegisterNameFragmentArgs args = RegisterNameFragmentArgs.fromBundle(requireArguments());
                AppUtils.safeNavigate(NavHostFragment.findNavController(this),
                        new ActionRegisterNameToRegisterPhoneNumber(args.email, args.password, text(R.id.fragmentRegisterFirstNameInputEditText), text(R.id.fragmentRegisterLastNameInputEditText)));
            }
        });
    }

    private String text(int id) {
        return String.valueOf(((EditText) _$_findCachedViewById(id)).getText()).trim();
    }

    /**
     * Both names must be filled in.
     */
    public final boolean continueButtonValidator() {
        return !text(R.id.fragmentRegisterFirstNameInputEditText).isEmpty() && !text(R.id.fragmentRegisterLastNameInputEditText).isEmpty();
    }

    public final View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
}
