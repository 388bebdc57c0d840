package nl.talririx.controllers.activities.evnotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bluetooth2.TalririxDeviceManager;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.fragments.evnotro.pairing.EvnoTroPairingActivateFragment;
import nl.talririx.controllers.fragments.evnotro.pairing.EvnoTroPairingConnectedFragment;
import nl.talririx.controllers.fragments.evnotro.pairing.EvnoTroPairingFoundFragment;
import nl.talririx.controllers.fragments.evnotro.pairing.EvnoTroPairingWarningsFragment;
import nl.talririx.models.enums.EvnoTroConnectionStatus;
import nl.talririx.views.LoaderButton;

/** J8: the drawer's device row opens the pairing steps, which follow the device from found to connected. */
@RunWith(RobolectricTestRunner.class)
public class EvnoTroActivityTest {

    @Test
    public void drawerRowOpensPairingThatFollowsTheDevice() {
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        main.drawerList.measure(0, 0);
        main.drawerList.layout(0, 0, 1000, 4000);
        View row = null;
        for (int i = 0; i < main.drawerList.getChildCount(); i++) {
            if (main.drawerList.getChildAt(i).findViewById(R.id.listItemMenuFmOneTitle) != null) {
                row = main.drawerList.getChildAt(i);
            }
        }
        row.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(EvnoTroActivity.class.getName(), opened.getComponent().getClassName());

        EvnoTroActivity activity = Robolectric.buildActivity(EvnoTroActivity.class, opened).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        assertEquals(EvnoTroPairingActivateFragment.class, shown(host).getClass());
        LoaderButton bluetoothButton = shown(host).requireView().findViewById(R.id.fmOneBluetoothButton);
        bluetoothButton.button.performClick();
        assertTrue(bluetoothButton.isLoading);

        TalririxDeviceManager.postStatus(EvnoTroConnectionStatus.CONNECTING);
        assertEquals(EvnoTroPairingFoundFragment.class, shown(host).getClass());
        TalririxDeviceManager.postStatus(EvnoTroConnectionStatus.CONNECTED);
        assertEquals(EvnoTroPairingConnectedFragment.class, shown(host).getClass());
        shown(host).requireView().findViewById(R.id.fmOnePairingWarningsButton).performClick();
        assertEquals(EvnoTroPairingWarningsFragment.class, shown(host).getClass());
        TalririxDeviceManager.getInstance(activity).stopScanning();
    }

    private static Fragment shown(NavHostFragment host) {
        shadowOf(Looper.getMainLooper()).idle();
        host.getChildFragmentManager().executePendingTransactions();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
