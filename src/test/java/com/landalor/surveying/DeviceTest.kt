/*
 * Drives the app's Bluetooth device flow in Robolectric, using a GnssBox and the test server:
 * scanning, linking, a refused link, position reports, width and settings passed both ways, and
 * three ways a link can break. onHome logs in, opens main and powers on a box whose mac ends in
 * the phone's last two digits. searchScreen and back move between home and the search screen, and
 * linkBox chains them to leave a linked box on home. Each test uses its own phone number, so it
 * gets its own server user and its own box, and @After tears the box down.
 */
package com.landalor.surveying

import android.Manifest
import android.net.ConnectivityManager
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landalor.surveying.base.http.HttpManager
import com.landalor.surveying.bean.data.LoginData
import com.landalor.surveying.databinding.ActivitySearchDeviceBinding
import com.landalor.surveying.databinding.FragmentHomeBinding
import com.landalor.surveying.module.device.view.BluetoothService
import com.landalor.surveying.module.device.view.SearchDeviceActivity
import com.landalor.surveying.module.home.view.HomeFragment
import com.landalor.surveying.module.main.view.MainActivity
import com.landalor.surveying.stub.device.GnssBox
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeviceTest {

    @get:Rule
    val closesMain = ClosesMain()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * main, user and box are set only by onHome, so any test that skips it throws
     * UninitializedPropertyAccessException on first use.
     */
    private lateinit var main: MainActivity
    private lateinit var user: LoginData
    private lateinit var box: GnssBox

    @After
    fun tearDown() = GnssBox.tearDown()

    /**
     * The binding is looked up again on every read, so it follows the home fragment that is
     * current; first() throws if there is no HomeFragment.
     */
    private val home get() = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().mViewBinding as FragmentHomeBinding

    /** Logged in on the home screen with the Bluetooth permissions granted and the box switched on. */
    private fun onHome(phone: String) {
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
        )
        // The user logs in before main opens, so main starts already signed in.
        user = loginAs(phone)
        main = openMain()
        // one box per test: the server refuses a box another account holds
        box = GnssBox(mac = "C8:47:8C:10:2A:" + phone.takeLast(2)).powerOn()
    }

    /**
     * This advances the main looper's clock by ms, letting delayed posts and polls run without any
     * real waiting.
     */
    private fun later(ms: Long = 600) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** Home "device" label -> search screen, scanned for a second; returns it and its listed rows. */
    private fun searchScreen(): Pair<SearchDeviceActivity, List<View>> {
        Thread.sleep(500) // the app ignores taps within 500 ms of the last
        home.tvDeviceName.performClick()
        // The tap on the device label must have started the search activity; the cast fails
        // otherwise.
        val search = startedActivity() as SearchDeviceActivity
        val list: RecyclerView = (search.mViewBinding as ActivitySearchDeviceBinding).rvDeviceList
        // The test waits for at least one row, then idles for another second so the scan can add
        // more rows before they are captured.
        waitUntil { list.childCount > 0 }
        later(1000)
        // The rows are a snapshot of the RecyclerView's laid-out children at this moment.
        return search to (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The user leaves [screen] (opened for a result) back to home. */
    private fun back(screen: Activity) {
        screen.finish()
        // Main receives RESULT_CANCELED for the intent it started for a result; if main started
        // none, nextStartedActivityForResult is null and this throws.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
    }

    /** Picks the box in the search screen and waits for the handshake; back on home. */
    private fun linkBox(phone: String) {
        onHome(phone)
        val (search, rows) = searchScreen()
        // Only the first row is tapped, so the test relies on this phone's box being listed first.
        rows.first().findViewById<View>(R.id.linkAtv)!!.performClick()
        waitUntil { box.written.isNotEmpty() }
        back(search)
    }

    @Test
    fun scanListsOnlyJbtBoxesAndConnectLinksOne() {
        onHome("13909000001")
        // A second device with a different name is powered on, so the filter has something to
        // leave out.
        GnssBox(mac = "11:22:33:44:55:66", name = "MiBand-7").powerOn()
        val (search, rows) = searchScreen()
        assertEquals(listOf("JBT-T8A01"), rows.map { it.findViewById<TextView>(R.id.nameAtv)!!.text.toString() })
        rows.first().findViewById<View>(R.id.linkAtv)!!.performClick()
        waitUntil { box.written.isNotEmpty() }
        // The first frame written to the box is compared exactly.
        assertEquals("5AF10000009C29A5", box.written.first())
        // The server's link for this user must become connected and record the box's mac as its
        // device number.
        waitUntil { server.links[user.userId]?.connected == true }
        assertEquals(box.mac, server.links[user.userId]!!.deviceNo)
        // Linking also starts BluetoothService.
        assertEquals(BluetoothService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        back(search)
        assertEquals("JBT-T8A01", home.tvDeviceName.text.toString())
    }

    @Test
    fun connectIsRefusedWhileTheAccountUsesADeviceOnAnotherPhone() {
        onHome("13909000002")
        // Under the same account, another device is registered as main and a position is sent for
        // it, so the server sees the account already using a device.
        runBlocking {
            HttpManager.api.sendMainDevice(mapOf("deviceNo" to "11:22:33:44:55:66"))
            HttpManager.api.sendDeviceData(mapOf("latitude" to "39.91", "longitude" to "116.40", "satelliteNum" to "9"))
        }
        val (_, rows) = searchScreen()
        rows.first().findViewById<View>(R.id.linkAtv)!!.performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(listOf("用户已在其他手机端连接设备"), texts(ShadowToast.getLatestToast().view!!))
        later(2000)
        // Two seconds after the refusal the box still has no GATT connection, so the app never
        // tried to connect.
        assertNull(box.gatt)
    }

    @Test
    fun gnssFixShowsOnHomeAndHeartbeatsTheConvertedPosition() {
        linkBox("13909000003")
        box.fix(39.9087, 116.3975, satellites = 9)
        later(1000)
        // A second fix is sent after a second has passed, before the home values are read.
        box.fix(39.9087, 116.3975, satellites = 9)
        assertEquals("9", home.satelliteValue.text.toString())
        assertEquals("已定位", home.locationValue.text.toString())
        // The server link only becomes located once a converted position reaches it.
        waitUntil { server.links[user.userId]!!.located }
        val link = server.links[user.userId]!!
        // WGS-84 39.9087,116.3975 in GCJ-02
        assertEquals(39.910103, link.latitude, 1e-6)
        // A tolerance of 1e-6° is roughly 0.1 m.
        assertEquals(116.403744, link.longitude, 1e-6)
        assertEquals(9, link.satelliteNum)
    }

    @Test
    fun withoutAFixHomeShowsLocatingAndNoPositionIsSent() {
        linkBox("13909000009")
        // Quality 0 with an invalid fix makes home show "locating".
        repeat(2) { box.fix(39.9087, 116.3975, satellites = 3, quality = 0, valid = false); later(1000) }
        assertEquals(listOf("3", "定位中"), listOf(home.satelliteValue.text.toString(), home.locationValue.text.toString()))
        // With 9 satellites and the default quality, home shows "located" even though valid stays
        // false.
        repeat(2) { box.fix(39.9087, 116.3975, satellites = 9, valid = false); later(1000) }
        assertEquals(listOf("9", "已定位"), listOf(home.satelliteValue.text.toString(), home.locationValue.text.toString()))
        later(2000)
        // Even after two more seconds, no position from an invalid fix has reached the server
        // link.
        assertFalse(server.links[user.userId]!!.located)
    }

    @Test
    fun widthSavedOnHomeIsWrittenToTheBox() {
        linkBox("13909000004")
        // The default 600 ms of looper time lets the link settle before the width dialog opens.
        later()
        home.widthAtv.performClick()
        popup().findViewById<EditText>(R.id.numericalAet)!!.setText("3.5")
        popup().findViewById<View>(R.id.tvConfirm)!!.performClick()
        // A second written frame means the width was sent after the handshake.
        waitUntil { box.written.size > 1 }
        // width 35 dm, 666.67 per mu -> 667, price 50, slope 0, key, end
        assertEquals("5AF223029B003200" + box.written.first().substring(10, 14) + "A5", box.lastWritten())
        // The server stores width as 100 times the metre value: 3.5 becomes 350.
        assertEquals(350.0, server.user("13909000004")!!.workWidth, 0.0)
    }

    @Test
    fun settingsMadeOnTheBoxAreSavedOnTheServer() {
        linkBox("13909000005")
        // The server values follow from the box fields: widthDm 30 gives workWidth 300.0 (×10),
        // while mu 6, price 80 and slope 5 give 600.0, 8000.0 and 500.0 (×100 each).
        box.settingsOnDevice(widthDm = 30, mu = 6, price = 80, slope = 5)
        val u = server.user("13909000005")!!
        waitUntil { u.workWidth == 300.0 }
        assertEquals(listOf(600.0, 8000.0, 500.0), listOf(u.areaConf, u.priceConf, u.slopeConf))
        // The same mapping applies when the settings arrive with command 0xF2: 12 becomes 120.0, 7
        // becomes 700.0, 90 becomes 9000.0 and 1 becomes 100.0.
        box.settingsOnDevice(widthDm = 12, mu = 7, price = 90, slope = 1, cmd = 0xF2)
        waitUntil { u.workWidth == 120.0 }
        assertEquals(listOf(700.0, 9000.0, 100.0), listOf(u.areaConf, u.priceConf, u.slopeConf))
        // the box is told each was saved (5AB2 01); offline, that nothing was (5AB2 00)
        waitUntil { box.written.count { it.startsWith("5AB201") } == 2 }
        // Clearing the active network puts the app offline before the third set of settings
        // arrives.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        box.settingsOnDevice(widthDm = 15, mu = 7, price = 90, slope = 1)
        waitUntil { box.lastWritten()!!.startsWith("5AB200") }
        // The offline change to 15 dm never reaches the server, so the width stays at 120.
        assertEquals(120.0, u.workWidth, 0.0)
    }

    private fun assertBroken() {
        // a status poll sent before the disconnect may still show "已连接" until the next one
        waitUntil { !server.links[user.userId]!!.connected && home.tvDeviceName.text.toString() == "未连接硬件设备" }
        // Once the link is broken, the device panel on home is hidden.
        assertEquals(View.GONE, home.deviceCl.visibility)
    }

    @Test
    fun userDisconnectsInTheSearchScreen() {
        linkBox("13909000006")
        val (search, rows) = searchScreen()
        assertEquals("已连接", rows.first().findViewById<TextView>(R.id.linkAtv)!!.text.toString())
        // Tapping the row of the linked box asks to confirm the disconnect.
        rows.first().performClick()
        assertTrue(texts(popup()).contains("确认断开与[JBT-T8A01]的连接吗？"))
        popup().findViewById<View>(R.id.tvConfirm)!!.performClick()
        // This is checked right after the confirm tap, so the disconnect happens at once, without
        // any looper time.
        assertFalse(box.linked)
        back(search)
        assertBroken()
    }

    @Test
    fun phoneBluetoothOffBreaksTheDevice() {
        linkBox("13909000007")
        // The phone's Bluetooth is switched off while the box stays powered.
        box.phoneBluetoothOff()
        assertBroken()
    }

    @Test
    fun lostLinkBreaksTheDevice() {
        linkBox("13909000008")
        // The link drops without either side switching off.
        box.dropLink()
        assertBroken()
    }
}
