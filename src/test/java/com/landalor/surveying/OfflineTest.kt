/*
 * Robolectric tests of the offline measuring flow. One test inserts notes for two users on a
 * background thread and checks that each can be read back. The other opens the home screen online,
 * drops the network, and measures three map corners with the fixed-point screen. It then checks
 * the area shown on the detail screen, the stored note and the record list, restores the network,
 * and waits for one server record and the local note's removal. The helpers network and stored
 * share the application context.
 */
package com.landalor.surveying

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.SystemClock
import android.view.MotionEvent
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.landalor.surveying.databinding.ActivityMeasureDetailBinding
import com.landalor.surveying.databinding.ActivityMeasureFixedBinding
import com.landalor.surveying.databinding.ActivityMeasuringRecordBinding
import com.landalor.surveying.databinding.FragmentHomeBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.home.view.HomeFragment
import com.landalor.surveying.module.home.view.MeasureDetailActivity
import com.landalor.surveying.module.home.view.MeasureFixedActivity
import com.landalor.surveying.module.home.view.MeasuringRecordActivity
import com.landalor.surveying.room.RoomManager
import com.landalor.surveying.room.entity.MeasuringNote
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class OfflineTest {
    /**
     * A computed getter, so the application is fetched again on every access rather than cached in
     * a field.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The phone's network goes down or comes back, and the system says so. */
    private fun network(on: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Sets the shadow ConnectivityManager's active network to Wi-Fi, marked either connected
        // or disconnected.
        shadowOf(cm).setActiveNetworkInfo(
            if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
            else ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED)
        )
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Idles the main looper for 1100 ms so that receivers of the broadcast, and work they post
        // within that time, run before this method returns.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
    }

    /** The user's note in the app's Room store (Room refuses the main thread). */
    private fun stored(userId: String) =
        Executors.newSingleThreadExecutor().submit<Any?> { RoomManager.getManager().daoMeasuring.getMeasuring(userId) }.get()

    @Test
    fun twoUsersKeepTheirOwnOfflineNotes() {
        // get() waits for both inserts to finish before the assertions read them back.
        Executors.newSingleThreadExecutor().submit {
            RoomManager.getManager().daoMeasuring.insertMeasuring(MeasuringNote("u1", mutableListOf()))
            RoomManager.getManager().daoMeasuring.insertMeasuring(MeasuringNote("u2", mutableListOf()))
        }.get()
        assertNotNull(stored("u1"))
        assertNotNull(stored("u2"))
    }

    @Test
    fun fixedPointMeasuredOfflineIsKeptListedAndSyncedWhenTheNetworkReturns() {
        ShadowLog.stream = System.out
        val phone = "13950000301"
        val user = loginAs(phone)
        DataManager.isOne = false
        network(true)
        val main = openMain()
        val home = main.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment
        waitUntil { home.isResumed }
        // The network goes down only after the home fragment has resumed, so the measurement
        // starts while offline.
        network(false)
        (home.mViewBinding as FragmentHomeBinding).radioLength.performClick()
        Thread.sleep(500)
        (home.mViewBinding as FragmentHomeBinding).startCl.performClick()
        val fixed = startedActivity() as MeasureFixedActivity
        val vb = fixed.mViewBinding as ActivityMeasureFixedBinding
        // The three corners differ by 0.001 degrees in latitude or longitude and form a right
        // triangle.
        val corners = listOf(LatLng(33.775, 120.258), LatLng(33.775, 120.259), LatLng(33.776, 120.259))
        for (c in corners) {
            // Each corner is moved to the camera centre at zoom 18 before miningCl is clicked, one
            // corner at a time.
            vb.mapview.map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(c, 18f, 0f, 0f)))
            vb.miningCl.performClick()
            Thread.sleep(500)
        }
        val t = SystemClock.uptimeMillis()
        // A down and an up event at the same time t and at point (1, 1) form a single tap on
        // endView.
        vb.endView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        vb.endView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // calculateArea returns square metres; the result is divided by 666.67 and formatted to
        // one decimal place with the unit appended.
        val mu = "%.1f亩".format(AMapUtils.calculateArea(corners) / 666.67)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val detail = startedActivity() as MeasureDetailActivity
        assertEquals(mu, (detail.mViewBinding as ActivityMeasureDetailBinding).areaValueAtv.text.toString())
        waitUntil { stored(user.userId) != null }

        val records = Robolectric.buildActivity(MeasuringRecordActivity::class.java).setup().get()
        val rv = (records.mViewBinding as ActivityMeasuringRecordBinding).icBaseRv.recyclerView
        // Exactly one row is expected, holding the single note measured offline.
        waitUntil { rv.childCount == 1 }
        assertEquals(true, mu in texts(rv.getChildAt(0)))

        network(true)
        waitUntil { server.recordsOf(phone).isNotEmpty() }
        // single() throws unless the server holds exactly one record for this phone.
        val saved = server.recordsOf(phone).single()
        // Three trail points, one for each corner clicked above.
        assertEquals(3, saved.trail.size)
        // After the sync the user's local note is expected to be gone.
        waitUntil { stored(user.userId) == null }
    }
}
