/*
 * Interface with no implementation here. It groups connection control (connect2, disconnect,
 * reset, isConnected), LED, buzzer, sound and volume output, report rating with a boolean result,
 * and a DeviceInformation getter.
 */
package app.bluetooth.device;

import app.device.one.AlarmSounds;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.models.enums.TalririxDeviceVolume;

public interface DeviceManager {
    void connect2();

    void setLedColors(int first, int second, int third, int fourth);

    void setBuzzer(int mode, boolean first, boolean second);

    void showCluster(AlarmSounds sound);

    void setVolume(TalririxDeviceVolume volume, boolean persist);

    boolean rateReport(BaseReport report, boolean repeat);

    DeviceInformation getDeviceInformation();

    void reset();

    void disconnect();

    boolean isConnected();
}
