package nl.talririx.controllers.fragments.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.vtrafic.app.R;

import java.util.HashMap;

import app.account.AccountUtil;
import app.account2.ChangePasswordEnterKeyListener;
import app.dialogs.information.InformationDialog;
import h.a.e.account.AccountProvider;
import nl.talririx.models.enums.AccountActionResult;

/**
 * Changes the password: the current one, the new one twice. The new password must be at least six
 * characters and typed the same twice.
 */
public final class AccountChangePasswordFragment extends Fragment {
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_change_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findCachedViewById(R.id.accountChangePasswordConfirmEt).setOnKeyListener(new ChangePasswordEnterKeyListener(this));
        findCachedViewById(R.id.accountChangePasswordContinueButton).setOnClickListener(v -> changePassword());
    }

    private String text(int id) {
        return String.valueOf(((EditText) findCachedViewById(id)).getText());
    }

    public final void changePassword() {
        Context context = requireContext();
        String current = text(R.id.accountChangePasswordCurrentEt);
        String newPassword = text(R.id.accountChangePasswordNewEt);
        String confirm = text(R.id.accountChangePasswordConfirmEt);
        if (newPassword.length() < 6 || !newPassword.equals(confirm)) {
            AccountUtil.INSTANCE.showAccountError(context, AccountActionResult.ERROR_INVALID_PASSWORD);
            return;
        }
        findCachedViewById(R.id.accountChangePasswordContinueButton).setEnabled(false);
        AccountProvider.getAccountService(context).requestSocialLogin(current, newPassword, confirm, (success, error) -> {
            if (!isAdded()) {
                return;
            }
            findCachedViewById(R.id.accountChangePasswordContinueButton).setEnabled(true);
            if (success) {
                new InformationDialog(context, R.string.password, R.string.password_changed, R.string.action_close, null).show();
                NavHostFragment.findNavController(this).popBackStack();
            } else {
                AccountUtil.INSTANCE.showAccountError(context, AccountActionResult.ERROR_WRONG_PASSWORD);
            }
        });
    }

    public final View findCachedViewById(int id) {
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
