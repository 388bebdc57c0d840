package nl.talririx.controllers.fragments.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.vtrafic.app.R;

import java.util.HashMap;

import app.register.args.ActionRegisterCodeToReceiveNews;
import app.register.args.RegisterCodeEditorActionListener;
import app.register.args.RegisterCodeFragmentArgs;
import app.register.args.ResendCodeClickListener;
import app.utils.AppUtils;

/**
 * Fifth register screen: the code sent by SMS. It must match the code the phone service gave for
 * the number; a link sends the code again.
 */
public final class RegisterCodeFragment extends Fragment {
    public int resendDelay;
    public HashMap _$_findViewCache;

    public static final RegisterCodeFragmentArgs argsOf(RegisterCodeFragment fragment) {
        return fragment.getArgs();
    }

    public final RegisterCodeFragmentArgs getArgs() {
        return RegisterCodeFragmentArgs.fromBundle(requireArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((EditText) _$_findCachedViewById(R.id.fragmentRegisterCodeInputEditText)).setOnEditorActionListener(new RegisterCodeEditorActionListener(this));
        TextView resend = (TextView) _$_findCachedViewById(R.id.fragmentRegisterCodeResendButton);
        resend.setOnClickListener(new ResendCodeClickListener((nl.talririx.fmcore.views.nightmode.NightmodeTextView) resend, this));
        _$_findCachedViewById(R.id.fragmentRegisterCodeContinueButton).setOnClickListener(v -> {
            if (isCodeValid()) {
                RegisterCodeFragmentArgs args = getArgs();
                AppUtils.safeNavigate(NavHostFragment.findNavController(this),
                        new ActionRegisterCodeToReceiveNews(args.email, args.firstName, args.lastName, args.countryPrefix, args.phoneNumber, args.password));
            } else {
                ((TextView) _$_findCachedViewById(R.id.fragmentRegisterCodeError)).setText(R.string.register_code_wrong);
            }
        });
    }

    public final boolean isCodeValid() {
        String typed = String.valueOf(((EditText) _$_findCachedViewById(R.id.fragmentRegisterCodeInputEditText)).getText()).trim();
        return getArgs().code > 0 && typed.equals(String.valueOf(getArgs().code));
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
