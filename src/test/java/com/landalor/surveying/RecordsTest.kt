/*
 * Covers the measured-land map, the record list online and offline, the nearby-machines map and
 * the cached satellite tiles. field builds a finished job on the server through the same API calls
 * a measurement makes, and machine registers a user's main device together with a fix. home opens
 * main on the home screen, and opened finds and builds the next started activity of a given type.
 * peek reads private fields by walking the class hierarchy; clusters and AMap.all use it to
 * inspect map overlays and cluster state. Area values are hundredths of a mu, so 250 shows as
 * "2.5亩".
 */
package com.landalor.surveying

import android.Manifest
import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.TileOverlay
import com.landalor.surveying.base.http.HttpManager
import com.landalor.surveying.databinding.ActivityMeasureMapBinding
import com.landalor.surveying.databinding.ActivityMeasuringRecordBinding
import com.landalor.surveying.databinding.ActivityNearBinding
import com.landalor.surveying.databinding.FragmentHomeBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.home.view.HomeFragment
import com.landalor.surveying.module.home.view.MeasureDetailActivity
import com.landalor.surveying.module.home.view.MeasureMapActivity
import com.landalor.surveying.module.home.view.MeasuringRecordActivity
import com.landalor.surveying.module.home.view.NearActivity
import com.google.gson.Gson
import com.landalor.surveying.room.RoomManager
import com.landalor.surveying.room.entity.MeasuringNote
import com.landalor.surveying.room.entity.RecordsRoom
import com.landalor.surveying.ui.map.GoogleUrlTitleProvider
import com.landalor.surveying.ui.map.MyMapView
import com.landalor.surveying.utils.map.RegionItem
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.math.roundToInt
import com.landalor.surveying.stub.server.Tail
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RecordsTest {

    @get:Rule
    val closesMain = ClosesMain()

    private val ctx get() = RuntimeEnvironment.getApplication()

    @Test
    fun measuredLandMapClustersRecordsAndLabelsTheTappedOne() {
        loginAs("13940000001")
        // All three fields have the same size: a 0.001° square whose south-west corner is the
        // given point.
        field(36.7950, 116.7620, 250, "东地块", "2024-04-02")
        field(36.7955, 116.7625, 300, "", "2024-04-01")     // overlaps the first
        field(38.0220, 114.8470, 400, "", "2024-04-01")     // another province
        home().mapAiv.performClick()
        val act = opened<MeasureMapActivity>()
        val map = (act.mViewBinding as ActivityMeasureMapBinding).mapview.map
        // Polygons are drawn asynchronously, so the test waits until all three are on the map.
        waitUntil { map.all<Polygon>().size == 3 }

        // The two overlapping fields stay in one bubble at every zoom level, labelled by province
        // at 5, by city at 8 and by district at 12.
        assertEquals(setOf(listOf("山东省", "2"), listOf("河北省", "1")), clusters(act, map, 5f))
        assertEquals(setOf(listOf("德州市", "2"), listOf("石家庄市", "1")), clusters(act, map, 8f))
        assertEquals(setOf(listOf("齐河县", "2"), listOf("藁城区", "1")), clusters(act, map, 12f))

        // a tap inside only the first field highlights it and labels it with area, remark and address
        map.performMapClick(LatLng(36.7951, 116.7621))
        waitUntil { texts(act.mViewBinding.root).any { it.startsWith("地址") } }
        // The first field's polygon is found by its first vertex, which is the corner field() sent
        // first.
        val first = map.all<Polygon>().first { it.points.first() == LatLng(36.7950, 116.7620) }
        assertEquals(ContextCompat.getColor(ctx, R.color.color198DFF), first.fillColor)
        assertTrue(texts(act.mViewBinding.root).containsAll(listOf("地址：山东省德州市齐河县", "备注：东地块", "亩值：2.5亩")))
        act.mViewBinding.root.findViewById<View>(R.id.navigationAtv)!!.performClick()    // navigation to the field's centre
        val navi = shadowOf(ctx).nextStartedActivity.data!!
        // The navigation query's lat and lon are rounded to 4 decimals: the first field's centre
        // is 36.7950 + 0.0005 and 116.7620 + 0.0005.
        assertEquals(listOf(36.7955, 116.7625), listOf("lat", "lon").map { (navi.getQueryParameter(it)!!.toDouble() * 1e4).roundToInt() / 1e4 })

        // a tap where both fields lie lets the user choose; the second row picks the 3-mu field
        map.performMapClick(LatLng(36.7958, 116.7628))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("选择地块", "2.5亩", "3.0亩", "取消", "确定"), texts(popup()))
        val rows = popup().findViewById<RecyclerView>(R.id.mapRv)!!
        // Position 1 is the second entry in the list, the 3.0-mu field.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        popup().findViewById<View>(R.id.tvConfirm)!!.performClick()
        waitUntil { texts(act.mViewBinding.root).contains("亩值：3.0亩") }
        // When the other field is selected, the first field goes back to its normal fill colour.
        assertEquals(ContextCompat.getColor(ctx, R.color.color00AF9A), first.fillColor)

        act.mBaseViewBinding.toolbar.viewBinding.tvRight.performClick()
        assertEquals(MeasuringRecordActivity::class.java.name, shadowOf(ctx).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun mapSkipsRecordsItCannotDrawTapsStillMatchTheirRecordAndADeleteRedraws() {
        loginAs("13940000051")
        // The large field's trail is replaced by 2001 points, and the next field's trail is
        // emptied; only the third field is then expected to be drawn.
        val big = field(47.2510, 132.0370, 500)
        synchronized(server) { server.records[big]!!.trail = MutableList(2001) { Tail(47.251 + it * 1e-6, 132.037) } }
        field(47.2520, 132.0380, 300).also { synchronized(server) { server.records[it]!!.trail.clear() } }
        field(47.2530, 132.0390, 200, "北地")
        home().mapAiv.performClick()
        val act = opened<MeasureMapActivity>()
        val map = (act.mViewBinding as ActivityMeasureMapBinding).mapview.map
        waitUntil { map.all<Polygon>().isNotEmpty() }
        val poly = map.all<Polygon>().single()

        map.performMapClick(LatLng(47.2531, 132.0391))
        waitUntil { "备注：北地" in texts(act.mViewBinding.root) }
        // A tap outside every field clears the label and restores the fill colour.
        map.performMapClick(LatLng(47.0, 132.0))     // outside every field
        assertEquals(ContextCompat.getColor(ctx, R.color.color00AF9A), poly.fillColor)
        assertFalse("备注：北地" in texts(act.mViewBinding.root))

        act.mBaseViewBinding.toolbar.viewBinding.tvRight.performClick()
        val rv = (opened<MeasuringRecordActivity>().mViewBinding as ActivityMeasuringRecordBinding).icBaseRv.recyclerView
        waitUntil { rv.childCount > 1 }
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { "北地" in texts(it) }.performLongClick()
        popup().findViewById<View>(R.id.llDelete)!!.performClick()
        waitUntil { map.all<Polygon>().isEmpty() }
        // Once the deleted field's polygon is gone, the tile overlay is the only overlay left.
        assertEquals(1, map.all<TileOverlay>().size)
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun recordListShowsDaysWithTotalsOpensDetailAndDeletesOnLongPress() {
        loginAs("13940000011")
        val a = field(33.7750, 120.2580, 250, "南坡", "2024-05-01")
        field(33.7760, 120.2590, 300, "", "2024-05-01")
        val c = field(33.7770, 120.2600, 400, "", "2024-05-03")
        val act = Robolectric.buildActivity(MeasuringRecordActivity::class.java).setup().get()
        val vb = act.mViewBinding as ActivityMeasuringRecordBinding
        val rv = vb.icBaseRv.recyclerView
        // The list has five children: two day headers and three records, with the newest day
        // first.
        waitUntil { rv.childCount == 5 }
        assertEquals(listOf("2024-05-03", "测量亩数：4.0亩 收入金额：120.0元"), texts(rv.getChildAt(0)))
        assertTrue(texts(rv.getChildAt(1)).containsAll(listOf("实时测量", "2024-05-03 08:00:00", "4.0亩", "120.0元", "无")))
        // The 2024-05-01 group sums 2.5 + 3.0 = 5.5 mu and 75 + 90 = 165.0 yuan, with settlement =
        // area × 30 / 100.
        assertEquals(listOf("2024-05-01", "测量亩数：5.5亩 收入金额：165.0元"), texts(rv.getChildAt(2)))
        // The totals include all three records: 5.5 + 4.0 = 9.5 mu and 165 + 120 = 285.0 yuan.
        assertEquals("9.5" to "285.0元", vb.muAtv.text.toString() to vb.priceAtv.text.toString())

        rv.getChildAt(1).performClick()
        val detail = shadowOf(ctx).nextStartedActivity
        // Tapping the record row opens the detail screen with that record's workRecordId.
        assertEquals(MeasureDetailActivity::class.java.name to c, detail.component!!.className to detail.getStringExtra("workRecordId"))

        val row = (0 until 5).first { texts(rv.getChildAt(it)).contains("南坡") }
        rv.getChildAt(row).performLongClick()
        assertEquals(listOf("删除", "取消"), texts(popup()))
        popup().findViewById<View>(R.id.llDelete)!!.performClick()
        // Deleting the 2.5-mu field brings the total down from 9.5 to 7.0.
        waitUntil { vb.muAtv.text.toString() == "7.0" }
        assertTrue(server.records[a] == null)
        assertEquals(listOf("2024-05-01", "测量亩数：3.0亩 收入金额：90.0元"), texts(rv.getChildAt(2)))
    }

    @Test
    fun recordListOfflineShowsTheJobsSavedOnThePhone() {
        val user = loginAs("13940000061")
        // workArea 300 and settlement 15000 are expected to show as 3.0 mu and 150.0 yuan.
        val job = Gson().fromJson("""{"workRecordDetail": {"workRecordId": "0", "jobType": "ROUND", "startTime": "2024-06-01 09:00:00",
            "endTime": "2024-06-01 09:30:00", "workArea": 300, "settlement": 15000, "trip": 800, "remark": "离线地块", "previewUrl": ""},
            "workTrail": []}""", RecordsRoom::class.java)
        // The database work runs on a separate thread and is joined, so the note is stored before
        // the screen is built.
        thread {    // the phone keeps one note (id 0)
            RoomManager.getManager().daoMeasuring.run { deleteMeasuring(MeasuringNote("", mutableListOf())); insertMeasuring(MeasuringNote(user.userId, mutableListOf(job))) }
        }.join()
        // With no active network, the screen has to read the jobs stored on the phone.
        shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val rv = (Robolectric.buildActivity(MeasuringRecordActivity::class.java).setup().get().mViewBinding as ActivityMeasuringRecordBinding).icBaseRv.recyclerView
        waitUntil { rv.childCount == 1 && texts(rv.getChildAt(0)).isNotEmpty() }
        assertEquals(listOf("绕圈测量", "开始时间", "2024-06-01 09:00:00", "结束时间", "2024-06-01 09:30:00", "作业面积", "3.0亩", "作业收入", "150.0元", "备注", "离线地块"),
            texts(rv.getChildAt(0)))
    }

    @Test
    fun nearbyMachinesShowOwnAndOthersNearByAndFollowTheirMoves() {
        // The machine registered last decides who is logged in, so 0021 is the user whose own
        // marker is expected.
        val other = machine("13940000022", "JBT-0022", 33.1620, 115.6240)
        machine("13940000023", "JBT-0023", 44.3040, 86.2180)   // far away
        machine("13940000021", "JBT-0021", 33.1600, 115.6220)
        home().machineAiv.performClick()
        val act = opened<NearActivity>()
        val map = (act.mViewBinding as ActivityNearBinding).mapview.map
        fun markers() = map.all<Marker>().map { it.position }.toSet()
        // Only two markers appear: the user's own machine and the one close by; the distant
        // machine is not shown.
        waitUntil { markers().size == 2 }
        assertEquals(setOf(LatLng(33.1600, 115.6220), LatLng(33.1620, 115.6240)), markers())
        // The camera starts on the user's own machine at zoom 20.
        assertEquals(LatLng(33.1600, 115.6220) to 20f, map.cameraPosition.target to map.cameraPosition.zoom)

        server.links[other]!!.apply { latitude = 33.1630; longitude = 115.6250 }
        // Three and a half seconds of looper time let the map poll again and move the other
        // machine's marker.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS)
        waitUntil { LatLng(33.1630, 115.6250) in markers() }
        assertEquals(2, markers().size)

        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(30.0, 110.0), 8f, 0f, 0f)))
        (act.mViewBinding as ActivityNearBinding).locationAiv.performClick()
        // The location button recentres the camera on the user's own machine after the camera has
        // been moved away.
        assertEquals(LatLng(33.1600, 115.6220), map.cameraPosition.target)
    }

    @Test
    fun satelliteMapTilesComeFromTheUrlStoredAtStartAndAreCached() {
        loginAs("13940000031")
        home()
        // The tile base URL is fetched after home opens and stored in DataManager.
        waitUntil { DataManager.googleUrl.isNotEmpty() }
        assertEquals(server.baseUrl + "maps/vt", DataManager.googleUrl)
        assertEquals(1, MyMapView(ctx).map.all<TileOverlay>().size)
        val provider = GoogleUrlTitleProvider()
        // The tile URL is the stored base plus fixed query parameters and the x, y and z of the
        // tile.
        assertEquals("${server.baseUrl}maps/vt?lyrs=s@194&hl=zh-CN&gl=cn&x=26921&y=12407&z=15", provider.getTileUrl(26921, 12407, 15).toString())
        val cached = File(ctx.getExternalFilesDir(""), "provider/15/26921/12407.jpg")
        // Fetching the tile writes it to provider/z/x/y.jpg under the app's external files
        // directory.
        waitUntil { cached.length() > 0 }
        // Once the file exists, the same tile is served from the local file instead of the server.
        assertEquals(cached.toURI().toURL(), provider.getTileUrl(26921, 12407, 15))
    }

    /** [phone] logs in, its main phone links device [mac] and reports a fix; returns the userId. */
    private fun machine(phone: String, mac: String, lat: Double, lon: Double): String = runBlocking {
        // Logging in here leaves this user signed in after the call returns.
        val user = loginAs(phone)
        HttpManager.api.sendMainDevice(mapOf("deviceNo" to mac))
        HttpManager.api.sendDeviceData(mapOf("latitude" to "$lat", "longitude" to "$lon", "satelliteNum" to "12", "deviceNo" to mac))
        user.userId
    }

    /** The cluster bubbles (label, count) after the user zooms the map to [zoom]. */
    @Suppress("UNCHECKED_CAST")
    private fun clusters(act: MeasureMapActivity, map: AMap, zoom: Float): Set<List<String>> {
        // The camera centre is fixed at 37, 116 and only the zoom changes between calls.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(37.0, 116.0), zoom, 0f, 0f)))
        ShadowLooper.idleMainLooper()
        val overlay = peek(act, "mClusterOverlay")!!
        // The cluster map goes from each bubble marker to the records it holds; rendering each
        // list and reading its texts gives the (label, count) pairs, and the set ignores their
        // order.
        val groups = peek(overlay, "clusters") as Map<Marker, List<RegionItem>>
        val render = peek(overlay, "renderer") as (List<RegionItem>) -> View
        return groups.values.map { texts(render(it)) }.toSet()
    }

    /** A finished job of the logged-in user, made on the server with the calls a measurement sends. */
    private fun field(lat: Double, lon: Double, area: Int, remark: String = "", day: String = ""): String = runBlocking {
        val api = HttpManager.api
        val start = mutableMapOf("latitude" to "$lat", "longitude" to "$lon", "jobType" to "INTELLIGENT")
        // Without a day, no time is sent with the start request.
        if (day.isNotEmpty()) start["time"] = "$day 08:00:00"
        val id = api.startSurvey(start).resultData.workRecordId
        val d = 0.001
        // The corners go south-west, south-east, north-east, north-west of a 0.001° square, each
        // sent with the same area and trip of 400.
        for ((a, o) in listOf(lat to lon, lat to lon + d, lat + d to lon + d, lat + d to lon)) {
            api.sendDeviceData(mapOf("workRecordId" to id, "latitude" to "$a", "longitude" to "$o", "time" to "", "satelliteNum" to "12",
                "workArea" to "$area", "trip" to "400"))
        }
        // The place looked up from the start point supplies the province, city and district stored
        // with the stopped job.
        val place = api.getCity(mapOf("latitude" to lat, "longitude" to lon)).resultData
        // Settlement is area × 30, so 250 becomes 7500, which shows as 75.0 yuan.
        api.stopSurvey(mapOf("flag" to "true", "workRecordId" to id, "workArea" to "$area", "settlement" to "${area * 30}", "trip" to "400",
            "workHours" to "00:20:00", "province" to place.province, "city" to place.city, "district" to place.district))
        if (remark.isNotEmpty()) api.sendMeasureRemark(id, mapOf("remark" to remark))
        id
    }

    /** Main opened on Home with the location permission granted. */
    private fun home(): FragmentHomeBinding {
        // Only the location permissions are granted here; no Bluetooth is needed.
        shadowOf(ctx).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val main = openMain()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        return home.mViewBinding as FragmentHomeBinding
    }

    private inline fun <reified T : Activity> opened(): T {
        var next = shadowOf(ctx).nextStartedActivity
        // Every started activity of another type is taken off the queue and lost while the
        // matching one is searched for.
        while (next != null && next.component?.className != T::class.java.name) next = shadowOf(ctx).nextStartedActivity
        // The activity is built with the started intent, so any extras it carries reach the
        // screen.
        return Robolectric.buildActivity(T::class.java, next ?: throw AssertionError("${T::class.simpleName} not opened")).setup().get()
    }

    /**
     * The map's private "overlays" list is read and filtered by type.
     */
    private inline fun <reified T> AMap.all(): List<T> = (peek(this, "overlays") as List<*>).filterIsInstance<T>()

    private fun peek(o: Any, name: String): Any? {
        var c: Class<*>? = o.javaClass
        while (c != null) {
            // The first field with that name wins, searching from the runtime class up through its
            // superclasses; it is made accessible before it is read.
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(o) }
            c = c.superclass
        }
        // NoSuchFieldException is thrown only after the whole class chain has been searched.
        throw NoSuchFieldException(name)
    }
}
