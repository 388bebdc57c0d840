package bluetooth.gatt.queue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothGatt;

/** The device's GATT commands go out one at a time: the next one only after the device acknowledged. */
@RunWith(RobolectricTestRunner.class)
public class GattQueueTest {
    private static final UUID SERVICE = UUID.fromString("278315A0-33EE-9B9C-124D-109D6B0C0A91");

    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, String uuid, byte value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(uuid),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(characteristic);
        characteristic.setValue(new byte[]{value});
        return characteristic;
    }

    @Test
    public void writesWaitForTheAcknowledgeAndAFailedWriteIsSentAgain() {
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        // the device answers later: the test acknowledges each write itself
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() { });
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic config = characteristic(service, "278315A1-33EE-9B9C-124D-109D6B0C0A91", (byte) 60);
        BluetoothGattCharacteristic alarm = characteristic(service, "278315A3-33EE-9B9C-124D-109D6B0C0A91", (byte) 3);

        GattQueue queue = new GattQueue(gatt);
        queue.enqueue(new CharacteristicWriteRequest(config));
        queue.enqueue(new CharacteristicWriteRequest(alarm));
        assertArrayEquals(new byte[]{60}, shadowOf(gatt).getLatestWrittenBytes());
        assertEquals(2, queue.queue.size());

        queue.onCharacteristicWrite(config, BluetoothGatt.GATT_SUCCESS);
        assertArrayEquals(new byte[]{3}, shadowOf(gatt).getLatestWrittenBytes());

        alarm.setValue(new byte[]{4});
        queue.onCharacteristicWrite(alarm, BluetoothGatt.GATT_FAILURE);
        assertArrayEquals(new byte[]{4}, shadowOf(gatt).getLatestWrittenBytes());
        assertEquals(1, queue.queue.size());

        queue.onCharacteristicWrite(alarm, BluetoothGatt.GATT_SUCCESS);
        assertEquals(0, queue.queue.size());
        assertFalse(queue.processing);
    }

    @Test
    public void aWriteThatKeepsFailingIsGivenUpAfterThreeSendsAndTheNextOneGoesOut() {
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() { });
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic config = characteristic(service, "278315A1-33EE-9B9C-124D-109D6B0C0A91", (byte) 60);
        BluetoothGattCharacteristic alarm = characteristic(service, "278315A3-33EE-9B9C-124D-109D6B0C0A91", (byte) 3);

        GattQueue queue = new GattQueue(gatt);
        queue.enqueue(new CharacteristicWriteRequest(config));
        queue.enqueue(new CharacteristicWriteRequest(alarm));
        queue.onCharacteristicWrite(config, BluetoothGatt.GATT_FAILURE);
        queue.onCharacteristicWrite(config, BluetoothGatt.GATT_FAILURE);
        assertArrayEquals(new byte[]{60}, shadowOf(gatt).getLatestWrittenBytes());
        queue.onCharacteristicWrite(config, BluetoothGatt.GATT_FAILURE);
        assertArrayEquals(new byte[]{3}, shadowOf(gatt).getLatestWrittenBytes());
        assertEquals(1, queue.queue.size());
    }

    @Test
    public void aDescriptorReadGoesOutAndTheNextRequestFollowsItsAnswer() {
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() { });
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic config = characteristic(service, "278315A1-33EE-9B9C-124D-109D6B0C0A91", (byte) 60);
        BluetoothGattDescriptor clientConfig = new BluetoothGattDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_READ);
        config.addDescriptor(clientConfig);
        clientConfig.setValue(new byte[]{1, 0});

        GattQueue queue = new GattQueue(gatt);
        queue.enqueue(new DescriptorReadRequest(clientConfig));
        queue.enqueue(new CharacteristicWriteRequest(config));
        assertArrayEquals(new byte[]{1, 0}, shadowOf(gatt).getLatestReadBytes());
        assertEquals(2, queue.queue.size());

        queue.onDescriptorRead();
        assertArrayEquals(new byte[]{60}, shadowOf(gatt).getLatestWrittenBytes());
        assertEquals(1, queue.queue.size());
    }
}
