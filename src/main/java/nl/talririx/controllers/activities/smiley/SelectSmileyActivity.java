package nl.talririx.controllers.activities.smiley;

import android.os.Bundle;

import com.vtrafic.app.R;

import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.fragments.smiley.SelectSmileyHomeFragment;

/**
 * Hosts the smiley picker, opened by a tap on the dashboard's smiley: the home list first, the
 * emoji and speed lists on the back stack above it.
 */
public final class SelectSmileyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_smiley);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, new SelectSmileyHomeFragment())
                    .commit();
        }
    }
}
