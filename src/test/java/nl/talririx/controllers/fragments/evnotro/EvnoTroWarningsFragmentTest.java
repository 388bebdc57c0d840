package nl.talririx.controllers.fragments.evnotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J9: the device settings open the warning sounds screen, where a tapped sound is marked. */
@RunWith(RobolectricTestRunner.class)
public class EvnoTroWarningsFragmentTest {

    @Test
    public void settingsOpenWarningsAndTapSelectsOneSound() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavHostFragment host = NavHostFragment.create(R.xml.nav_evno_tro);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView()
                .findViewById(R.id.fmOneSettingsWarnings).performClick();
        host.getChildFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(EvnoTroWarningsFragment.class, shown.getClass());
        View root = shown.requireView();
        root.findViewById(R.id.fmOneWarningsClusterA).performClick();
        root.findViewById(R.id.fmOneWarningsClusterF).performClick();
        assertFalse(root.findViewById(R.id.fmOneWarningsClusterA).isSelected());
        assertTrue(root.findViewById(R.id.fmOneWarningsClusterF).isSelected());
    }
}
