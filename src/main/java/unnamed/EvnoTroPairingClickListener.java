/*
 * Handles three buttons on EvnoTroPairingActivateFragment, chosen by kind. Kind 0 navigates back
 * up the navigation graph. Kind 1 logs an FAQ event and opens the support URL from string
 * resources in a VIEW intent. Kind 2 asks the Bluetooth adapter to turn on and puts the Bluetooth
 * button into its loading state.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import app.utils.AppUtils;
import nl.talririx.controllers.fragments.evnotro.pairing.EvnoTroPairingActivateFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.managers.bluetooth.BluetoothDevicesManager;
import nl.talririx.views.LoaderButton;

public final class EvnoTroPairingClickListener implements View.OnClickListener
{

    public final int kind;
    public final Object fragment;

    @Override
    public final void onClick(View view)
    {
        switch(kind)
        {
        case 0:
            androidx.navigation.fragment.NavHostFragment.findNavController((EvnoTroPairingActivateFragment)fragment).navigateUp();
            return;

        case 1:
        {
            AppUtils.logFlurryEventWithParams("Talririx One - pairing - faq tapped", new StringParam[] {
                new StringParam("fromScreen", "activate screen")
            });
            Fragment host = (EvnoTroPairingActivateFragment)fragment;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(((EvnoTroPairingActivateFragment)fragment).getString(R.string.url_fm_one_support)));
            host.startActivity(intent);
            return;
        }

        case 2:
        {
            // Stays null when no adapter exists, so the manager is released only when enable() was
            // called and returned false; with no adapter the manager is not released.
            Boolean enabled = null;
            BluetoothDevicesManager bluetoothdevicesmanager = new BluetoothDevicesManager();
            BluetoothAdapter adapter = bluetoothdevicesmanager.getAdapter();
            if(adapter != null)
            {
                enabled = adapter.enable();
            }
            // The loading state below is set in every case, including when enabling returned false
            // or no adapter exists.
            if(enabled != null && !enabled)
            {
                bluetoothdevicesmanager.release();
            }
            ((LoaderButton)((EvnoTroPairingActivateFragment)fragment).getCachedView(nl.talririx.R.id.fmOneBluetoothButton)).setLoading(true);
            return;
        }

        default:
            throw null;
        }
    }

    public EvnoTroPairingClickListener(int kind, Object fragment)
    {
        this.kind = kind;
        this.fragment = fragment;
    }
}
