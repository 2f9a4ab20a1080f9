/*
 * Drives remote measuring under Robolectric. Each test logs in, registers a main phone through the
 * HTTP API, then posts remote commands or a job's track and checks how the home fragment,
 * RemoteMeasureActivity or RemoteDetailActivity reacts. The helpers mainPhone, track and remote
 * wrap HttpManager.api calls in runBlocking, so each post has returned before the next UI wait
 * begins. Results are read back from the UI, from started intents, from server.links keyed by user
 * id, and from polylines found by reflection on the map's private overlays list. Every test logs
 * in before it registers the main phone.
 */
package com.landalor.surveying

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polyline
import com.landalor.surveying.base.http.HttpManager
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.databinding.ActivityRemoteDetailBinding
import com.landalor.surveying.databinding.ActivityRemoteMeasureBinding
import com.landalor.surveying.databinding.FragmentHomeBinding
import com.landalor.surveying.module.home.view.HomeFragment
import com.landalor.surveying.module.home.view.MeasureDetailActivity
import com.landalor.surveying.module.home.view.RemoteDetailActivity
import com.landalor.surveying.module.home.view.RemoteMeasureActivity
import com.landalor.surveying.utils.XpopUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager

/** The main phone (with the device) and this phone share one account; the server ties them together. */
@RunWith(RobolectricTestRunner::class)
class RemoteTest {

    /**
     * JUnit applies this rule around every test in the class.
     */
    @get:Rule
    val closesMain = ClosesMain()

    /**
     * A getter, so each use asks Robolectric for the application of the running test instead of
     * keeping one reference.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    /** The loading popup is one for the process; the end button shows it. */
    @Before @After
    fun dropLoading() = XpopUtils.hideLoading()

    /**
     * Expects the home screen to show the main phone as connected with 12 satellites and a located
     * state. Each remote command posted to the server must then reach the vice screen: START opens
     * it and holds a wake lock, PAUSE and CONTINUE switch the stop button's label, and END closes
     * it.
     */
    @Test
    fun mainCheckPollOpensRemoteScreenAndRoutesPauseContinueEnd() {
        // Logging in first ties the device posts that follow to this account.
        loginAs("13940000041")
        mainPhone("JBT-0041")
        val home = home()
        // Waits for the connected label (已连接) that follows mainPhone's device registration.
        waitUntil { home.tvDeviceName.text.toString() == "已连接" }
        // Both values come from mainPhone's sendDeviceData call: satelliteNum "12" together with a
        // latitude and longitude.
        assertEquals("12" to "已定位", home.satelliteValue.text.toString() to home.locationValue.text.toString())

        // With the screen already off, the wake-lock check after START shows that the opened
        // screen acquired a lock itself.
        ctx.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        remote("START")
        // Skips any other started screens until the intent for RemoteMeasureActivity appears.
        val vice = opened<RemoteMeasureActivity>()
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        // Cast so the test can reach the stop button's label.
        val vb = vice.mViewBinding as ActivityRemoteMeasureBinding

        remote("PAUSE")
        // While paused, the label reads 继续量地 (continue measuring). After CONTINUE it must return
        // to 暂停量地 (pause measuring).
        waitUntil { vb.stopAtv.text.toString() == "继续量地" }
        remote("CONTINUE")
        waitUntil { vb.stopAtv.text.toString() == "暂停量地" }
        remote("END")
        waitUntil { vice.isFinishing }      // nothing measured yet
    }

    /**
     * Starts a ROUND job and posts three track points with area 250. The vice screen, built with
     * no START command, is expected to draw them as one polyline, show the job type, state,
     * satellites and amounts, and centre on the last point. Its buttons must write pause, continue
     * and end to this user's server link.
     */
    @Test
    fun viceScreenFollowsTheMainJobAndControlsIt() {
        val userId = loginAs("13940000042").userId
        mainPhone("JBT-0042")
        // The workRecordId in the reply is reused by track and by the later stopSurvey, so all of
        // them refer to the same job.
        val id = runBlocking { HttpManager.api.startSurvey(mapOf("latitude" to "29.84", "longitude" to "112.904", "jobType" to "ROUND")).resultData.workRecordId }
        track(id, 250, 29.8400 to 112.9040, 29.8400 to 112.9050, 29.8410 to 112.9050)
        // Built directly instead of from a START intent, so the screen must find the running job
        // on its own.
        val vice = Robolectric.buildActivity(RemoteMeasureActivity::class.java).setup().get()
        val vb = vice.mViewBinding as ActivityRemoteMeasureBinding
        // singleOrNull keeps the wait going while there is no polyline or more than one. Exactly
        // one polyline holding all three points ends it.
        waitUntil { vb.mapview.map.all<Polyline>().singleOrNull()?.points?.size == 3 }
        // 2.5亩 is area 250 shown in hundredths, as RulesTest checks for showMu. 125.0元 equals 2.5
        // × 50.0.
        assertTrue(texts(vb.root).containsAll(listOf("绕圈测量", "已定位", "12", "2.5亩", "50.0元", "125.0元")))
        // The camera target is the last posted point (29.8410, 112.9050), not the middle of the
        // track.
        assertEquals(LatLng(29.8410, 112.9050), vb.mapview.map.cameraPosition.target)

        // The first tap pauses and the second continues; each new status is read back from the
        // server.
        tap(vb.stopView)
        // server.links is keyed by user id, so this reads the status written for this account.
        waitUntil { server.links[userId]!!.status == "pause" }
        assertEquals("继续量地", vb.stopAtv.text.toString())
        tap(vb.stopView)
        waitUntil { server.links[userId]!!.status == "continue" }
        tap(vb.endView)
        waitUntil { server.links[userId]!!.status == "end" }
        postEvent(EventMessage(EventCode.FAR_END_MEASURE))   // as the poll routes "end": kept open, 2.5 mu measured
        assertFalse(vice.isFinishing)

        // the main phone ends and saves the job; the vice phone then shows its detail
        runBlocking { HttpManager.api.stopSurvey(mapOf("flag" to "true", "workRecordId" to id, "workArea" to "250", "settlement" to "12500", "trip" to "200", "workHours" to "00:05:00")) }
        // The main phone's stopSurvey must close the vice screen. The next started intent must
        // then open the saved job's detail, with the same workRecordId and a true flag.
        waitUntil { vice.isFinishing }
        val detail = shadowOf(ctx).nextStartedActivity
        assertEquals(listOf(MeasureDetailActivity::class.java.name, id, true),
            listOf(detail.component!!.className, detail.getStringExtra("workRecordId"), detail.getBooleanExtra("flag", false)))
    }

    /**
     * Starts an INTELLIGENT job with two points. The detail screen must draw them and centre
     * between them, then extend the same single polyline when a third point arrives.
     */
    @Test
    fun remoteDetailDrawsTheTrailAsItGrows() {
        loginAs("13940000043")
        mainPhone("JBT-0043")
        val id = runBlocking { HttpManager.api.startSurvey(mapOf("latitude" to "30.63", "longitude" to "103.673", "jobType" to "INTELLIGENT")).resultData.workRecordId }
        track(id, 120, 30.6300 to 103.6730, 30.6300 to 103.6740)
        val act = Robolectric.buildActivity(RemoteDetailActivity::class.java).setup().get()
        val map = (act.mViewBinding as ActivityRemoteDetailBinding).mapview.map
        waitUntil { map.all<Polyline>().singleOrNull()?.points?.size == 2 }
        // 103.6735 is the midpoint of 103.6730 and 103.6740. Both points share latitude 30.6300.
        assertEquals(LatLng(30.6300, 103.6735), map.cameraPosition.target)
        // The area rises from 120 to 180 with one more point. The polyline must stay single and
        // grow to three points, ending at the new one.
        track(id, 180, 30.6310 to 103.6740)
        waitUntil { map.all<Polyline>().singleOrNull()?.points?.size == 3 }
        assertEquals(LatLng(30.6310, 103.6740), map.all<Polyline>().single().points.last())
    }

    /** The main phone links its device and reports a fix with 12 satellites. */
    private fun mainPhone(mac: String) = runBlocking {
        // The device number is registered first, and the same number is then used in the position
        // report.
        HttpManager.api.sendMainDevice(mapOf("deviceNo" to mac))
        HttpManager.api.sendDeviceData(mapOf("latitude" to "29.84", "longitude" to "112.904", "satelliteNum" to "12", "deviceNo" to mac))
    }

    /** The main phone's positions during job [id], with the area it has measured so far. */
    private fun track(id: String, area: Int, vararg points: Pair<Double, Double>) = runBlocking {
        // Each point is its own sendDeviceData call with the same area and trip, so every point
        // has been posted before the helper returns. time is sent empty.
        for ((lat, lon) in points) HttpManager.api.sendDeviceData(mapOf("workRecordId" to id, "latitude" to "$lat", "longitude" to "$lon",
            "time" to "", "satelliteNum" to "12", "workArea" to "$area", "trip" to "200"))
    }

    /** A remote command as a vice phone posts it. */
    private fun remote(status: String) = runBlocking { HttpManager.api.sendStartRemoto(mapOf("workStatus" to status, "workRecordId" to "0")) }

    private fun home(): FragmentHomeBinding {
        // Both location permissions are granted before the main screen opens.
        shadowOf(ctx).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val main = openMain()
        // first throws if no HomeFragment has been added.
        return (main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).mViewBinding as FragmentHomeBinding
    }

    /** Waits for the app to start a [T] and creates it. */
    private inline fun <reified T : Activity> opened(): T {
        // Kept outside the lambda so the intent found on the last try is still available after
        // waitUntil.
        var next: Intent? = null
        waitUntil {
            next = shadowOf(ctx).nextStartedActivity
            // Drains queued started intents and drops those for other screens, until one for T
            // turns up or the queue is empty. Dropped intents can no longer be checked later.
            while (next != null && next!!.component?.className != T::class.java.name) next = shadowOf(ctx).nextStartedActivity
            next != null
        }
        // Building the activity with the caught intent passes its extras on to the screen.
        return Robolectric.buildActivity(T::class.java, next).setup().get()
    }

    /** A short press, as ProgressView tells a tap from a long press. */
    private fun tap(v: View) {
        // Down and up share one timestamp, so the press lasts zero milliseconds.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /**
     * Reads the private overlays list of AMap by reflection and keeps the entries of type T. The
     * field name must exist on the map class that is on the test classpath.
     */
    private inline fun <reified T> AMap.all(): List<T> =
        (AMap::class.java.getDeclaredField("overlays").apply { isAccessible = true }.get(this) as List<*>).filterIsInstance<T>()
}
