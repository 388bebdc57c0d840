package nl.talririx.models.eventbuses

import app.eventbus.EventObservable
import nl.talririx.bluetooth.device.one.EvnoTroButtonEvent

/** Button presses on the paired device, published by the device driver. */
val busDeviceButton: EventObservable<EvnoTroButtonEvent> by lazy { EventObservable<EvnoTroButtonEvent>("DeviceButtonBus", 1) }
