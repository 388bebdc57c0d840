package nl.talririx.controllers.fragments.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.register.args.RegisterReceiveNewsClickListener;
import app.register.args.RegisterReceiveNewsFragmentArgs;

/**
 * Last register screen: whether to receive news (kept with the other privacy choices), then the
 * account is created.
 */
public final class RegisterReceiveNewsFragment extends Fragment {

    public static final RegisterReceiveNewsFragmentArgs getArgs(RegisterReceiveNewsFragment fragment) {
        return RegisterReceiveNewsFragmentArgs.fromBundle(fragment.requireArguments());
    }

    public static final void setLoading(RegisterReceiveNewsFragment fragment, boolean loading) {
        View view = fragment.getView();
        if (view != null) {
            view.findViewById(R.id.fragmentRegisterReceiveNewsProgress).setVisibility(loading ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.fragmentRegisterReceiveNewsContinueButton).setEnabled(!loading);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_receive_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CompoundButton news = view.findViewById(R.id.fragmentRegisterReceiveNewsSwitch);
        news.setChecked(PreferenceKeys.touringGdprOptionsNewsletter.getBoolean(view.getContext()));
        news.setOnCheckedChangeListener((button, checked) -> PreferenceKeys.touringGdprOptionsNewsletter.putBoolean(button.getContext(), checked));
        view.findViewById(R.id.fragmentRegisterReceiveNewsContinueButton).setOnClickListener(new RegisterReceiveNewsClickListener(this));
    }
}
