/*
 * Checks app rules against fixed numbers. These cover the format helpers screens use for area,
 * price, trip and time; the CRC16 and the handshake frame that carries it; conversion between
 * WGS-84 and GCJ-02 and NMEA degree-minute parsing; and ClusterOverlay's grouping at three zoom
 * levels. The CRC test writes DataManager.deviceMac before it builds the frame, because writeShake
 * reads the MAC from there.
 */
package com.landalor.surveying

import android.widget.TextView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.utils.BluetoothUtils
import com.landalor.surveying.utils.DegreesUtil
import com.landalor.surveying.utils.GCJ2WGSUtils
import com.landalor.surveying.utils.crc.CRC16
import com.landalor.surveying.utils.ext.format
import com.landalor.surveying.utils.ext.formatTime
import com.landalor.surveying.utils.ext.formatTimes
import com.landalor.surveying.utils.ext.showMu
import com.landalor.surveying.utils.ext.showPrice
import com.landalor.surveying.utils.ext.showTrip
import com.landalor.surveying.utils.map.ClusterOverlay
import com.landalor.surveying.utils.map.RegionItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun numbersAndTimesAsScreensShowThem() {
        // rounding half up; conf values in hundredths
        assertEquals("0.13", 0.125.format())
        assertEquals("3", 2.5.format(0))
        // 12345 hundredths of a mu is 123.45, shown with two decimals by default.
        assertEquals("123.45亩", 12345.0.showMu())
        // The second argument is the number of decimals. 12.5 hundredths is 0.125, shown as 0.1.
        assertEquals("0.1亩", showMu(12.5, 1))
        // price in fen: from 10万元 on in 万元
        assertEquals("12.3元", 1234.0.showPrice())
        // 10000000 fen is 100000 yuan, the first amount shown in units of 10000 yuan, as 10.0w.
        assertEquals("10.0w元", 10000000.0.showPrice())
        assertEquals("12.3w元", 12345678.0.showPrice())
        // trip in m: from 10 km on in km
        assertEquals("9999m", 9999.4.showTrip())
        // At exactly 10000 m it switches to kilometres with three decimals.
        assertEquals("10.000km", 10000.0.showTrip())
        // 12345.6 m rounds half up to 12.346 km.
        assertEquals("12.346km", 12345.6.showTrip())
        // ms
        assertEquals("00:00:59", 59999L.formatTime())
        assertEquals("10:00:00", 36000000L.formatTime())
        // 90061000 ms is one day plus 3661 s. The day count is prefixed, and the rest shows as
        // 01:01:01.
        assertEquals("1天01:01:01", 90061000L.formatTime())
        // 864069000 ms is 10 days and 69 s. It splits into days, hours, minutes and seconds as
        // zero-padded strings: 10, 00, 01, 09.
        assertEquals(listOf("10", "00", "01", "09"), formatTimes(864069000L))
    }

    @Test
    fun crc16IsCcittFalseAndFramesCarryItHighByteFirst() {
        val check = "123456789".toByteArray()
        assertEquals(0x29B1L, CRC16().calcCRC(check))
        assertArrayEquals(byteArrayOf(0xB1.toByte(), 0x29), CRC16().crc16BytesWithCCITT_False(check))
        // the key covers the MAC bytes last byte first: this MAC gives "123456789"
        DataManager.deviceMac = "39:38:37:36:35:34:33:32:31"
        // Apart from the CRC bytes 0x29 and 0xB1, which equal the value checked above, the
        // expected frame is fixed.
        assertArrayEquals(byteArrayOf(0x5A, 0xF1.toByte(), 0, 0, 0, 0x29, 0xB1.toByte(), 0xA5.toByte()), BluetoothUtils.writeShake())
    }

    @Test
    fun coordinateConversions() {
        // Returns [latitude, longitude]. For this point in China it moves north-east, and
        // gcj02_To_Gps84 moves about as far the other way.
        val gcj = GCJ2WGSUtils.gps84_To_Gcj02(39.915, 116.404)
        assertArrayEquals(doubleArrayOf(39.91640428150164, 116.41024449916938), gcj, 1e-9)
        assertArrayEquals(doubleArrayOf(39.91359571849836, 116.39775550083061), GCJ2WGSUtils.gcj02_To_Gps84(39.915, 116.404), 1e-9)
        // round trip within about a metre
        assertArrayEquals(doubleArrayOf(39.915, 116.404), GCJ2WGSUtils.gcj02_To_Gps84(gcj[0], gcj[1]), 1e-5)
        // Paris is not offset
        assertArrayEquals(doubleArrayOf(48.8566, 2.3522), GCJ2WGSUtils.gps84_To_Gcj02(48.8566, 2.3522), 0.0)
        // NMEA ddmm.mmmm / dddmm.mmmm
        assertEquals(36.507068333, DegreesUtil.dmToDegree("3630.4241"), 1e-9)
        // Three-digit degrees: 115 plus 20.2940 / 60 gives 115.338233….
        assertEquals(115.338233333, DegreesUtil.dmToDegree("11520.2940"), 1e-9)
        // Zero degrees and 30 minutes give exactly 0.5.
        assertEquals(0.5, DegreesUtil.dmToDegree("0030.0000"), 1e-12)
    }

    @Test
    fun clustersGroupByRegionAndDistancePerZoom() {
        val map = MapView(app).map
        // 100 is the cluster distance in pixels that the zoom comments below convert to
        // kilometres.
        val overlay = ClusterOverlay(map, 100, app)
        val groups = mutableListOf<List<String>>()
        // Each call adds one cluster's sorted names to groups and returns a plain TextView for the
        // map to draw.
        overlay.setClusterRenderer { items -> groups += items.map { it.remark }.sorted(); TextView(app) }
        fun item(name: String, province: String, city: String, district: String, lat: Double, lon: Double) =
            overlay.addClusterItem(RegionItem().apply {
                remark = name; this.province = province; this.city = city; this.district = district; lng = LatLng(lat, lon)
            })
        item("A", "山东省", "聊城市", "东昌府区", 36.45, 115.98)
        item("E", "山东省", "聊城市", "东昌府区", 36.46, 115.99) // 1.4 km from A
        item("F", "山东省", "聊城市", "东昌府区", 36.45, 116.10) // 11 km from A
        item("B", "山东省", "聊城市", "茌平区", 36.58, 116.25) // 28 km from A
        item("C", "山东省", "济南市", "长清区", 36.55, 116.75)
        item("D", "河北省", "邯郸市", "馆陶县", 36.54, 115.30)
        fun at(zoom: Float): Set<List<String>> {
            // Cleared so only clusters rendered for this zoom are counted.
            groups.clear()
            map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(36.5, 116.0), zoom, 0f, 0f)))
            // Drains the main looper so that work posted after the camera move has run before
            // groups is read.
            ShadowLooper.idleMainLooper()
            // A set, so render order and repeated renders of the same cluster do not affect the
            // comparison.
            return groups.toSet()
        }
        // 100 px is about 489 km at zoom 5, 61 km at zoom 8, 3.8 km at zoom 12
        assertEquals(setOf(listOf("A", "B", "C", "E", "F"), listOf("D")), at(5f))
        assertEquals(setOf(listOf("A", "B", "E", "F"), listOf("C"), listOf("D")), at(8f))
        assertEquals(setOf(listOf("A", "E"), listOf("B"), listOf("C"), listOf("D"), listOf("F")), at(12f))
    }
}
