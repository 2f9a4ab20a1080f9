/*
 * Checks the app's area arithmetic against shapes whose size is known from how the test builds
 * them, then checks the rules that gate the home start button. mLat and mLon give metres per
 * degree at a latitude, `at` uses them to offset a point by metres north and east, and `polyon`
 * feeds a list of fixes to one PolyonArea instance. The last test links a GnssBox through the
 * relink prompt and then feeds it fixes of different quality before each tap on start.
 */
package com.landalor.surveying

import android.Manifest
import android.view.View
import com.landalor.surveying.databinding.FragmentHomeBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.home.view.HomeFragment
import com.landalor.surveying.stub.device.GnssBox
import com.landalor.surveying.utils.GpsMath
import com.landalor.surveying.utils.PolyonArea
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AreaRulesTest {

    @get:Rule
    val closesMain = ClosesMain()

    // metres per degree of latitude / longitude on the WGS-84 ellipsoid
    private fun mLat(lat: Double) = 111132.954 - 559.822 * cos(2 * lat * PI / 180) + 1.175 * cos(4 * lat * PI / 180)
    /**
     * Radius of the parallel, a·cos φ / √(1 − e² sin² φ), turned into metres per degree by π/180;
     * at the equator this is 111319.49 m, and at 36.8° it is about 89,240 m.
     */
    private fun mLon(lat: Double) = PI / 180 * 6378137 * cos(lat * PI / 180) / sqrt(1 - 0.00669438 * sin(lat * PI / 180).pow(2))

    /** [lat, lon] of a point [north] and [east] metres from (lat, lon). */
    private fun at(lat: Double, lon: Double, north: Double, east: Double) = lat + north / mLat(lat) to lon + east / mLon(lat)

    /** PolyonArea's [trip, area, end] after these fixes, from the first. */
    private fun polyon(points: List<Pair<Double, Double>>, width: Double, mode: Int = 0, slope: Int = 0): DoubleArray {
        // A new instance is made for each call, so fixes from separate calls never share one
        // object; the first point only seeds it through draw_int, and any result that call returns
        // is ignored.
        val p = PolyonArea()
        p.draw_int(points[0].first, points[0].second, width, mode, slope)
        // Each later point goes through method, and only the array from the last point is kept, so
        // a list with a single point leaves nothing to take last() of and throws
        // NoSuchElementException.
        return points.drop(1).map { p.method(it.first, it.second) }.last()
    }

    @Test
    fun theProjectionKeepsAKnownFieldsSidesAndArea() {
        // a 100 m square, in Henan and in Shandong
        for ((lat, lon) in listOf(34.75 to 113.65, 36.8 to 116.76)) {
            // The corners are visited in order (origin, east, north-east, north), so consecutive
            // entries are adjacent corners of the square.
            val xy = listOf(at(lat, lon, 0.0, 0.0), at(lat, lon, 0.0, 100.0), at(lat, lon, 100.0, 100.0), at(lat, lon, 100.0, 0.0))
                .map { GpsMath.GPS_TO_XY(it.first, it.second) }
            // Shoelace formula: sum x_i·y_{i+1} − y_i·x_{i+1}, wrapping with % 4 back to the first
            // corner, then half the absolute value; 100 m × 100 m gives 10000 m².
            val area = abs(xy.indices.sumOf { xy[it][0] * xy[(it + 1) % 4][1] - xy[it][1] * xy[(it + 1) % 4][0] }) / 2
            // The first two projected corners are 100 m apart, and BL2XY on them is expected to
            // return that length within 0.2 m.
            assertEquals(100.0, GpsMath.BL2XY(xy[0][0], xy[0][1], xy[1][0], xy[1][1]), 0.2)
            // A tolerance of 25 m² allows 0.25 % of the square's area.
            assertEquals(10000.0, area, 25.0)
        }
    }

    @Test
    fun aPassCoversItsWidthTimesItsLengthAndSlopeEnlargesIt() {
        // There are 21 fixes 5 m apart heading due east, so the pass is 100 m long.
        val pass = (0..20).map { at(36.8, 116.76, 0.0, it * 5.0) }
        // Index 0 holds the trip length (about 100 m) and index 1 the area (about 3 m × 100 m =
        // 300 m²).
        val flat = polyon(pass, 3.0)
        assertEquals(100.0, flat[0], 0.5)
        assertEquals(300.0, flat[1], 3.0)
        // Slope 60 doubles the area, which matches dividing by cos 60° = 0.5.
        assertEquals(2 * flat[1], polyon(pass, 3.0, slope = 60)[1], 3.0)
        // slopes outside 0..60 count as flat; a width under 1 m measures nothing
        assertEquals(flat[1], polyon(pass, 3.0, slope = 61)[1], 1e-9)
        // The tolerance is 0.0, so the result must be exactly zero.
        assertEquals(0.0, polyon(pass, 0.5)[1], 0.0)
        // three 50 m passes 2.5 m apart
        val field = (0 until 3).flatMap { n -> (0..10).map { i -> at(36.8, 116.76, n * 2.5, (if (n % 2 == 0) i else 10 - i) * 5.0) } }
        // Three rows give 3 × 50 × 2.5 = 375 m², and the two turns add 2 × 2.5 × 2.5 = 12.5 m², so
        // about 387.5 m² is expected with an allowance of 8.
        assertEquals(3 * 50 * 2.5 + 2 * 2.5 * 2.5, polyon(field, 2.5)[1], 8.0)
    }

    @Test
    fun aCircleEndsWhenItClosesOnTheStart() {
        val side = 0 until 6
        // Each side takes 6 steps from its own corner; at 5 m per grid unit this makes a 30 m
        // square, and the extra (0, 0) point returns to the start.
        val loop = (side.map { 0 to it } + side.map { it to 6 } + side.map { 6 to 6 - it } + side.map { 6 - it to 0 } + listOf(0 to 0))
            .map { (n, e) -> at(36.8, 116.76, n * 5.0, e * 5.0) }
        // If the final return point is left out, the loop never reaches the start again.
        val open = polyon(loop.dropLast(1), 2.5, mode = 1)
        val closed = polyon(loop, 2.5, mode = 1)
        // Index 2 is the end flag: −1 while the circuit is still open, and 1 once it has closed.
        assertEquals(-1.0, open[2], 0.0)
        assertEquals(1.0, closed[2], 0.0)
        // the enclosed 30 m square plus half the width along the way round
        assertEquals(900 + 0.5 * closed[0] * 2.5, closed[1], 5.0)
    }

    @After
    fun tearDown() = GnssBox.tearDown()

    @Test
    fun startNeedsMoreThanThreeSatellitesAndAFix() {
        // The permissions are granted before the box is powered and main is opened, so the app can
        // use Bluetooth and post its prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS)
        val box = GnssBox(mac = "C8:47:8C:10:54:01").powerOn()
        loginAs("13950000401")
        // A stored device mac is set before main opens, which leads to the relink prompt that the
        // next steps wait for and confirm.
        DataManager.isOne = false
        DataManager.deviceMac = box.mac
        val main = openMain()
        val home = main.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment
        val vb = home.mViewBinding as FragmentHomeBinding
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && "是否重新关联之前设备" in texts(it.window!!.decorView) } }
        popup().findViewById<View>(R.id.tvConfirm)!!.performClick()
        // Once the app has written anything to the box, the link counts as made.
        waitUntil { box.written.isNotEmpty() }
        // Two fixes are sent, each followed by a second of main-looper time; then the test sleeps
        // past the app's 500 ms tap guard, taps start, and returns the texts of the latest toast,
        // or an empty list if there is none.
        fun startWith(satellites: Int, quality: Int): List<String> {
            repeat(2) { box.fix(36.8, 116.76, satellites, quality); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
            Thread.sleep(500)
            vb.startCl.performClick()
            return ShadowToast.getLatestToast()?.view?.let { texts(it) } ?: emptyList()
        }
        // Quality 0 means no fix, so start is refused with the "still locating" toast even with 9
        // satellites.
        assertEquals(listOf("还在定位中，请等待"), startWith(9, 0))
        // Two satellites trigger the "too few satellites" toast.
        assertEquals(listOf("卫星数不足3颗，定位不准，请在大于3颗卫星数以上定位"), startWith(2, 1))
        // Three satellites still fail, so start needs at least four.
        assertEquals(listOf("开始失败，定位不成功"), startWith(3, 1))
        startWith(4, 1)
        // With four satellites and a fix, no refusal toast is checked; instead a dialog with a
        // cancel button opens.
        assertTrue(texts(popup()).contains("取消"))
    }
}
