/*
 * Opens the hidden-settings FAQ. Each click reads the url_hidden_settings_faq string, formats it,
 * parses it into a Uri and starts an ACTION_VIEW activity from the fragment.
 */
package app.settings.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vtrafic.app.R;

import java.util.Arrays;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsExtraFunctionsFragment;

public final class HiddenSettingsFaqClickListener implements View.OnClickListener {
    public final SettingsExtraFunctionsFragment fragment;

    @Override
    public final void onClick(View view) {

        String format = fragment.getString(R.string.url_hidden_settings_faq);
        // Formatting with an empty argument array leaves plain text unchanged and turns %% into %.
        // Any specifier that needs an argument throws MissingFormatArgumentException.
        String url = String.format(format, Arrays.copyOf(new Object[0], 0));
        Uri uri = Uri.parse(url);
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));

    }

    public HiddenSettingsFaqClickListener(SettingsExtraFunctionsFragment fragment) {
        this.fragment = fragment;
    }

}
