package shared.base;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.vtrafic.app.R;

/**
 * Opens the first login screen (replacing the start screen) with the flag that hides the Facebook
 * button.
 */
public final class LoginNavDirection implements NavDirections {
    public final boolean hideFacebookButton;

    public LoginNavDirection(boolean hideFacebookButton) {
        this.hideFacebookButton = hideFacebookButton;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_loginEmailFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hideFacebookButton", hideFacebookButton);
        return bundle;
    }
}
