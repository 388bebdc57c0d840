/*
 * A list row that shows a Bluetooth device name beside a switch and tells a listener when the
 * switch changes, passing along the address and name last bound to the row. bind stores that
 * address and name, marks coupled devices with a trailing asterisk, and sets the switch from the
 * car-kit flag while no listener is attached, so only changes made after binding reach the
 * listener.
 */
package nl.talririx.controllers.dialogs.bluetooth;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.vtrafic.app.R;


public class BluetoothDeviceToggleView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

  public SwitchCompat toggleSwitch;
  public TextView deviceNameView;

  public String deviceAddress;
  public String deviceName;
  public DeviceToggleListener listener;

  public BluetoothDeviceToggleView(Context context) {
    super(context);
    initViews();
  }

  /**
   * Inflates the row layout into this view itself and registers the view as the switch's listener;
   * both constructors call it, so both child views exist before bind is used.
   */
  public final void initViews() {
    inflate(getContext(), R.layout.list_item_bluetooth_device_toggle, this);

    deviceNameView = findViewById(R.id.bluetoothDeviceName);
    toggleSwitch = findViewById(R.id.toggleBluetoothDevice);
    toggleSwitch.setOnCheckedChangeListener(this);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Switch changes made before the first bind, or while bind has cleared the listener, are
    // dropped here.
    if (listener != null) {
      listener.onDeviceToggled(deviceAddress, deviceName, isChecked);
    }
  }

  public BluetoothDeviceToggleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public void bind(String deviceAddress, String deviceName, boolean isCarKit, boolean isCoupled,
      DeviceToggleListener listener) {
    this.deviceAddress = deviceAddress;
    this.deviceName = deviceName;

    // Show the coupled status with an asterisk (*)
    deviceNameView.setText(new StringBuilder().append(deviceName).append(isCoupled ? "*" : "").toString());

    // Clearing the listener before setChecked keeps this programmatic change from calling
    // onDeviceToggled, which would otherwise report the stored car-kit state as if the user had
    // toggled it.
    this.listener = null;
    toggleSwitch.setChecked(isCarKit);
    this.listener = listener;
  }


  public interface DeviceToggleListener {
    void onDeviceToggled(String address, String deviceName, boolean isChecked);
  }

}
