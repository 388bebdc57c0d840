package bluetooth.gatt.queue;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.log.LogUtil;

import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Serializes GATT operations so that only one request is outstanding at a time. The head request
 * stays in the queue until its callback polls it off.
 */
public final class GattQueue {
    /**
     * True from the first start until processNext finds the queue empty.
     */
    public boolean processing;
    public final BluetoothGatt gatt;
    public final Queue<GattRequest> queue;
    /**
     * The request sent last and how many times in a row it was sent; a failed write is sent again
     * until it was sent MAX_SENDS times.
     */
    public GattRequest lastSent;
    public int sends;
    public static final int MAX_SENDS = 3;

    public GattQueue(BluetoothGatt gatt) {
        this.gatt = gatt;
        queue = new LinkedBlockingQueue<>();
    }

    /**
     * Null requests are dropped and do not start processing.
     */
    public final synchronized void enqueue(GattRequest request) {
        if (request == null) {
            return;
        }
        queue.add(request);
        startProcessing();
    }

    /**
     * Skipping while processing keeps a second request from being issued before the current one's
     * callback arrives.
     */
    public final synchronized void startProcessing() {
        if (processing) {
            return;
        }
        processing = true;
        LogUtil.requireMessage("[FM ONE] startProcessingGattQueue() started: " + processing);
        processNext();
    }

    /**
     * Peek, not poll: the request remains at the head until its callback removes it. An empty
     * queue clears the flag so the next enqueue restarts.
     */
    public final synchronized void processNext() {
        GattRequest request = queue.peek();
        if (request == null) {
            processing = false;
            return;
        }
        executeRequest(request);
    }

    /**
     * Runs under the lock taken by processNext, so it is only reached through that path.
     */
    public final void executeRequest(GattRequest request) {
        sends = request == lastSent ? sends + 1 : 1;
        lastSent = request;
        boolean started = false;
        if (request instanceof CharacteristicWriteRequest) {
            started = gatt.writeCharacteristic(((CharacteristicWriteRequest) request).characteristic);
        } else if (request instanceof CharacteristicReadRequest) {
            started = gatt.readCharacteristic(((CharacteristicReadRequest) request).characteristic);
        } else if (request instanceof DescriptorWriteRequest) {
            started = gatt.writeDescriptor(((DescriptorWriteRequest) request).descriptor);
        } else if (request instanceof DescriptorReadRequest) {
            started = gatt.readDescriptor(((DescriptorReadRequest) request).descriptor);
        }
        if (!started) {
            // No callback will arrive for a request the stack did not accept.
            queue.poll();
            processNext();
        }
    }

    public final synchronized void onDescriptorWrite(boolean success) {
        LogUtil.requireMessage("[FM ONE] Successful write to Descriptor succes: " + success);
        // On failure the write stays at the head, so processNext sends it again, until it was sent
        // MAX_SENDS times; then it is dropped, so later requests are not held behind it.
        if (success || sends >= MAX_SENDS) {
            queue.poll();
        }
        processNext();
    }

    public final synchronized void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status) {
        // Status 0 is success. Any other status leaves the write queued, and it is retried until it
        // was sent MAX_SENDS times.
        if (status == BluetoothGatt.GATT_SUCCESS) { // Char Write successful
            queue.poll();
        } else {
            LogUtil.requireMessage("[FM ONE] Failed write (%02X) to Characteristic: " + characteristic.getUuid()
                    + " - value: " + Arrays.toString(characteristic.getValue()));
            if (sends >= MAX_SENDS) {
                queue.poll();
            }
        }
        processNext();
    }

    public final synchronized void onCharacteristicRead(BluetoothGattCharacteristic characteristic) {
        LogUtil.requireMessage("[FM ONE] Successful read for Characteristic:  " + characteristic.getUuid()
                + " - value: " + Arrays.toString(characteristic.getValue()));
        // Reads are removed unconditionally and never retried.
        queue.poll();
        processNext();
    }

    public final synchronized void onDescriptorRead() {
        // Like characteristic reads, descriptor reads are removed unconditionally and never retried.
        queue.poll();
        processNext();
    }

}
