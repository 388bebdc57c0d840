package nl.talririx.models.eventbuses

import app.eventbus.EventObservable
import nl.talririx.bluetooth.device.one.EvnoTroButtonEvent
import nl.talririx.models.enums.BluetoothAdapterStatus
import nl.talririx.models.enums.EvnoTroBatteryStatus
import nl.talririx.models.enums.EvnoTroConnectionStatus
import nl.talririx.models.enums.EvnoTroMotionStatus

/** Button presses on the paired device, published by the device driver. */
val busDeviceButton: EventObservable<EvnoTroButtonEvent> by lazy { EventObservable<EvnoTroButtonEvent>("DeviceButtonBus", 1) }

/** Changes of the paired device's connection state; the current state is TalririxDeviceManager.connectionStatus. */
val busDeviceConnectionStatus: EventObservable<EvnoTroConnectionStatus> by lazy { EventObservable<EvnoTroConnectionStatus>("DeviceConnectionStatusBus", 1) }

/** State of the phone's Bluetooth adapter, published by the adapter state receiver. */
val busBluetoothAdapterStatus: EventObservable<BluetoothAdapterStatus> by lazy { EventObservable<BluetoothAdapterStatus>("BluetoothAdapterStatusBus", 2) }

/** Battery level of the paired device. */
val busDeviceBatteryStatus: EventObservable<EvnoTroBatteryStatus> by lazy { EventObservable<EvnoTroBatteryStatus>("DeviceBatteryStatusBus", 1) }

/** Motion state of the paired device. */
val busDeviceMotionStatus: EventObservable<EvnoTroMotionStatus> by lazy { EventObservable<EvnoTroMotionStatus>("DeviceMotionStatusBus", 1) }
