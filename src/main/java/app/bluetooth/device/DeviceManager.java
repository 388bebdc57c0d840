package app.bluetooth.device;

import app.device.one.AlarmSounds;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.models.enums.TalririxDeviceVolume;

/**
 * Nothing here fixes the ranges of the int arguments or what the boolean results mean.
 */
public interface DeviceManager {
    void initialize();

    void setParameters(int first, int second, int third, int fourth);

    void setMode(int mode, boolean first, boolean second);

    void play(AlarmSounds sound);

    void setVolume(TalririxDeviceVolume volume, boolean persist);

    boolean alertReport(BaseReport report, boolean repeat);

    DeviceInformation getDeviceInformation();

    void refresh();

    void disconnect();

    boolean isConnected();
}
