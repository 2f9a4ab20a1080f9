/*
 * Checks how BluetoothUtils builds frames for the GnssBox stub and reads its NMEA output. It
 * covers the handshake key, big-endian number encoding, the area reply, epoch hand-over and the
 * capped resending of setting and measure commands. Tests that need a live link call linked first,
 * and the rest set DataManager.deviceMac or call the encoder directly. The stub keeps every frame
 * it receives as hex text in written, which count and lastWritten read, and tearDown resets the
 * stub after each test.
 */
package com.landalor.surveying

import android.Manifest
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.stub.device.GnssBox
import com.landalor.surveying.stub.device.Nmea
import com.landalor.surveying.utils.BluetoothUtils
import com.landalor.surveying.utils.ext.toHexByteArray
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The frame rules the device jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class DeviceFrameTest {
    /**
     * Set only by linked, so tests that never call linked must not read it.
     */
    private lateinit var box: GnssBox

    @After
    fun tearDown() = GnssBox.tearDown()

    /** A logged-in user whose phone linked [mac] (name JBT-T…) and got the handshake. */
    private fun linked(phone: String, mac: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)
        loginAs(phone)
        box = GnssBox(mac = mac).powerOn()
        BluetoothUtils.connectDevice(app, mac, box.name)
        // Returns only after the stub has received a frame, so the fixes and requests that follow
        // reach a connected app.
        waitUntil { box.written.isNotEmpty() }
    }

    /**
     * Counts the received frames whose hex text begins with prefix, so every resend shows up as
     * one more match.
     */
    private fun count(prefix: String) = box.written.count { it.startsWith(prefix) }

    @Test
    fun keyIsTheCcittFalseCrcOfTheMacBytesLastFirstAndEndsEveryFrame() {
        DataManager.deviceMac = "C8:47:8C:10:2A:5E"
        // CRC-16/CCITT-FALSE of 5E 2A 10 8C 47 C8 = 0x29BE, high byte first
        assertArrayEquals(byteArrayOf(0x5A, 0xF1.toByte(), 0, 0, 0, 0x29, 0xBE.toByte(), 0xA5.toByte()), BluetoothUtils.writeShake())
        // A different MAC changes only the two key bytes before the closing A5, and every other
        // byte matches the first case.
        DataManager.deviceMac = "11:22:33:44:55:66"
        assertEquals("5AF1000000B080A5", GnssBox.hex(BluetoothUtils.writeShake()))
    }

    @Test
    fun everyEpochIsHandedOnWhenTheNextGgaComes() {
        linked("13909100004", "C8:47:8C:10:2B:04")
        box.fix(36.8, 116.76, satellites = 5)
        box.fix(36.8, 116.76, satellites = 6)
        // The fix with 6 satellites is still pending, so the count is that of the earlier epoch,
        // which was handed on only when this GGA arrived.
        assertEquals(5, BluetoothUtils.moonNum)
        box.fix(36.8, 116.76, satellites = 7)
        assertEquals(6, BluetoothUtils.moonNum)
    }

    @Test
    fun anRmcWithoutAPositionKeepsTheLastOne() {
        linked("13909100005", "C8:47:8C:10:2B:05")
        box.fix(36.8, 116.76)
        box.fix(36.8, 116.76)
        val kept = listOf(BluetoothUtils.latitude, BluetoothUtils.longitude)
        box.notify(Nmea.gga(36.8, 116.76, 0, 0, System.currentTimeMillis()).toByteArray())
        box.notify(Nmea.sentence("GNRMC,,V,,,,,,,,,,N").toByteArray())
        box.fix(36.8, 116.76)
        // The epoch built from the zero-count GGA and the void RMC is handed on by the fix just
        // before, yet latitude and longitude keep their earlier values.
        assertEquals(kept, listOf(BluetoothUtils.latitude, BluetoothUtils.longitude))
    }

    @Test
    fun numbersAreRoundedBigEndianAndZeroPadded() {
        // Values are rounded to whole numbers and written big-endian into the given width: 300.4
        // gives 300 = 0x012C, 2.5 gives 3 because halves round up, and 666.67 gives 667 = 0x029B
        // with one leading zero byte to fill three.
        assertArrayEquals(byteArrayOf(0x01, 0x2C), 300.4.toHexByteArray(2))
        assertArrayEquals(byteArrayOf(0x03), 2.5.toHexByteArray(1))
        assertArrayEquals(byteArrayOf(0, 0x02, 0x9B.toByte()), 666.67.toHexByteArray(3))
    }

    @Test
    fun areaRequestIsAnsweredWithWholeAndFirstDecimalOfAreaAndTrip() {
        linked("13909100001", "C8:47:8C:10:2B:01")
        DataManager.muValue = 12.37
        DataManager.trip = 1005.96
        box.askArea()
        // Area 12.37 gives 0x0C and 0x03, and trip 1005.96 gives 0x03ED (1005) and 0x09, so the
        // first decimal is cut, not rounded. dropLast(6) removes the last three bytes, which are
        // the key and the closing A5.
        assertEquals("5AB400000C030003ED09", box.lastWritten()!!.dropLast(6))
    }

    @Test
    fun settingsAreResentOnAZeroAnswerAtMostFourTimesInARow() {
        linked("13909100002", "C8:47:8C:10:2B:02")
        BluetoothUtils.writeSetting(25.0, 666.67, 50.0, 0.0)
        repeat(5) { box.ackSettings(false) }
        // One send plus four resends: the fifth zero answer brings no further frame.
        assertEquals(5, count("5AF2190"))
        box.ackSettings(true)
        box.ackSettings(false)
        // An accepted answer resets the streak, so the next zero answer is resent once more.
        assertEquals(6, count("5AF2190"))
    }

    @Test
    fun measureCommandsAreResentOnAOneAnswerAtMostFourTimesInARow() {
        linked("13909100003", "C8:47:8C:10:2B:03")
        BluetoothUtils.writeMeasure(1, 2)
        repeat(5) { box.ackMeasure(false) }
        assertEquals(5, count("5AF30102"))
        box.ackMeasure(true)
        box.ackMeasure(false)
        // The same cap holds for measure commands, and an accepted answer resets the count here
        // too.
        assertEquals(6, count("5AF30102"))
    }
}
