package app.bluetooth2;

import android.bluetooth.BluetoothDevice;

import java.util.List;

import app.alerts.PreferenceKeys;
import app.device.one.EvnoTro;
import app.log.LogUtil;
import nl.talririx.models.enums.EvnoTroConnectionStatus;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Receives the device scanner's results. A device seen by the background scan is only announced
 * (RECONNECTING), the auto start decides to connect; any other scan stops and connects to the
 * first device found, with the 5 second connect timeout running.
 */
public final class ScanCallbackHandler extends ScanCallback {
    public final FmOneScanner scanner;

    public ScanCallbackHandler(FmOneScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        onDeviceFound(result.getDevice());
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        if (!results.isEmpty()) {
            onDeviceFound(results.get(0).getDevice());
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] scan failed, error " + errorCode);
        scanner.stopScannerAndCancelScanTimeout();
        TalririxDeviceManager.postStatus(EvnoTroConnectionStatus.FAILED);
    }

    private void onDeviceFound(BluetoothDevice device) {
        if (scanner.isConnecting) {
            return;
        }
        ScannerState scanType = scanner.scanType;
        scanner.stopScannerAndCancelScanTimeout();
        if (scanType == ScannerState.BACKGROUND_SCANNING) {
            TalririxDeviceManager.postStatus(EvnoTroConnectionStatus.RECONNECTING);
            return;
        }
        if (scanType == ScannerState.PAIRING) {
            // kept aside until the pairing screens confirm the connection
            PreferenceKeys.fmOneBluetoothAddressTemp.putString(scanner.context, device.getAddress());
        }
        LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] found " + device.getAddress() + ", connecting");
        scanner.isConnecting = true;
        TalririxDeviceManager.postStatus(EvnoTroConnectionStatus.CONNECTING);
        FmOneScanner.startConnectTimeout(scanner);
        EvnoTro evnoTro = new EvnoTro(scanner.context, device);
        FmOneScanner.getFmDeviceManager(scanner).deviceManager = evnoTro;
        evnoTro.connect();
    }
}
