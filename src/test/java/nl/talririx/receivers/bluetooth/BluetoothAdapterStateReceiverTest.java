package nl.talririx.receivers.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nl.talririx.models.enums.BluetoothAdapterStatus;
import nl.talririx.models.eventbuses.DeviceBusKt;
import rx.Subscription;

/** J5: the phone's adapter switching on and off reaches the adapter bus through the registered receiver. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothAdapterStateReceiverTest {

    @Test
    public void adapterStateChangesArePublished() {
        Context context = RuntimeEnvironment.getApplication();
        List<BluetoothAdapterStatus> seen = new ArrayList<>();
        Subscription subscription = DeviceBusKt.getBusBluetoothAdapterStatus().subscribe(seen::add);
        BluetoothAdapterStateReceiver receiver = new BluetoothAdapterStateReceiver();
        BluetoothAdapterStateReceiver.register(receiver, context);

        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();

        BluetoothAdapterStateReceiver.unregister(receiver, context);
        subscription.unsubscribe();
        assertEquals(2, seen.size());
        assertEquals(BluetoothAdapterStatus.TURNING_OFF, seen.get(0));
        assertEquals(BluetoothAdapterStatus.ON, seen.get(1));
    }
}
