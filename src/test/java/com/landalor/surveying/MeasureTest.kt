/*
 * Robolectric tests of land measuring: a long press on the progress ring, real-time measuring
 * while a simulated GNSS box reports fixes, pausing and resuming, the circle and fixed-point
 * modes, a resumed job and the record detail screen. GalleryProvider answers media-store requests
 * by writing each inserted image to a cache file. The helpers build on each other. homeWithBox
 * re-links the box from home, startMeasuring picks a mode and opens MeasureActivity, walk feeds
 * fixes while moving both the real and looper clocks forward, and mu recomputes the expected area
 * with PolyonArea. Tests check what the box was sent in box.written, what the server recorded and
 * what the screens show.
 */
package com.landalor.surveying

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.landalor.surveying.utils.BluetoothUtils
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import android.view.MotionEvent
import android.view.View
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.landalor.surveying.databinding.ActivityMeasureDetailBinding
import com.landalor.surveying.databinding.ActivityMeasureFixedBinding
import com.landalor.surveying.databinding.FragmentHomeBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.home.view.HomeFragment
import com.landalor.surveying.module.home.view.MeasureDetailActivity
import com.landalor.surveying.module.home.view.MeasureFixedActivity
import com.landalor.surveying.bean.data.NoWorkData
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.module.home.view.SatelliteMiningActivity
import com.landalor.surveying.module.home.view.MeasuringRecordActivity
import com.landalor.surveying.databinding.ActivityMeasuringRecordBinding
import org.junit.Test
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import kotlinx.coroutines.runBlocking
import com.landalor.surveying.base.http.HttpManager
import android.widget.EditText
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.Platform
import com.landalor.surveying.stub.server.Detail
import com.landalor.surveying.stub.server.Tail
import com.landalor.surveying.stub.server.WorkRecord
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.landalor.surveying.stub.device.GnssBox
import com.landalor.surveying.utils.PolyonArea
import com.landalor.surveying.module.home.view.MeasureActivity
import com.landalor.surveying.databinding.ActivityMeasureBinding
import com.landalor.surveying.ui.progress.ProgressView
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The phone's media store (gallery), which Robolectric lacks: each inserted image is a file. */
internal class GalleryProvider : ContentProvider() {
    /**
     * Each URI maps to one cache file named after its last path segment, so insert and query agree
     * on where an image lives.
     */
    private fun file(uri: Uri) = File(context!!.cacheDir, "gallery-" + uri.lastPathSegment)
    override fun onCreate() = true
    /**
     * The id comes from System.nanoTime, so inserts get distinct URIs. Any stream opened on the
     * returned URI writes into the matching file.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, System.nanoTime()).also {
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { FileOutputStream(file(it)) }
    }
    /**
     * query ignores the projection and selection and always returns one row, whose DATA column is
     * the file path.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(file(uri).path)) }
    override fun getType(uri: Uri) = "image/jpeg"
    /**
     * update and delete change nothing and report zero rows.
     */
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class MeasureTest {

    @get:Rule
    val closesMain = ClosesMain()

    @Before
    fun gallery() {
        // Registered before each test under the media store's authority, so the app's media
        // requests reach GalleryProvider.
        Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
    }

    /** The activity the app starts next, once it has started it. */
    private fun nextActivity(): Activity {
        // Peeks without taking the intent, so startedActivity still finds it afterwards.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return startedActivity()
    }

    /** A short press of a ProgressView (it reads raw touches). */
    private fun tap(v: View) {
        // Both events carry the same time t, so the press has no length.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun aLongPressHeldPastItsCancelWindowFillsTheRing() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ring = ProgressView(screen).also { screen.setContentView(it) }
        ring.setViewOnLongClickListener(object : ProgressView.OnViewLongClick {
            override fun onViewLongClick(view: ProgressView) {}
        })
        // Frames then follow the looper's clock, and the press length is read from the wall clock.
        ShadowChoreographer.setPaused(true)
        // The down event is sent while frames are paused, so the ring moves only as the looper
        // clock is advanced.
        val t = SystemClock.uptimeMillis()
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS) // the fill starts at 500 ms
        Thread.sleep(1000)
        // The up event is stamped one second after the down, matching the real-time sleep.
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Further looper time lets the ring's animation run to its end.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        // A press held past its cancel window leaves the ring full at 100.
        assertEquals(100, ring.progress)
    }

    @After
    fun tearDown() {
        // Runs after every test, whether it passed or failed.
        GnssBox.tearDown()
        XpopUtils.hideLoading() // the app keeps one loading popup across screens
    }

    /** Home with the box of the last session switched on and re-linked through the home prompt. */
    private fun homeWithBox(phone: String, box: GnssBox): HomeFragment {
        // Grants the Bluetooth, audio and notification permissions up front, so the app does not
        // stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS
        )
        box.powerOn()
        loginAs(phone)
        // Stores the box as the last-used device, which is what makes home offer to re-link it.
        DataManager.deviceMac = box.mac
        DataManager.deviceName = box.name
        val home = home(phone)
        // The re-link prompt appears asynchronously, once the app has found the box.
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && "是否重新关联之前设备" in texts(it.window!!.decorView) } }
        popup().findViewById<View>(R.id.tvConfirm)!!.performClick()
        // A first write to the box shows that the link is up.
        waitUntil { box.written.isNotEmpty() }
        return home
    }

    /** Two fixes a second (the app takes a point at most once a second of its clock), moving at 2 knots. */
    private fun walk(box: GnssBox, track: List<LatLng>) = track.forEach {
        box.fix(it.latitude, it.longitude, satellites = 9, speedKnots = 2.0)
        // Sleeping 520 ms of real time and idling 520 ms of looper time moves both clocks forward
        // together, so the app's once-a-second limit sees time pass. A walk of 33 fixes takes
        // about 17 s on each clock.
        Thread.sleep(520)
        ShadowLooper.idleMainLooper(520, TimeUnit.MILLISECONDS)
    }

    /** From home (the box linked, located): the chosen mode, "start", the width dialog confirmed. */
    private fun startMeasuring(phone: String, box: GnssBox, mode: Int = R.id.radioSmart): MeasureActivity {
        val vb = homeWithBox(phone, box).mViewBinding as FragmentHomeBinding
        // mode is the id of a radio button in the home layout, and clicking it selects that
        // measuring mode.
        vb.root.findViewById<View>(mode)!!.performClick()
        // Two fixes at one spot give home a position and a satellite count before start is
        // pressed.
        walk(box, List(2) { LatLng(36.8, 116.76) })
        assertEquals("9", vb.satelliteValue.text.toString())
        vb.startCl.performClick()
        // The width dialog is the popup with a cancel button. Confirming it accepts the width it
        // offers.
        popupWith("取消").findViewById<View>(R.id.tvConfirm)!!.performClick()
        return nextActivity() as MeasureActivity
    }

    /** The area PolyonArea gives for these points (GCJ-02, as the app keeps them), swath 2.5 m, in mu. */
    private fun mu(points: List<Tail>, mode: Int = 0) = PolyonArea().run {
        // Starts the polygon at the first point with a 2.5 m swath and the given mode (the circle
        // test passes 1). Every later point then goes through method in order, and element [1] of
        // the last result, divided by 666.67 m² per mu, gives the area. For example, 1333.34 m²
        // becomes "2.0". With fewer than two points, last() fails.
        draw_int(points[0].latitude, points[0].longitude, 2.5, mode, 0)
        "%.1f".format(points.drop(1).map { method(it.latitude, it.longitude)[1] }.last() / 666.67)
    }

    @Test
    fun realTimeMeasurementOfAWalkedFieldIsSavedAndShown() {
        val phone = "13950000202"
        val box = GnssBox(mac = "C8:47:8C:10:52:02")
        val mvb = startMeasuring(phone, box).mViewBinding as ActivityMeasureBinding
        // three 50 m passes 2.5 m apart, a fix every 5 m (1 m ≈ 9e-6° of latitude, 1.12e-5° of longitude here)
        val track = (0 until 3).flatMap { pass ->
            val lat = 36.8 + pass * 2.5 * 9e-6
            (0..10).map { i -> LatLng(lat, 116.76 + (if (pass % 2 == 0) i else 10 - i) * 5 * 1.12e-5) }
        }
        // The track has 3 passes of 11 fixes each, 33 in all, with each pass running the opposite
        // way to the one before. The final fix is sent a second time.
        walk(box, track + track.last())
        // During the job the box received writes starting with both of these prefixes.
        assertTrue(box.written.any { it.startsWith("5AF30001") })
        assertTrue(box.written.any { it.startsWith("5AB4") })
        // each point went to the heartbeat
        assertTrue(server.recordsOf(phone).single().trail.size > 10)
        // Fixes kept arriving, so the screen still reports the Bluetooth link as connected and
        // keeps the againAtv button hidden.
        assertEquals("蓝牙已连接", mvb.statusAtv.text.toString())
        assertFalse(mvb.againAtv.isShown)
        // Captures the area shown before ending, to compare with the area recomputed from the
        // saved trail.
        val shown = mvb.areaValueAtv.text.toString()
        // endView is a ProgressView, so it is pressed with raw touch events.
        tap(mvb.endView)
        waitUntil { server.recordsOf(phone).single().detail.finished }
        val saved = server.recordsOf(phone).single()
        // Recomputed from the trail the server kept, in the coordinates the app sent.
        val mu = mu(saved.trail)
        assertEquals("${mu}亩", shown)
        // workArea is stored in hundredths of a mu and compared with the rounded one-decimal
        // string, so 1.3 mu must be saved as 130.
        assertEquals(Math.round(mu.toDouble() * 100).toInt(), saved.detail.workArea)
        val detail = nextActivity() as MeasureDetailActivity
        val dvb = detail.mViewBinding as ActivityMeasureDetailBinding
        // The detail screen loads its record asynchronously.
        waitUntil { dvb.areaValueAtv.text.toString() == "${mu}亩" }
        // On ending, the last write to the box carries a different prefix from the one sent at
        // start.
        assertTrue(box.written.last().startsWith("5AF30004"))
    }

    @Test
    fun pauseAndContinueByTapBoxButtonLinkAndRemoteThenBackEnds() {
        val phone = "13950000204"
        val box = GnssBox(mac = "C8:47:8C:10:52:04")
        val m = startMeasuring(phone, box)
        val vb = m.mViewBinding as ActivityMeasureBinding
        // Eight fixes 5 m apart along one line of latitude, 35 m in all.
        walk(box, (0..7).map { LatLng(36.8, 116.76 + it * 5 * 1.12e-5) })
        // Reads the single record afresh on every call.
        val rec = { server.recordsOf(phone).single() }
        tap(vb.stopView)
        waitUntil { vb.stopAtv.text.toString() == "继续量地" }
        // Pausing stamps pausedAt on the server and sends the box a command.
        assertTrue(rec().pausedAt > 0)
        assertTrue(box.written.last().startsWith("5AF30002"))
        // A press of the box's own button resumes the job.
        box.button(0, 3)
        waitUntil { vb.stopAtv.text.toString() == "暂停量地" }
        assertEquals(0L, rec().pausedAt)
        // Losing the link pauses the job and re-linking resumes it, with no tap on the screen.
        box.dropLink()
        waitUntil { vb.stopAtv.text.toString() == "继续量地" }
        box.linkUp()
        waitUntil { rec().pausedAt == 0L && vb.stopAtv.text.toString() == "暂停量地" }
        // The server's link status for this user has turned to continue.
        waitUntil { server.links[rec().userId]!!.status == "continue" }
        // Forty steps of 100 ms of looper time, with short real sleeps, give the app about 4 s to
        // run its timed work before the remote pause.
        repeat(40) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(5) }
        // the same account's second phone pauses it
        runBlocking { HttpManager.api.sendStartRemoto(mapOf("workStatus" to "PAUSE", "workRecordId" to rec().detail.workRecordId)) }
        waitUntil { vb.stopAtv.text.toString() == "继续量地" }
        assertTrue(rec().pausedAt > 0)
        // Pressing back during a job asks for confirmation, and confirming ends and saves the job.
        m.onBackPressed()
        popupWith("正在测量中").findViewById<View>(R.id.tvConfirm)!!.performClick()
        waitUntil { rec().detail.finished && m.isFinishing }
        // More than 5 hundredths of a mu, above the limit under which a job is dropped.
        assertTrue(rec().detail.workArea > 5)
        // Drains every queued start so the check below sees them all.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        // the box's continue button started no second measurement
        assertFalse(started.any { it.component!!.className in listOf(MeasureDetailActivity::class.java.name, MeasureActivity::class.java.name) })
    }

    @Test
    fun aMeasurementOfAtMostFiveHundredthsOfAMuIsNotKept() {
        val phone = "13950000205"
        val box = GnssBox(mac = "C8:47:8C:10:52:05")
        val vb = startMeasuring(phone, box).mViewBinding as ActivityMeasureBinding
        // Four fixes 3 m apart on one line, 9 m in all, which encloses almost no area.
        walk(box, (0..3).map { LatLng(36.8, 116.76 + it * 3 * 1.12e-5) })
        waitUntil { server.recordsOf(phone).isNotEmpty() }
        tap(vb.endView)
        waitUntil { server.recordsOf(phone).single().detail.finished }
        waitUntil { box.written.last().startsWith("5AF30004") }
        // the detail opens on the ended record (0 mu), which stays out of the record list
        val saved = server.recordsOf(phone).single().detail
        // The ended job is saved with an area of 0.
        assertEquals(0, saved.workArea)
        val dvb = (nextActivity() as MeasureDetailActivity).mViewBinding as ActivityMeasureDetailBinding
        waitUntil { dvb.endTimeAtv.text.toString() == saved.endTime }
        assertEquals("0.0亩", dvb.areaValueAtv.text.toString())
        // The record list the server returns is empty.
        assertTrue(runBlocking { HttpManager.api.sendWordRecords() }.resultData.date.isEmpty())
    }

    @Test
    fun circleMeasurementEndsByItselfWhenTheLoopCloses() {
        val phone = "13950000206"
        val box = GnssBox(mac = "C8:47:8C:10:52:06")
        startMeasuring(phone, box, R.id.radioAround)
        // round a 30 m square in 5 m steps, back to the start
        val side = (0 until 6)
        // The (n, e) pairs are 5 m steps north and east. Four sides of 6 steps give 24 fixes, and
        // 5 more at (0, 0) close the loop, for 29 in all.
        val loop = side.map { 0 to it } + side.map { it to 6 } + side.map { 6 to 6 - it } + side.map { 6 - it to 0 } + List(5) { 0 to 0 }
        // 5 m north is 5 × 9e-6° of latitude, and 5 m east is 5 × 1.12e-5° of longitude.
        walk(box, loop.map { (n, e) -> LatLng(36.8 + n * 5 * 9e-6, 116.76 + e * 5 * 1.12e-5) })
        // There is no end tap here: closing the loop is what finishes the job.
        waitUntil { server.recordsOf(phone).single().detail.finished }
        val saved = server.recordsOf(phone).single()
        // Circle jobs are saved with the job type ROUND.
        assertEquals("ROUND", saved.detail.jobType)
        // the closing point ends the job; the area shown is the one before it
        assertEquals(Math.round(mu(saved.trail.dropLast(1), 1).toDouble() * 100).toInt(), saved.detail.workArea)
        assertTrue(nextActivity() is MeasureDetailActivity)
    }

    @Test
    fun satelliteModePointRunsTheStandStillCountdownThenTakesTheBoxPositionAsACorner() {
        val phone = "13950000207"
        val box = GnssBox(mac = "C8:47:8C:10:52:07")
        val vb = homeWithBox(phone, box).mViewBinding as FragmentHomeBinding
        // Two fixes give the app a position before the mode is chosen.
        walk(box, List(2) { LatLng(36.8, 116.76) })
        vb.radioLength.performClick()
        // Waits out the 500 ms in which the app ignores a second tap.
        Thread.sleep(500)
        vb.startCl.performClick()
        val fixed = nextActivity() as MeasureFixedActivity
        val fvb = fixed.mViewBinding as ActivityMeasureFixedBinding
        // The fixed-point screen is ready once its end button shows the end-measuring text.
        waitUntil { fvb.endAtv.text.toString() == "结束量地" }
        // satelliteAtv switches corner-taking to the box position, and the mining button then
        // starts SatelliteMiningActivity for a result.
        fvb.satelliteAtv.performClick()
        fvb.miningCl.performClick()
        val intent = shadowOf(fixed).nextStartedActivityForResult.intent
        // The countdown screen is built by hand from the intent the fixed screen asked to start.
        val sat = Robolectric.buildActivity(SatelliteMiningActivity::class.java, intent).setup().get()
        // The countdown screen tells the user not to move.
        assertTrue(texts(sat.mViewBinding.root).any { "请不要移动" in it })
        // Three seconds of looper time run the countdown out, after which the screen finishes with
        // RESULT_OK.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(sat.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(sat).resultCode)
        // Hands the result back to the fixed screen, as a return from the countdown would.
        shadowOf(fixed).receiveResult(intent, Activity.RESULT_OK, Intent())
        assertEquals("1", fvb.gdValueAtv.text.toString())
        // The one corner taken is the box position held in BluetoothUtils.
        assertEquals(listOf(LatLng(BluetoothUtils.latitude, BluetoothUtils.longitude)), fvb.mapview.line!!.points)
    }

    @Test
    fun fixedPointMeasurementIsSavedAndShown() {
        val phone = "13950000201"
        // No box is linked here. Corners come from where the map's camera points.
        val home = home(phone)
        (home.mViewBinding as FragmentHomeBinding).radioLength.performClick()
        Thread.sleep(500)
        (home.mViewBinding as FragmentHomeBinding).startCl.performClick()
        val fixed = startedActivity() as MeasureFixedActivity
        val vb = fixed.mViewBinding as ActivityMeasureFixedBinding
        // The job's record is created on the server before the first corner is taken.
        waitUntil { server.recordsOf(phone).isNotEmpty() }
        // The corners form a rectangle of 0.002° of longitude by 0.001° of latitude. A fifth,
        // distant point follows and is undone.
        val corners = listOf(LatLng(36.8, 116.76), LatLng(36.8, 116.762), LatLng(36.801, 116.762), LatLng(36.801, 116.76))
        for (c in corners + LatLng(36.9, 116.9)) {
            // Each corner is taken at the camera position, so the camera is moved there first.
            vb.mapview.map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(c, 18f, 0f, 0f)))
            vb.miningCl.performClick()
            // Spaces the taps beyond the app's 500 ms throttle.
            Thread.sleep(500)
        }
        vb.undoAtv.performClick()
        // Undo removes the distant fifth point, leaving the four corners.
        assertEquals("4", vb.gdValueAtv.text.toString())
        // The expected mu is AMap's area for the same corners divided by 666.67 m² per mu.
        val mu = AMapUtils.calculateArea(corners) / 666.67
        tap(vb.endView)
        waitUntil { server.recordsOf(phone).firstOrNull()?.detail?.finished == true }
        val saved = server.recordsOf(phone).single()
        assertEquals(Math.round(mu * 100).toInt(), saved.detail.workArea)
        assertEquals(4, saved.trail.size)
        // The preview image reached the server: its URL, minus the server's base URL, is a key of
        // server.files.
        assert(server.files.containsKey(saved.detail.previewUrl.substringAfter(server.baseUrl)))
        val detail = nextActivity() as MeasureDetailActivity
        val dvb = detail.mViewBinding as ActivityMeasureDetailBinding
        // The area is shown with one decimal, so 2.43 mu would read 2.4亩.
        waitUntil { dvb.areaValueAtv.text.toString() == "%.1f亩".format(mu) }
    }

    @Test
    fun aResumedFixedPointJobUndoesItsCornersAndEndsItself() {
        val phone = "13950000208"
        val user = loginAs(phone)
        val id = "95020801"
        // about 1.34 km by 1.22 km: over 2000 mu, so the total shows in units of ten thousand yuan (w)
        val corners = listOf(Tail(36.8, 116.76), Tail(36.8, 116.775), Tail(36.811, 116.775), Tail(36.811, 116.76))
        // Writes the seeded record while holding server's monitor.
        synchronized(server) {
            // A FIXED job with four corners. Prices and width are in hundredths: priceConf 5000 is
            // 50 yuan per mu, as the detail test shows, and workWidth 250 is 2.5 m.
            server.records[id] = WorkRecord(user.userId, Detail(workRecordId = id, jobType = "FIXED", latitude = 36.8, longitude = 116.76,
                workHours = "00:05:00", areaConf = 66667, priceConf = 5000, workWidth = 250), corners.toMutableList())
        }
        // NoWorkData tells the fixed screen which unfinished record to resume.
        val data = NoWorkData(id, 0.0, 0.0, "FIXED", 0.0, "", "00:05:00", "", 116.76, 36.8)
        val fixed = Robolectric.buildActivity(MeasureFixedActivity::class.java, Intent().putExtra("data", data).putExtra("boardWith", 2.5)).setup().get()
        val vb = fixed.mViewBinding as ActivityMeasureFixedBinding
        // The corners are loaded from the server, and a count of 4 means all of them have arrived.
        waitUntil { vb.gdValueAtv.text.toString() == "4" }
        // The expected total is the area in mu, rounded to two decimals, times 50 yuan. About 1.63
        // km² is near 2450 mu, which makes roughly 122,000 yuan.
        val yuan = "%.2f".format(AMapUtils.calculateArea(corners.map { LatLng(it.latitude, it.longitude) }) / 666.67).toDouble() * 50
        // The total is shown in units of ten thousand with a w suffix, about 12.3w here, and is
        // matched to within 0.05.
        assertEquals(yuan / 10000, vb.zjValueAtv.text.toString().removeSuffix("w元").toDouble(), 0.05)
        vb.undoAtv.performClick()
        assertEquals("3", vb.gdValueAtv.text.toString())
        tap(vb.endView)
        waitUntil { server.records[id]!!.detail.finished }
        val saved = server.recordsOf(phone).single()
        // Ending keeps the start position the record was seeded with.
        assertEquals(listOf(36.8, 116.76), listOf(saved.detail.latitude, saved.detail.longitude))
        // The trail saved on ending has only the three corners left after the undo.
        assertEquals(3, saved.trail.size)
    }

    @Test
    fun detailShowsTheRecordAndTakesRemarkShareAndDelete() {
        val user = loginAs("13950000203")
        val id = "95020301"
        synchronized(server) {
            // workArea 240, priceConf 5000 and workWidth 250 are all in hundredths, and they show
            // as 2.4 mu, 50.0 yuan and 2.5 m.
            server.records[id] = WorkRecord(user.userId, Detail(workRecordId = id, jobType = "INTELLIGENT", workArea = 240,
                areaConf = 66667, priceConf = 5000, settlement = 12000, trip = 320, workWidth = 250, workHours = "00:20:00", finished = true),
                mutableListOf(Tail(36.8, 116.76), Tail(36.801, 116.76), Tail(36.801, 116.762)))
        }
        val records = Robolectric.buildActivity(MeasuringRecordActivity::class.java).setup().get()
        val rv = (records.mViewBinding as ActivityMeasuringRecordBinding).icBaseRv.recyclerView
        // The list fills asynchronously, so the test waits for more than one child and then opens
        // the second.
        waitUntil { rv.childCount > 1 }
        rv.getChildAt(1).performClick()
        val detail = startedActivity() as MeasureDetailActivity
        val vb = detail.mViewBinding as ActivityMeasureDetailBinding
        waitUntil { vb.areaValueAtv.text.toString() == "2.4亩" }
        assertEquals(listOf("50.0元", "2.5m"), listOf(vb.unitPriceValueAtv.text.toString(), vb.cardWidthAtv.text.toString()))
        vb.bzAet.performClick()
        // The remark popup takes its text in contentAet and saves it when successAtv is tapped.
        popupWith("取消").apply { findViewById<EditText>(R.id.contentAet)!!.setText("东地块") }.findViewById<View>(R.id.successAtv)!!.performClick()
        waitUntil { vb.bzAet.text.toString() == "东地块" }
        // The remark is saved on the server as well as shown on screen.
        assertEquals("东地块", server.records[id]!!.detail.remark)
        // The share button is the toolbar's right-hand view.
        val share = detail.mBaseViewBinding.toolbar.viewBinding.tvRight
        share.performClick()
        popupWith("取消").findViewById<View>(R.id.wechatAtv)!!.performClick()
        // Sharing to WeChat sends the record as an image.
        assertEquals(Platform.SHARE_IMAGE, JShareInterface.getLastShared().shareType)
        // Waits out the tap throttle before opening the share popup again.
        Thread.sleep(500)
        share.performClick()
        popupWith("取消").findViewById<View>(R.id.deleteAtv)!!.performClick()
        // Deleting asks for confirmation first.
        popupWith("确认删除测量记录").findViewById<View>(R.id.tvConfirm)!!.performClick()
        waitUntil { detail.isFinishing }
        // Deleting closes the detail screen and removes the record from the server.
        assertFalse(server.records.containsKey(id))
    }
}
