/*
 * Exercises the home screen: the dashboard fed by a link the same account holds on another phone,
 * posting the mode and the work width, the rule that start needs a device, the settings screen
 * posting to the server, and relinking the last device to resume an unfinished job. The `vb`,
 * `hasPopup` and `click` helpers shorten access to the home binding, the shown dialogs and views
 * found by id. Each test logs in with its own phone number, so each gets its own server user, and
 * @After tears down any GnssBox.
 */
package com.landalor.surveying

import android.view.View
import android.widget.EditText
import com.landalor.surveying.databinding.ActivitySettingBinding
import com.landalor.surveying.databinding.FragmentHomeBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.home.view.HomeFragment
import com.landalor.surveying.module.home.view.MeasureFixedActivity
import com.landalor.surveying.module.home.view.RemotelySettingActivity
import com.landalor.surveying.module.home.view.SettingActivity
import com.landalor.surveying.stub.server.Link
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.After
import android.Manifest
import com.landalor.surveying.databinding.ActivityMeasureBinding
import com.landalor.surveying.module.home.view.MeasureActivity
import com.landalor.surveying.stub.device.GnssBox
import com.landalor.surveying.stub.server.Detail
import com.landalor.surveying.stub.server.Tail
import com.landalor.surveying.stub.server.WorkRecord
import com.landalor.surveying.utils.PolyonArea
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @get:Rule
    val closesMain = ClosesMain()

    /**
     * The cast fails with ClassCastException if the fragment's binding is not a
     * FragmentHomeBinding.
     */
    private val HomeFragment.vb get() = mViewBinding as FragmentHomeBinding

    /**
     * The match is a substring test against every text in every dialog still showing.
     */
    private fun hasPopup(text: String) = ShadowDialog.getShownDialogs()
        .any { it.isShowing && texts(it.window!!.decorView).any { t -> text in t } }

    /**
     * If no view has that id, the `!!` throws NullPointerException.
     */
    private fun View.click(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun dashboardShowsViceDeviceWidthTipAndRefreshes() {
        val phone = "13950000101"
        val userId = loginAs(phone).userId
        // the same account's main phone holds a device with 9 satellites
        synchronized(server) { server.links[userId] = Link(userId).apply { connected = true; satelliteNum = 9 } }
        // firstRun = true brings up the remote-control permission prompt, and confirming it opens
        // RemotelySettingActivity.
        val home = home(phone, firstRun = true)
        popupWith("远程控制功能手机权限设置未完成").click(R.id.tvConfirm)
        assertEquals(RemotelySettingActivity::class.java, startedActivity().javaClass)
        // The connected state comes from the server link alone, since no box is powered on in this
        // test.
        waitUntil { home.vb.tvDeviceName.text == "已连接" }
        assertEquals("9", home.vb.satelliteValue.text.toString())
        assertEquals("已定位", home.vb.locationValue.text.toString())
        // Home shows width as the server value / 100: before the change below, "2.5"; after the
        // server width is set to 320, "3.2".
        assertEquals("2.5", home.vb.widthAtv.text.toString())
        synchronized(server) { server.user(phone)!!.workWidth = 320.0 }
        // Pull-to-refresh fetches the user again, and the new width shows on home and is stored in
        // DataManager.
        home.vb.refresh.autoRefresh()
        waitUntil { home.vb.widthAtv.text.toString() == "3.2" }
        assertEquals(320.0, DataManager.user!!.workWidth, 0.0)
    }

    @Test
    fun modeChoiceIsPostedAsJobType() {
        val home = home("13950000102")
        // The around button posts "ROUND", and the length button posts "FIXED".
        home.vb.radioAround.performClick()
        waitUntil { server.user("13950000102")!!.jobType == "ROUND" }
        home.vb.radioLength.performClick()
        waitUntil { server.user("13950000102")!!.jobType == "FIXED" }
    }

    @Test
    fun widthDialogPostsWidth() {
        val home = home("13950000103")
        home.vb.widthAtv.performClick()
        val p = popupWith("取消")
        p.findViewById<EditText>(R.id.numericalAet)!!.setText("3.5")
        p.click(R.id.tvConfirm)
        waitUntil { home.vb.widthAtv.text.toString() == "3.5" }
        // A width of 3.5 m in the dialog reaches the server as 350.
        assertEquals(350.0, server.user("13950000103")!!.workWidth, 0.0)
        // The dialog closes once the width is confirmed.
        assertFalse(p.isShown)
    }

    @Test
    fun startNeedsDeviceExceptFixedPoint() {
        val home = home("13950000104")
        home.vb.startCl.performClick()
        // With no device linked, start shows the "connect a device" popup.
        assertTrue(hasPopup("请连接硬件设备"))
        home.vb.radioLength.performClick()
        // The test sleeps past the app's 500 ms tap guard, because the mode button was just
        // tapped.
        Thread.sleep(500)
        home.vb.startCl.performClick()
        // In fixed-point mode, start opens MeasureFixedActivity without any device.
        assertEquals(MeasureFixedActivity::class.java, startedActivity().javaClass)
    }

    @Test
    fun settingsArePostedToServer() {
        val phone = "13950000105"
        val home = home(phone)
        home.vb.settingAiv.performClick()
        val setting = startedActivity() as SettingActivity
        val vb = setting.mViewBinding as ActivitySettingBinding
        vb.muAtv.performClick()
        // The value typed here is in square metres and shows as "600.0平方米".
        popupWith("取消").apply { findViewById<EditText>(R.id.numberAet)!!.setText("600") }.click(R.id.tvConfirm)
        waitUntil { vb.muValueAtv.text.toString() == "600.0平方米" }
        vb.priceAtv.performClick()
        popupWith("取消").apply { findViewById<EditText>(R.id.priceAet)!!.setText("40") }.click(R.id.tvConfirm)
        waitUntil { vb.priceValueAtv.text.toString() == "40.0元/亩" }
        vb.slopeAtv.performClick()
        popupWith("取消").apply { findViewById<EditText>(R.id.tvSlopeValue)!!.setText("15") }.click(R.id.tvConfirm)
        waitUntil { vb.slopeValueAtv.text.toString() == "15度" }
        val u = server.user(phone)!!
        // Each switch flips a differently named server flag: play turns voiceAllow off, far turns
        // remoteAllow off, and voice turns voiceController on.
        vb.playSwitch.performClick()
        waitUntil { !u.voiceAllow }
        vb.farSwitch.performClick()
        waitUntil { !u.remoteAllow }
        vb.voiceSwitch.performClick()
        waitUntil { u.voiceController }
        // The server stores each setting as 100 times the entry: 600 becomes 60000.0, 40 becomes
        // 4000.0 and 15 becomes 1500.0.
        assertEquals(listOf(60000.0, 4000.0, 1500.0), listOf(u.areaConf, u.priceConf, u.slopeConf))
        // DataManager's user picks up the same flags once the last post has finished.
        waitUntil { DataManager.user!!.voiceController }
        assertEquals(listOf(false, false), listOf(DataManager.user!!.voiceAllow, DataManager.user!!.remoteAllow))
    }

    @After
    fun tearDown() = GnssBox.tearDown()

    @Test
    fun lastDeviceIsRelinkedOnPromptAndTheUnfinishedJobResumes() {
        val phone = "13950000106"
        val user = loginAs(phone)
        val box = GnssBox(mac = "C8:47:8C:10:51:06")
        // Each step of 10 × 1.12e-5° of longitude is about 10 m at 36.8° (89,240 m per degree ×
        // 1.12e-4), so the five points span about 40 m heading east.
        val trail = (0..4).map { Tail(36.8003, 116.7657 + it * 10 * 1.12e-5) }
        synchronized(server) {
            // An unfinished INTELLIGENT job on this box's mac is placed on the server, starting at
            // the first trail point, with width 250 (2.5 m) and areaConf 66667 (666.67 × 100).
            server.records["95010601"] = WorkRecord(user.userId, Detail(workRecordId = "95010601", jobType = "INTELLIGENT",
                latitude = trail[0].latitude, longitude = trail[0].longitude, deviceNo = box.mac, workHours = "00:05:00",
                areaConf = 66667, priceConf = 5000, workWidth = 250), trail.toMutableList())
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS)
        // The box is powered on and DataManager is given its mac and name before home opens, which
        // is what brings up the relink prompt.
        box.powerOn()
        DataManager.deviceMac = box.mac
        DataManager.deviceName = box.name
        val home = home(phone)
        waitUntil { hasPopup("是否重新关联之前设备") }
        popupWith("是否重新关联之前设备").click(R.id.tvConfirm)
        // The resume prompt appears only after the relink has been confirmed.
        waitUntil { hasPopup("上次工作未完成，是否继续？") }
        assertEquals(box.name, home.vb.tvDeviceName.text.toString())
        popupWith("上次工作未完成，是否继续？").click(R.id.tvConfirm)
        val measure = startedActivity() as MeasureActivity
        val vb = measure.mViewBinding as ActivityMeasureBinding
        // Resuming sets the server link's status to "continue".
        waitUntil { server.links[user.userId]?.status == "continue" }
        // the trail is replayed through the area computation
        val area = PolyonArea().run {
            // Unlike AreaRulesTest's helper, this replay passes the first point to method as well
            // as to draw_int, and uses width 2.5, mode 0 and slope 0.
            draw_int(trail[0].latitude, trail[0].longitude, 2.5, 0, 0)
            trail.map { method(it.latitude, it.longitude)[1] }.last()
        }
        // The replayed area is divided by 666.67 m² per mu and shown with one decimal place.
        assertEquals("%.1f亩".format(area / 666.67), vb.areaValueAtv.text.toString())
        // While resumed, the stop button offers "pause".
        assertEquals("暂停量地", vb.stopAtv.text.toString())
        // At least one frame with this prefix has been written to the box.
        assertTrue(box.written.any { it.startsWith("5AF30001") })
    }
}
