// Stand-in for the Bluetooth LE GNSS box ("JBT-T…") the app measures with, played through Robolectric's
// Bluetooth shadows: it advertises its name (service fff0) every 200 ms while on and not linked, answers the
// app's GATT link (connection, MTU, discovery of fff0 with notify fff1 + write fff4, notification enabling),
// streams the NMEA GGA/RMC sentences a run gives it on fff1 (GGA first in each epoch, one sentence a
// notification), records what the app writes on fff4 (`written`, upper-case hex) and sends the frames the app
// reads on fff4 (5A cmd payload K1 K0 A5, K = the box's MAC key). A test grants the Bluetooth permissions,
// then `val box = GnssBox().powerOn()` (turns the phone's Bluetooth on too); a scan the app runs lists it, and
// the app's connect (e.g. "连接" in SearchDeviceActivity, or BluetoothUtils.connectDevice) links up on the next
// main-looper turn, so `waitUntil { box.linked }`; the handshake `5AF1…` arrives 500 ms after that
// (`waitUntil { box.written.isNotEmpty() }`). `box.fix(lat, lon, satellites)` sends one epoch; the app's
// DataUtils hands an epoch on only when the next GGA comes, so send a fix twice (advance the clock 1 s between
// fixes for the 1 Hz paths). `askArea()`, `settingsOnDevice(...)`, `ackSettings(...)`, `ackMeasure(...)`,
// `button(...)` send frames; `dropLink()` loses the link, `phoneBluetoothOff()` turns the phone's Bluetooth
// off (broadcast only).
// Call `GnssBox.tearDown()` in @After (the app's Bluetooth singletons outlive a test).
package com.landalor.surveying.stub.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.landalor.surveying.utils.BluetoothUtils
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.veldavio.bluetoothlib.core.BluetoothScanner
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.abs
import kotlin.math.roundToLong
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class GnssBox(val mac: String = "C8:47:8C:10:2A:5E", val name: String = "JBT-T8A01") {

    private val adapter: BluetoothAdapter get() = BluetoothAdapter.getDefaultAdapter()
    val device: BluetoothDevice get() = adapter.getRemoteDevice(mac)

    /** The app's current GATT link to the box (null until the app connects). */
    var gatt: BluetoothGatt? = null
        private set
    private lateinit var notifyChar: BluetoothGattCharacteristic
    private lateinit var writeChar: BluetoothGattCharacteristic

    /** Frames the app wrote on fff4, upper-case hex ("5AF1000000….A5"). */
    val written = mutableListOf<String>()

    val linked: Boolean get() = gatt?.let { shadowOf(it).isConnected } ?: false

    fun lastWritten(): String? = written.lastOrNull()

    private val handler = Handler(Looper.getMainLooper())
    private var powered = false

    // advertises every 200 ms while on and not linked; a running scan sees it
    private val advertise = object : Runnable {
        override fun run() {
            if (!powered) return
            val scanner = adapter.bluetoothLeScanner
            if (!linked && scanner != null) {
                // The signal strength is fixed at -58 dBm here, unlike a real radio, whose reading
                // changes with distance and surroundings.
                val result = ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -58, SystemClock.elapsedRealtimeNanos())
                shadowOf(scanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
            }
            handler.postDelayed(this, 200)
        }
    }

    /** Switches the box on (the phone's Bluetooth is turned on too): it advertises, a running scan finds it. */
    fun powerOn(): GnssBox {
        shadowOf(adapter).setEnabled(true)
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { onNewGatt(it) }
        powered = true
        boxes += this
        handler.post(advertise)
        return this
    }

    // flags, complete local name, 16-bit service uuid fff0
    private fun advertisement(): ByteArray {
        val n = name.toByteArray()
        return byteArrayOf(2, 1, 6, (n.size + 1).toByte(), 9) + n + byteArrayOf(3, 3, 0xF0.toByte(), 0xFF.toByte())
    }

    private fun onNewGatt(g: BluetoothGatt) {
        gatt = g
        notifyChar = BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
        notifyChar.addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        // the shadow sets the written value on the characteristic: that is what the box receives
        writeChar = object : BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            override fun setValue(value: ByteArray?): Boolean {
                value?.let { written += hex(it) }
                return super.setValue(value)
            }
        }
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(notifyChar)
        service.addCharacteristic(writeChar)
        shadowOf(g).addDiscoverableService(service)
        shadowOf(g).allowCharacteristicNotification(notifyChar)
        // a box in range answers a moment after the phone asks
        handler.post { if (powered && gatt === g && !shadowOf(g).isClosed) linkUp() }
    }

    /** The box (back) in range: the link comes up; MTU, discovery and notification enabling follow at once. */
    fun linkUp() = shadowOf(gatt!!).notifyConnection(mac)

    /** The link is lost (box switched off or out of range). */
    fun dropLink() = shadowOf(gatt!!).notifyDisconnection(mac)

    /** The user turns the phone's Bluetooth off: the system broadcasts STATE_OFF (no GATT callback, as on many phones). */
    fun phoneBluetoothOff() {
        shadowOf(adapter).setEnabled(false)
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_ON)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
        )
    }

    /** One notification on fff1. */
    fun notify(bytes: ByteArray) = shadowOf(gatt!!).gattCallback.onCharacteristicChanged(gatt!!, notifyChar, bytes)

    /** One epoch: GGA then RMC for this position, each its own notification. Time is the phone's clock. */
    fun fix(
        lat: Double, lon: Double, satellites: Int = 12, quality: Int = 1, valid: Boolean = true,
        speedKnots: Double = 0.0, course: Double = 0.0, time: Long = System.currentTimeMillis()
    ) {
        notify(Nmea.gga(lat, lon, satellites, quality, time).toByteArray())
        notify(Nmea.rmc(lat, lon, valid, speedKnots, course, time).toByteArray())
    }

    /** A frame from the box on fff4: 5A cmd payload K1 K0 A5. */
    fun sendFrame(cmd: Int, vararg payload: Int) {
        val k = key(mac)
        val bytes = (listOf(0x5A, cmd) + payload.toList() + listOf(k shr 8, k and 0xFF, 0xA5)).map { it.toByte() }.toByteArray()
        shadowOf(gatt!!).gattCallback.onCharacteristicChanged(gatt!!, writeChar, bytes)
    }

    /** The box asks for the area (5AF4). */
    fun askArea() = sendFrame(0xF4)

    /** Settings made on the box (5AB1, or 5AF2): width in dm (1 byte), per-mu area, price (2 bytes each), slope (1 byte). */
    fun settingsOnDevice(widthDm: Int, mu: Int, price: Int, slope: Int, cmd: Int = 0xB1) =
        sendFrame(cmd, widthDm, mu shr 8, mu and 0xFF, price shr 8, price and 0xFF, slope)

    /** Answer to a settings frame: 5AB2 01 saved, 00 not saved. */
    fun ackSettings(saved: Boolean) = sendFrame(0xB2, if (saved) 1 else 0)

    /** Answer to a measure command: 5AB3 00 taken, 01 not taken. */
    fun ackMeasure(taken: Boolean) = sendFrame(0xB3, if (taken) 0 else 1)

    /** A button on the box: 5AF3 type (0 real-time, 1 circle) [index 2 pause, 3 continue, 4 end]. */
    fun button(type: Int, index: Int? = null) = if (index == null) sendFrame(0xF3, type) else sendFrame(0xF3, type, index)

    companion object {
        val SERVICE: UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
        val NOTIFY: UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
        val WRITE: UUID = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb")
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02X".format(it.toInt() and 0xFF) }

        /** The box's key: CRC-16/CCITT-FALSE over its MAC bytes, last byte first. */
        fun key(mac: String): Int {
            var crc = 0xFFFF
            mac.split(":").reversed().forEach { b ->
                crc = crc xor (b.toInt(16) shl 8)
                repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
                crc = crc and 0xFFFF
            }
            return crc
        }

        private val boxes = mutableListOf<GnssBox>()

        /** Switches the boxes off and releases what the app's Bluetooth singletons hold after a test. */
        fun tearDown() {
            boxes.forEach { it.powered = false }
            boxes.clear()
            BluetoothManager.getInstance().destroy()
            BluetoothManager.getInstance().clearAllDevices()
            BluetoothScanner.getInstance(RuntimeEnvironment.getApplication()).stopScan()
            BluetoothUtils.dataUtils.build.clear()
            BluetoothUtils.apply { oldTime = 0; moonNum = 0; isValid = false; latitude = 0.0; longitude = 0.0; settingNum = 0; measureNum = 0 }
        }
    }
}

/** NMEA 0183 sentences as the box sends them ("$GN…*hh\r\n"). */
object Nmea {
    fun gga(lat: Double, lon: Double, satellites: Int, quality: Int, time: Long): String =
        sentence("GNGGA,${utc("HHmmss", time)}.00,${dm(lat, 2)},${if (lat < 0) "S" else "N"},${dm(lon, 3)},${if (lon < 0) "W" else "E"}," +
            "$quality,${"%02d".format(satellites)},0.8,52.3,M,-4.1,M,,")

    fun rmc(lat: Double, lon: Double, valid: Boolean, speedKnots: Double, course: Double, time: Long): String =
        sentence("GNRMC,${utc("HHmmss", time)}.00,${if (valid) "A" else "V"},${dm(lat, 2)},${if (lat < 0) "S" else "N"},${dm(lon, 3)},${if (lon < 0) "W" else "E"}," +
            "${"%.3f".format(Locale.US, speedKnots)},${"%.2f".format(Locale.US, course)},${utc("ddMMyy", time)},,,${if (valid) "A" else "N"}")

    /** "$" body "*" XOR checksum of the body. */
    fun sentence(body: String) = "$" + body + "*" + "%02X".format(body.fold(0) { a, c -> a xor c.code }) + "\r\n"

    /** Degrees as (d)ddmm.mmmm. */
    fun dm(value: Double, degreeDigits: Int): String {
        val tenThousandthMinutes = (abs(value) * 600000).roundToLong()
        val deg = tenThousandthMinutes / 600000
        return "%0${degreeDigits}d%07.4f".format(Locale.US, deg, (tenThousandthMinutes % 600000) / 10000.0)
    }

    private fun utc(pattern: String, time: Long) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(time)
}
