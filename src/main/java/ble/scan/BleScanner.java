/*
 * Supplies a scanner singleton chosen by platform version and a per-scan session that processes
 * raw results before they reach a BleScanCallback. The session constructor decides once whether to
 * track first-match and match-lost per device, whether to batch in software, and whether platform
 * batches still need filtering in software. onScanResult filters each single result and then takes
 * one of three paths: update the per-address map, add it to the pending batch, or forward it.
 * Tasks on the session's Handler flush batches and report lost devices. The collections are shared
 * under lock, and stop() halts the tasks and empties the collections.
 */
package ble.scan;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelUuid;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * Subclasses supply the real scan start through doStartScan and startScanWithFilters.
 */
public abstract class BleScanner {

    /**
     * Set by getInstance the first time it runs, and returned unchanged by later calls.
     */
    public static BleScanner instance;

    /**
     * @return BLEScanner instance
     */
    public static synchronized BleScanner getInstance() {
        // The method is synchronized, so two threads making the first call at the same time cannot
        // each create a scanner.
        if (instance != null) {
            return instance;
        }
        // API 26 (Android O) and later get BleScannerApi26; older versions get BleScannerLegacy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            instance = new BleScannerApi26();
        } else {
            instance = new BleScannerLegacy();
        }
        return instance;
    }

    /**
     * The null check runs before delegation, so doStartScan always receives a non-null callback.
     */
    public final void startScan(BleScanCallback callback) {
        if (callback == null)
            throw new IllegalArgumentException("callback is null");
        doStartScan(callback);
    }

    public abstract void startScanWithFilters(List<ScanFilter> filters,
                                              ScanSettings settings,
                                              BleScanCallback callback, Handler handler);

    public abstract void doStartScan(BleScanCallback callback);

    /**
     * Applies the scan settings, batching and filtering to the reported scan results.
     */
    public static class BleScanSession {

        public final ScanSettings settings;
        public final List<ScanFilter> filters;
        public final BleScanCallback callback;
        public final Handler handler;

        /**
         * When true, onScanResult keeps the latest result per address and reports first-match and
         * match-lost events instead of forwarding every result.
         */
        public final boolean reportImmediately;
        /**
         * If true, the scan results will only contain results matching at least one of the {@link ScanFilter}.
         * When the platform performs filtering in the hardware chip, false is returned here.
         */
        public final boolean filterResults;
        /**
         * When true, single results are collected and delivered only by the periodic flush.
         */
        public final boolean batching;

        /**
         * Guards batchResults, batchAddresses and resultsByAddress, which are touched from scan
         * callbacks and from handler tasks.
         */
        public final Object lock = new Object();

        /**
         * Kept in step with batchAddresses: an address enters both together and both are cleared
         * together, so a batch holds at most one result per address.
         */
        public final List<ScanResult> batchResults = new ArrayList<>();

        public final Set<String> batchAddresses = new HashSet<>();

        /**
         * Latest result per address; the stale check reads it and removes entries for lost
         * devices.
         */
        public final Map<String, ScanResult> resultsByAddress = new HashMap<>();

        /**
         * Volatile because scan callbacks and handler tasks read it without holding the lock.
         */
        public volatile boolean stopped;

        /**
         * Reschedules itself after every flush. For example, a 1000 ms report delay gives flushes
         * at 1 s, 2 s, 3 s and so on until stop().
         */
        public final Runnable batchFlushRunnable = new Runnable() {
            @Override
            public void run() {
                if (!stopped) {
                    flushBatch();
                    handler.postDelayed(this, settings.getReportDelayMillis());
                }
            }
        };

        public BleScanSession(boolean isBatchingSupported,
                              boolean isFilteringSupported,
                              List<ScanFilter> filters,
                              ScanSettings settings,
                              BleScanCallback callback,
                              Handler handler) {
            this.filters = Collections.unmodifiableList(filters);
            this.settings = settings;
            this.callback = callback;
            this.handler = handler;
            this.stopped = false;

            // Report every result if using CALLBACK_TYPE_ALL_MATCHES, otherwise report only one match per device.
            reportImmediately = settings.getCallbackType() != 1 && !settings.getUseHardwareCallbackTypesIfSupported();
            // Don't filter if the filtering is done on the hardware chip
            filterResults = !filters.isEmpty() &&
                    (!isFilteringSupported || !settings.getUseHardwareFilteringIfSupported());
            // Software batching runs only when the report delay is positive and hardware batching
            // is unsupported or not requested. A delay of 0 turns it off whatever the other flags
            // are.
            batching = settings.getReportDelayMillis() > 0 && (!isBatchingSupported || !settings.getUseHardwareBatchingIfSupported());

            // The first flush runs one full report delay after construction.
            if (batching) {
                handler.postDelayed(batchFlushRunnable, settings.getReportDelayMillis());
            }
        }

        /**
         * stopped is set first so that tasks already running bail out.
         * removeCallbacksAndMessages(null) drops every pending post on this handler, including the
         * flush, the stale check and any queued match-lost callbacks.
         */
        public void stop() {
            stopped = true;
            handler.removeCallbacksAndMessages(null);
            synchronized (lock) {
                resultsByAddress.clear();
                batchAddresses.clear();
                batchResults.clear();
            }
        }

        /**
         * The callback gets a copy, so clearing afterwards does not change what it received. The
         * callback runs while the lock is held, and an empty batch is still delivered.
         */
        public void flushBatch() {
            if (batching && !stopped) {
                synchronized (lock) {
                    callback.onBatchScanResults(new ArrayList<>(batchResults));
                    batchResults.clear();
                    batchAddresses.clear();
                }
            }
        }

        /**
         * Checks run in order: stopped, then filters (applied whenever any exist, unlike
         * filterResults), then one of three exclusive paths in priority order.
         */
        public void onScanResult(int callbackType, ScanResult result) {
            if (stopped)
                return;

            if (!filters.isEmpty() && !matchesFilters(result))
                return;

            String mac = result.getDevice().getAddress();
            // Only the first result per address is reported here. Later results just replace the
            // map entry, which refreshes the timestamp that the stale check reads.
            if (reportImmediately) {
                boolean first;
                ScanResult previous;
                // This synchronizes on lock, which stop(), flushBatch and the stale check also use.
                synchronized (lock) {
                    // first is true only when the map was empty before this put.
                    first = resultsByAddress.isEmpty();
                    previous = resultsByAddress.put(mac, result);
                }
                // previous is null for a new address or one the stale check removed, so a device
                // that is lost and then seen again gets a fresh first-match report.
                if (previous == null && (settings.getCallbackType() & ScanSettings.CALLBACK_TYPE_FIRST_MATCH) > 0) {
                    callback.onScanResult(ScanSettings.CALLBACK_TYPE_FIRST_MATCH, result);
                }
                // Preventing using unnecessary handler calls
                if (first && (settings.getCallbackType() & ScanSettings.CALLBACK_TYPE_MATCH_LOST) > 0) {
                    // The stale check reposts itself while the map is non-empty, so it only needs
                    // starting when the map goes from empty to non-empty. Removing it first keeps
                    // two copies from running.
                    handler.removeCallbacks(staleCheckRunnable);
                    handler.postDelayed(staleCheckRunnable, settings.getMatchLostTaskInterval());
                }
                return;
            }
            // Within one flush interval, later results for an address already in the batch are
            // dropped until flushBatch clears batchAddresses.
            if (batching) {
                synchronized (lock) {
                    if (!batchAddresses.contains(mac)) {
                        batchResults.add(result);
                        batchAddresses.add(mac);
                    }
                }
                return;
            }
            // With neither mode active, the result passes through with the callback type the
            // platform gave.
            callback.onScanResult(callbackType, result);
        }

        /**
         * Platform-delivered batches are filtered only when filterResults is set. A batch that
         * filtering empties is still delivered.
         */
        public void onBatchResult(List<ScanResult> results) {
            if (stopped)
                return;
            if (filterResults) {
                List<ScanResult> filteredResults = new ArrayList<>();
                for (ScanResult result : results) {
                    if (matchesFilters(result)) {
                        filteredResults.add(result);
                    }
                }
                results = filteredResults;
            }
            callback.onBatchScanResults(results);
        }

        /**
         * Returns true at the first filter that matches, and false when none match or the list is
         * empty. A null filter throws NullPointerException, and a null result never matches.
         */
        public final boolean matchesFilters(ScanResult result) {
            for (ScanFilter filter : filters) {
                if (filter == null) {
                    throw null;
                }
                boolean matched = false;
                if (result != null) {
                    BluetoothDevice device = result.getDevice();
                    String filterAddress = filter.getDeviceAddress();
                    // A filter address, when set, must equal the device address exactly under
                    // String.equals.
                    if (filterAddress != null && !filterAddress.equals(device.getAddress())) {
                        matched = false;
                    } else {
                        BleScanRecord record = result.getScanRecord();
                        // A missing scan record cannot satisfy name, service UUID,
                        // manufacturer-data or service-data criteria.
                        if (record == null && (filter.getDeviceName() != null || filter.getServiceUuid() != null || filter.getManufacturerData() != null || filter.getServiceData() != null)) {
                            matched = false;
                        } else {
                            String filterName = filter.getDeviceName();
                            if (filterName == null || filterName.equals(record.deviceName)) {
                                ParcelUuid filterUuid = filter.getServiceUuid();
                                if (filterUuid != null) {
                                    ParcelUuid filterUuidMask = filter.getServiceUuidMask();
                                    boolean found = false;
                                    List<ParcelUuid> serviceUuids = record.serviceUuids;
                                    if (serviceUuids != null) {
                                        Iterator<ParcelUuid> it = serviceUuids.iterator();
                                        while (true) {
                                            if (it.hasNext()) {
                                                ParcelUuid serviceUuid = it.next();
                                                UUID uuidMask = filterUuidMask == null ? null : filterUuidMask.getUuid();
                                                UUID filterUuidValue = filterUuid.getUuid();
                                                UUID serviceUuidValue = serviceUuid.getUuid();
                                                // With no mask, the UUIDs must be equal. With a
                                                // mask, both halves of each UUID are ANDed with it
                                                // and compared. For example, mask
                                                // FFFFFFFF-0000-0000-0000-000000000000 makes filter
                                                // 12345678-0000-0000-0000-000000000000 match service
                                                // 12345678-ABCD-0000-0000-000000000001.
                                                if (uuidMask == null) {
                                                    if (filterUuidValue.equals(serviceUuidValue)) {
                                                        found = true;
                                                        break;
                                                    }
                                                } else if ((filterUuidValue.getLeastSignificantBits() & uuidMask.getLeastSignificantBits()) == (serviceUuidValue.getLeastSignificantBits() & uuidMask.getLeastSignificantBits()) && (filterUuidValue.getMostSignificantBits() & uuidMask.getMostSignificantBits()) == (serviceUuidValue.getMostSignificantBits() & uuidMask.getMostSignificantBits())) {
                                                    found = true;
                                                    break;
                                                }
                                            } else {
                                                break;
                                            }
                                        }
                                    }
                                    // No advertised UUID matched, so this filter fails and the
                                    // loop moves to the next filter.
                                    if (!found) {
                                        continue;
                                    }
                                }
                                ParcelUuid serviceDataUuid = filter.getServiceDataUuid();
                                // The check applies only when the filter names a service-data UUID
                                // and a record exists. The record's bytes for that UUID, or null,
                                // go to filter.a, whose result decides.
                                if (serviceDataUuid == null || record == null || filter.a(filter.getServiceData(), filter.getServiceDataMask(), record.serviceData == null ? null : (byte[]) record.serviceData.get(serviceDataUuid))) {
                                    // A negative manufacturer id means the filter has no
                                    // manufacturer criterion. Otherwise filter.a decides on the
                                    // record's bytes for that id.
                                    int i = filter.getManufacturerId();
                                    matched = i < 0 || record == null || filter.a(filter.getManufacturerData(), filter.getManufacturerDataMask(), record.manufacturerSpecificData == null ? null : (byte[]) record.manufacturerSpecificData.get(i));
                                } else {
                                    matched = false;
                                }
                            } else {
                                matched = false;
                            }
                        }
                    }
                }
                if (matched) {
                    return true;
                }
            }
            return false;
        }

        public final Runnable staleCheckRunnable = new Runnable() {
            @Override
            public void run() {
                if (stopped)
                    return;
                // Result timestamps are compared directly against this nanosecond clock. For
                // example, now 10,000,000,000 and timeout 5,000,000,000 drop results stamped
                // before 5,000,000,000.
                long currentTime = SystemClock.elapsedRealtimeNanos();
                synchronized (lock) {
                    Iterator<ScanResult> iterator = resultsByAddress.values().iterator();
                    while (iterator.hasNext()) {
                        final ScanResult result = iterator.next();
                        if (result.getTimestampNanos() < currentTime - settings.getMatchLostDeviceTimeout()) {
                            iterator.remove();
                            // The lost report is posted so the callback runs outside the lock. It
                            // checks stopped again because stop() may run in between.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!stopped) {
                                        callback.onScanResult(ScanSettings.CALLBACK_TYPE_MATCH_LOST, result);
                                    }
                                }
                            });
                        }
                    }

                    // Reposts only while tracked devices remain; once the map empties,
                    // onScanResult restarts the check on the next new result.
                    if (!stopped && !resultsByAddress.isEmpty()) {
                        handler.postDelayed(this, settings.getMatchLostTaskInterval());
                    }
                }
            }
        };
    }
}
