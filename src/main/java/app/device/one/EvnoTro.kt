/*
 * Drives one Bluetooth LE device over GATT: it connects, discovers the watchdog, control, battery
 * and motion services, then turns app requests into characteristic writes and turns notifications
 * and reads into event-bus posts. Control runs from connect() into bluetoothGattCallback, where
 * onConnectionStateChange starts service discovery and onServicesDiscovered stores the four
 * services, creates gattOperationQueue, restores the saved volume and enqueues the device
 * information and battery reads. Every read, write and descriptor completion is forwarded to
 * gattOperationQueue, and writes go through that queue rather than straight to the BluetoothGatt.
 * Button, motion and battery data go to event-bus subjects, and connection changes go to
 * TalririxDeviceManager.postStatus. Any write requested before discovery finds a null service and
 * is dropped.
 */
package app.device.one

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.preference.PreferenceManager
import app.alerts.AlertNotifications
import app.alerts.PreferenceKeys
import app.bluetooth.device.DeviceInformation
import app.bluetooth.device.DeviceManager
import app.bluetooth.device.DeviceService
import app.bluetooth2.TalririxDeviceManager
import app.log.LogUtil
import app.utils.AppUtils
import bluetooth.gatt.queue.CharacteristicReadRequest
import bluetooth.gatt.queue.CharacteristicWriteRequest
import bluetooth.gatt.queue.GattQueue
import com.google.gson.Gson
import nl.talririx.bluetooth.device.one.EvnoTroButtonEvent
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.models.enums.TalririxDeviceVolume
import nl.talririx.models.enums.EvnoTroBatteryStatus
import nl.talririx.models.enums.EvnoTroConnectionStatus
import nl.talririx.models.enums.EvnoTroMotionStatus
import nl.talririx.models.eventbuses.busDeviceBatteryStatus
import nl.talririx.models.eventbuses.busDeviceButton
import nl.talririx.models.eventbuses.busDeviceMotionStatus
import java.util.UUID

class EvnoTro(val context: Context, val bluetoothDevice: BluetoothDevice):
    OneDevice(), DeviceManager {

    /**
     * Set by connect() and cleared only by closeConnection(); isConnected() and the callback's
     * registration calls treat null as not connected.
     */
    private var bluetoothGatt: BluetoothGatt? = null

    /**
     * The four service fields are null until onServicesDiscovered fills them and are not cleared
     * on close, so they keep the last discovered services.
     */
    private var controlService: BluetoothGattService? = null
    private var batteryService: BluetoothGattService? = null
    private var watchdogService: BluetoothGattService? = null
    private var motionService: BluetoothGattService? = null

    /**
     * Passes toneCount, tone, lightCount and light as the four alarm bytes in that order; the
     * write is only queued here, not yet sent.
     */
    override fun showCluster(alarmSound: AlarmSounds) {
        writeAlarm(alarmSound.toneCount, alarmSound.tone, alarmSound.lightCount, alarmSound.light)
        LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] playSound($alarmSound)")
    }

    override fun getDeviceInformation(): DeviceInformation? {
        return deviceInformation
    }

    /**
     * Plays CLUSTER_I through the same alarm write path as any other cluster.
     */
    override fun connect2() {
        showCluster(AlarmSounds.CLUSTER_I)
    }

    /**
     * close() releases the client, and nulling the field makes isConnected() return false until
     * connect() runs again; the two DeviceService flags are reset so a later connection starts
     * from false.
     */
    private fun closeConnection() {
        bluetoothGatt?.close()
        bluetoothGatt = null

        DeviceService.shouldRestartBluetooth = false
        DeviceService.connectTonePlayed = false

        TalririxDeviceManager.postStatus(EvnoTroConnectionStatus.CONNECTION_CLOSED)

    }

    /**
     * When connected, only disconnect() is called here; the close then happens in
     * onConnectionStateChange once STATE_DISCONNECTED arrives with GATT_SUCCESS. When not
     * connected, no such callback can be relied on, so the client is closed at once.
     */
    override fun disconnect() {
        if (isConnected()) {
            LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] device connected, calling disconnect now")
            bluetoothGatt?.disconnect()
        } else {
            LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] device was not connected, closing GATT connection")
            closeConnection()
        }
    }

    /**
     * autoConnect is true and transport is LE; every call replaces bluetoothGatt without closing
     * the previous client.
     */
    fun connect() {
        LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] Calling connect()")
        bluetoothGatt = bluetoothDevice.connectGatt(context, true, bluetoothGattCallback, BluetoothDevice.TRANSPORT_LE)
    }

    /**
     * Only enqueues the read; the voltage is decoded later in onCharacteristicRead. Nothing
     * happens if the battery service has not been discovered.
     */
    private fun readBatteryVoltage() {
        batteryService?.also { service ->
            service.getCharacteristic(UUID.fromString(BATTERY_VOLTAGE_CHARACTERISTIC_UUID)).also { characteristic ->
                gattOperationQueue?.enqueue(CharacteristicReadRequest(characteristic))
            }
        }
    }

    /**
     * Asks the system BluetoothManager for the GATT state of this client's device instead of
     * tracking state locally; with no client the answer is false.
     */
    @SuppressLint("ServiceCast")
    override fun isConnected(): Boolean {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        return bluetoothGatt?.let { gatt ->
            bluetoothManager.getConnectionState(gatt.device, BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED
        } ?: false
    }

    /**
     * Each Int is cut to its low 8 bits by toByte(), so 300 becomes 44 and -1 becomes 0xFF; the
     * four bytes form one write to the alarm characteristic.
     */
    private fun writeAlarm(firstPattern: Int, secondPattern: Int, thirdPattern: Int, fourthPattern: Int) {
        controlService?.also { service ->
            service.getCharacteristic(UUID.fromString(CONTROL_CHARACTERISTIC_ALARM)).also { characteristic ->
                characteristic.value = byteArrayOf(firstPattern.toByte(), secondPattern.toByte(), thirdPattern.toByte(), fourthPattern.toByte())
                gattOperationQueue?.enqueue(CharacteristicWriteRequest(characteristic))
            }
        }
    }

    /**
     * Packs the config into one byte: volume in the low four bits, 16 for the connect tone and 32
     * for the connect-failed tone. Example: volume 10 with both tones gives 10 + 16 + 32 = 58.
     */
    private fun sendConfig(volume: Int, enableConnectTone: Boolean, enableConnectFailedTone: Boolean) {
        // A volume outside 0..15 throws IllegalArgumentException before anything is queued, which
        // also keeps the flag bits from overlapping the volume bits.
        require(volume in 0..15) { "volume must be between 0 and 15 (default 12)" }

        var configValue = volume

        if (enableConnectTone) {
            configValue += 16
        }
        if (enableConnectFailedTone) {
            configValue += 32
        }

        // If the control service is not yet known the config is silently skipped, yet the log line
        // below is still written.
        controlService?.also { service ->
            service.getCharacteristic(UUID.fromString(CONTROL_CHARACTERISTIC_CONFIG)).also { characteristic ->
                characteristic.value = byteArrayOf(configValue.toByte())
                gattOperationQueue?.enqueue(CharacteristicWriteRequest(characteristic))
            }
        }

        LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] sendConfig(volume= $volume, enableConnectTone= $enableConnectTone, enableConnectFailedTone= $enableConnectFailedTone")
    }

    /**
     * The return inside also is a non-local return from rateReport, so true means a sound was
     * found and queued; false means fromReport gave null and nothing was written.
     */
    override fun rateReport(report: BaseReport, isRated: Boolean): Boolean {
        AlarmSounds.fromReport(report, isRated)?.also { alarmSound ->
            showCluster(alarmSound)
            return true
        }

        return false
    }

    override fun setBuzzer(volume: Int, enableConnectTone: Boolean, enableConnectFailedTone: Boolean) {
        sendConfig(volume, enableConnectTone, enableConnectFailedTone)
    }

    /**
     * Despite the LED name the four values go to the same alarm characteristic as showCluster.
     */
    override fun setLedColors(firstPattern: Int, secondPattern: Int, thirdPattern: Int, fourthPattern: Int) {
        writeAlarm(firstPattern, secondPattern, thirdPattern, fourthPattern)
    }

    /**
     * Reset only triggers a fresh battery voltage read.
     */
    override fun reset() {
        readBatteryVoltage()
    }

    /**
     * Maps the four levels to 0, 5, 10 and 15 on the device's 0..15 scale, logs the chosen level
     * as an analytics event, and always sends the config with both connect tones disabled.
     * Example: NORMAL sends the byte 10.
     */
    override fun setVolume(volume: TalririxDeviceVolume, showClusterAlarm: Boolean) {
        val volumeLevel = when (volume) {
            TalririxDeviceVolume.SILENT -> {
                AppUtils.logFlurryEventWithParams("Talririx - Current volume", StringParam("value", "silent"))
                0
            }
            TalririxDeviceVolume.LOW -> {
                AppUtils.logFlurryEventWithParams("Talririx - Current volume", StringParam("value", "low"))
                5
            }
            TalririxDeviceVolume.NORMAL -> {
                AppUtils.logFlurryEventWithParams("Talririx - Current volume", StringParam("value", "normal"))
                10
            }
            TalririxDeviceVolume.HARD -> {
                AppUtils.logFlurryEventWithParams("Talririx - Current volume", StringParam("value", "hard"))
                15
            }
        }
        sendConfig(volumeLevel, false, false)

        // CLUSTER_A is queued after the config write, so the device gets the new volume before the
        // confirmation sound.
        if (showClusterAlarm) {
            showCluster(AlarmSounds.CLUSTER_A)
        }
    }

    /**
     * Only the first byte is used; first() throws on an empty array. Values other than the three
     * motion constants are logged but change no status.
     */
    private fun processMotionStatus(data: ByteArray ) {
        val motionState  = (data).first()
        when (motionState.toInt()) {
            MOTION_STATUS_PARKED -> setMotionStatus(EvnoTroMotionStatus.PARKED)
            MOTION_STATUS_STOPPED -> setMotionStatus(EvnoTroMotionStatus.STOPPED)
            MOTION_STATUS_DRIVING -> setMotionStatus(EvnoTroMotionStatus.DRIVING)
        }

        LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] processMotionStatus() motionState = $motionState")
    }

    /**
     * Callback object used to capture connection result and enumeration of remote device's service list
     */
    private val bluetoothGattCallback = object : BluetoothGattCallback() {

        // Only a GATT_SUCCESS status is acted on by newState; any other status disconnects and
        // reports FAILED whatever newState is.
        @SuppressLint("MissingPermission")
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {

            LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] Device connection status update: ${gattStatusToString(status)}, bluetooth status: ${when (newState) {BluetoothProfile.STATE_DISCONNECTED -> "STATE_DISCONNECTED"
                BluetoothProfile.STATE_CONNECTING -> "STATE_CONNECTING"
                BluetoothProfile.STATE_CONNECTED -> "STATE_CONNECTED"
                BluetoothProfile.STATE_DISCONNECTING -> "STATE_DISCONNECTING"
                else -> "STATE_UNKNOWN ($newState)"}}")
            


            // On success CONNECTED stops scanning and starts discovery, which later calls
            // onServicesDiscovered; DISCONNECTED closes the client. Other states do nothing beyond
            // the notification below.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        TalririxDeviceManager.postStatus(EvnoTroConnectionStatus.CONNECTED)

                        TalririxDeviceManager.getInstance(context).stopScanning()
                        gatt.discoverServices()
                    }
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        TalririxDeviceManager.postStatus(EvnoTroConnectionStatus.DISCONNECTED)

                        closeConnection()
                    }
                    else -> {
                    }
                }

                // Runs for every successful state change, including connecting and disconnecting
                // states.
                AlertNotifications.fmOneConnectionNotification(context, false)
            } else {
                // If the device is not connected, disconnect() closes at once and posts
                // CONNECTION_CLOSED, so observers then see FAILED right after it.
                disconnect()
                TalririxDeviceManager.postStatus(EvnoTroConnectionStatus.FAILED)
            }
        }

        // The status is only logged; discovery results are used even when it is not GATT_SUCCESS.
        @SuppressLint("CheckResult")
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            LogUtil.logInfo("[FM ONE] onServicesDiscovered with gatt $gatt and status ${gattStatusToString(status)}")

            // Each lookup compares the service UUID with the parsed constant; a missing service
            // leaves its field null and every feature that uses it does nothing.
            watchdogService = gatt.services?.firstOrNull { it.uuid == UUID.fromString(WATCHDOG) }
            controlService = gatt.services?.firstOrNull { it.uuid == UUID.fromString(CONTROL_SERVICE) }
            batteryService = gatt.services?.firstOrNull { it.uuid == UUID.fromString(BATTERY_SERVICE) }
            motionService = gatt.services?.firstOrNull { it.uuid == UUID.fromString(MOTION_SERVICE) }

            // A new queue is created for each discovery, so requests queued on an earlier
            // connection are not carried over.
            gattOperationQueue = GattQueue(gatt)


            // The volume is stored as JSON; when absent, the default value is serialized and
            // parsed back, so both paths go through Gson. It is written with the cluster alarm off
            // so a reconnect plays no sound.
            PreferenceKeys.fmOneVolume.also { key ->
                PreferenceManager.getDefaultSharedPreferences(context).also { prefs ->
                    val json = prefs.getString(key.key, Gson().toJson(key.defaultValue))
                    setVolume(Gson().fromJson(json, TalririxDeviceVolume::class.java), false)
                }
            }


            // Each callback object gets this instance and is handed to applyIfBothNonNull together
            // with the service and the current client.
            AppUtils.applyIfBothNonNull(controlService, bluetoothGatt, ControlServiceCallback(this@EvnoTro))

            AppUtils.applyIfBothNonNull(watchdogService, bluetoothGatt, WatchdogCallback(this@EvnoTro))

            // Queue reads of the standard device information characteristics
            val deviceInformationServiceUuid = UUID.fromString(DEVICE_UUID_PREFIX.format(DEVICE_MODEL_NUMBER))
            // The DEVICE_UUID_PREFIX format fills the short ids into the standard Bluetooth base
            // UUID; for example 2A29 becomes 00002A29-0000-1000-8000-00805F9B34FB.
            bluetoothGatt?.also { connectedGatt ->
                val service = connectedGatt.getService(deviceInformationServiceUuid)
                // Five reads are queued in this order; each result lands in onCharacteristicRead
                // and fills one DeviceInformation field.
                arrayOf(
                        CHARACTERISTIC_MANUFACTURE_NAME,
                        CHARACTERISTIC_MODEL_NUMBER,
                        CHARACTERISTIC_SERIAL_NUMBER,
                        CHARACTERISTIC_FIRMWARE_REVISION,
                        CHARACTERISTIC_SOFTWARE_REVISION
                ).forEach { characteristicId ->
                    service.getCharacteristic(UUID.fromString(DEVICE_UUID_PREFIX.format(characteristicId))).also { characteristic ->
                        gattOperationQueue?.enqueue(CharacteristicReadRequest(characteristic))
                    }
                }
            }
            // Using the battery by reading the Battery Characteristic
            readBatteryVoltage()

            // Motion handling is set up last, after the info and battery reads are already queued.
            AppUtils.applyIfBothNonNull(motionService, bluetoothGatt, MotionCallback(this@EvnoTro))

        }

        // Forwards completion to the queue whatever the status, so it can start its next
        // operation.
        override fun onDescriptorRead(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor, status: Int) {
            super.onDescriptorRead(gatt, descriptor, status)
            LogUtil.logInfo("[FM ONE] onDescriptorRead descriptor: ${descriptor.uuid} status succes: ${status == BluetoothGatt.GATT_SUCCESS}")
            gattOperationQueue?.onDescriptorRead()
        }

        // Passes only whether the write succeeded; the queue decides what to do on failure.
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            super.onDescriptorWrite(gatt, descriptor, status)
            LogUtil.logInfo("[FM ONE] onDescriptorWrite descriptor: ${descriptor.uuid} status succes: ${status == BluetoothGatt.GATT_SUCCESS}")
            gattOperationQueue?.onDescriptorWrite(status == BluetoothGatt.GATT_SUCCESS)
        }

        // Notifications do not pass through the queue; each known characteristic is matched by
        // UUID and anything else is only logged.
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            LogUtil.logInfo("[FM ONE] onCharacteristicChanged(): characteristic: ${characteristic.uuid}")
            when (characteristic.uuid) {
                UUID.fromString(BUTTON_CHARACTERISTIC) -> {
                    // The low nibble gives dataEvents and the upper bits give buttonIndex; for
                    // example the byte 0x21 yields buttonIndex 2 and dataEvents 1. The time stamp
                    // is taken on the phone when the notification arrives.
                    val unsignedValue = characteristic.value[0].toInt()
                    val buttonEvent = EvnoTroButtonEvent(
                        dataEvents = (unsignedValue and 0x0F).toByte(),
                        buttonIndex = (unsignedValue shr 4).toByte(),
                        unixTimeStampMiliSecond = System.currentTimeMillis()
                    )
                    LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] ButtonEvent= $buttonEvent")
                    busDeviceButton.subject.onNext(buttonEvent)
                }
                // A watchdog notification is answered by queueing a write to the watchdog
                // characteristic, and CONNECTED_WOOF is posted even when the service or client is
                // null and no write is queued.
                UUID.fromString(WATCHDOG_CHARACTERISTIC) -> {
                    if (watchdogService != null && bluetoothGatt != null) {
                        gattOperationQueue?.enqueue(CharacteristicWriteRequest(watchdogService!!.getCharacteristic(UUID.fromString(WATCHDOG_CHARACTERISTIC))).also {
                            characteristic.value = byteArrayOf(WATCHDOG_PET)
                        })
                    }
                    TalririxDeviceManager.postStatus(EvnoTroConnectionStatus.CONNECTED_WOOF)
                }
                // Motion notifications and motion reads share processMotionStatus, so duplicates
                // are filtered in setMotionStatus.
                UUID.fromString(MOTION_CHARACTERISTIC) -> {
                    processMotionStatus(characteristic.value)
                }
            }
        }

        // The queue is told first so the next queued operation starts whether or not decoding
        // below succeeds.
        @SuppressLint("CheckResult")
        override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic, status: Int) {
            super.onCharacteristicRead(gatt, characteristic, status)
            LogUtil.logInfo("[FM ONE] onCharacteristicRead Characteristic: ${characteristic.uuid} Status: succes: ${status == BluetoothGatt.GATT_SUCCESS} value: ${characteristic.value}")

            gattOperationQueue?.onCharacteristicRead(characteristic)

            // The empty record is created on the first read of any characteristic, including
            // battery, so later field updates never hit null.
            if (deviceInformation == null) {
                deviceInformation = DeviceInformation(null, null, null, null, null)
            }

            when (characteristic.uuid) {
                UUID.fromString(BATTERY_VOLTAGE_CHARACTERISTIC_UUID) -> {
                    val gattValue = characteristic.value
                    // Little-endian unsigned millivolts
                    val batteryVoltageIntMV = (gattValue[0].toInt() and 0xFF) + ((gattValue[1].toInt() and 0xFF) shl 8)
                    val batteryVoltage = batteryVoltageIntMV.toFloat() / 1000F
                    LogUtil.logInfo("[FM ONE] battery: $batteryVoltage")

                    // Notify observers of the battery status
                    busDeviceBatteryStatus.subject.onNext(
                        if (batteryVoltage < K_BATTERY_THRESHOLD_LOW) {
                            EvnoTroBatteryStatus.LOW
                        } else {
                            if (batteryVoltage > K_BATTERY_THRESHOLD_FULL) {
                                EvnoTroBatteryStatus.FULL
                            } else {
                                EvnoTroBatteryStatus.HALF
                            }
                        }
                    )

                    LogUtil.logInfo(LogUtil.deviceLogger(), "[FM ONE] procesBatteryStatus() batteryVoltage= $batteryVoltage")
                }
                UUID.fromString(MOTION_CHARACTERISTIC) -> {
                    val gattValue = characteristic.value
                    processMotionStatus(gattValue)
                }
                else -> {
                    // Each device information read replaces one field with the string decoded from
                    // offset 0; unknown UUIDs are ignored.
                    when (characteristic.uuid) {
                        UUID.fromString(DEVICE_UUID_PREFIX.format(CHARACTERISTIC_MANUFACTURE_NAME)) -> {
                            deviceInformation = deviceInformation?.also { it.manufacturerName = characteristic.getStringValue(0) }
                        }
                        UUID.fromString(DEVICE_UUID_PREFIX.format(CHARACTERISTIC_MODEL_NUMBER)) -> {
                            deviceInformation = deviceInformation?.also { it.modelNumber = characteristic.getStringValue(0) }
                        }
                        UUID.fromString(DEVICE_UUID_PREFIX.format(CHARACTERISTIC_SERIAL_NUMBER)) -> {
                            deviceInformation = deviceInformation?.also { it.serialNumber = characteristic.getStringValue(0) }
                        }
                        UUID.fromString(DEVICE_UUID_PREFIX.format(CHARACTERISTIC_FIRMWARE_REVISION)) -> {
                            deviceInformation = deviceInformation?.also { it.firmwareRevision = characteristic.getStringValue(0) }
                        }
                        UUID.fromString(DEVICE_UUID_PREFIX.format(CHARACTERISTIC_SOFTWARE_REVISION)) -> {
                            deviceInformation = deviceInformation?.also { it.softwareRevision = characteristic.getStringValue(0) }
                        }
                        else -> {
                        }
                    }
                }
            }

            // Runs the callback once every device information field has been read
            deviceInformation?.also {
                // This is checked after every read, so once all five fields are set it runs again
                // on each later read, such as every battery read after reset().
                AppUtils.applyIfAllNonNull(it.manufacturerName, it.modelNumber, it.serialNumber, it.firmwareRevision, it.softwareRevision, BatteryReadCallback(this@EvnoTro))
            }


        }

        // Passes both the characteristic and the raw status so the queue can match the write and
        // act on its result.
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            LogUtil.logInfo("[FM ONE] onCharacteristicWrite Characteristic: ${characteristic.uuid} Status: succes: ${status == BluetoothGatt.GATT_SUCCESS}")
            gattOperationQueue?.onCharacteristicWrite(characteristic, status)
        }
    }

    companion object {

        /**
         * UUIDs of the device's own services and characteristics, compared against discovered
         * services and callback characteristics by UUID.
         */
        private const val WATCHDOG = "27831530-33EE-9B9C-124D-109D6B0C0A91"
        private const val WATCHDOG_CHARACTERISTIC = "27831533-33EE-9B9C-124D-109D6B0C0A91"
        private const val CONTROL_SERVICE = "278315A0-33EE-9B9C-124D-109D6B0C0A91"
        private const val CONTROL_CHARACTERISTIC_CONFIG = "278315A1-33EE-9B9C-124D-109D6B0C0A91"
        private const val BUTTON_CHARACTERISTIC = "278315A2-33EE-9B9C-124D-109D6B0C0A91"
        private const val CONTROL_CHARACTERISTIC_ALARM = "278315A3-33EE-9B9C-124D-109D6B0C0A91"
        private const val BATTERY_SERVICE = "27831570-33EE-9B9C-124D-109D6B0C0A91"
        private const val BATTERY_VOLTAGE_CHARACTERISTIC_UUID = "27831571-33EE-9B9C-124D-109D6B0C0A91"
        private const val MOTION_SERVICE = "27831580-33EE-9B9C-124D-109D6B0C0A91"
        private const val MOTION_CHARACTERISTIC = "27831581-33EE-9B9C-124D-109D6B0C0A91"

        /**
         * The %s takes the 16-bit ids below to form full UUIDs for the standard device information
         * service and its characteristics.
         */
        private const val DEVICE_UUID_PREFIX = "0000%s-0000-1000-8000-00805F9B34FB"
        private const val DEVICE_MODEL_NUMBER = "180A"
        private const val CHARACTERISTIC_MANUFACTURE_NAME = "2A29"
        private const val CHARACTERISTIC_MODEL_NUMBER = "2A24"
        private const val CHARACTERISTIC_SERIAL_NUMBER = "2A25"
        private const val CHARACTERISTIC_FIRMWARE_REVISION = "2A26"
        private const val CHARACTERISTIC_SOFTWARE_REVISION = "2A28"

        /**
         * Thresholds are in volts and are compared with the millivolt reading divided by 1000.
         */
        private const val K_BATTERY_THRESHOLD_LOW = 2.6F
        private const val K_BATTERY_THRESHOLD_FULL = 2.7F

        /**
         * Compared with the first byte of a motion value in processMotionStatus.
         */
        private const val MOTION_STATUS_PARKED = 0
        private const val MOTION_STATUS_STOPPED = 1
        private const val MOTION_STATUS_DRIVING = 2

        /**
         * The single byte used when answering a watchdog notification.
         */
        private const val WATCHDOG_PET: Byte = 2

        /**
         * The last reported motion status of the Talririx One through bluetooth
         */
        var currentMotionStatus: EvnoTroMotionStatus? = null
            /**
             * Lives in the companion, so one value is shared by every instance and can only be
             * changed through setMotionStatus.
             */
            private set

        init {
            TalririxDeviceVolume.HARD
        }

        /**
         * Posts to busDeviceMotionStatus only when the status changes; repeating the same status,
         * as when a read and a notification agree, posts nothing.
         */
        fun setMotionStatus(motionStatus: EvnoTroMotionStatus) {
            if (currentMotionStatus != motionStatus) {
                currentMotionStatus = motionStatus
                busDeviceMotionStatus.subject.onNext(currentMotionStatus)
            }
        }

        /**
         * Used only for log text; unknown codes print with their numeric value, and some names
         * carry a trailing space.
         */
        private fun gattStatusToString(status: Int) : String {
            return when (status) {
                BluetoothGatt.GATT_SUCCESS -> "GATT_SUCCESS"
                BluetoothGatt.GATT_FAILURE -> "GATT_FAILURE "
                BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION -> "GATT_INSUFFICIENT_AUTHENTICATION "
                BluetoothGatt.GATT_READ_NOT_PERMITTED -> "GATT_READ_NOT_PERMITTED "
                BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH -> "GATT_INVALID_ATTRIBUTE_LENGTH "
                BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION -> "GATT_INSUFFICIENT_ENCRYPTION "
                BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED -> "GATT_REQUEST_NOT_SUPPORTED"
                BluetoothGatt.GATT_WRITE_NOT_PERMITTED -> "GATT_WRITE_NOT_PERMITTED"
                BluetoothGatt.GATT_INVALID_OFFSET -> "GATT_INVALID_OFFSET"
                0x8F -> "GATT_CONNECTION_CONGESTED"
                else -> "GATT_UNKNOWN ($status)"
            }
        }

    }

}
