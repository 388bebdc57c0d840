package app.config;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.vtrafic.app.R;

/**
 * Opens the first register screen (replacing the start screen) with the flag that hides the
 * Facebook button.
 */
public final class RegisterArgs implements NavDirections {
    public final boolean hideFacebookButton;

    public RegisterArgs(boolean hideFacebookButton) {
        this.hideFacebookButton = hideFacebookButton;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_registerEmailFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hideFacebookButton", hideFacebookButton);
        return bundle;
    }
}
