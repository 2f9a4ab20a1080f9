/*
 * Wraps an AMap MapView. The constructor hides the built-in controls, sets the map text layer's
 * z-index and adds a cached tile overlay; after that, callers draw on the map through the helper
 * methods. Several public fields (line, dottedLine, startMarker, endMarker, machinery, carMarkers)
 * keep what the previous call drew, so the next call removes or moves those objects instead of
 * adding more. The three info-window setters each replace the map's single adapter, so only the
 * one called last is active, and each one inflates a single binding that it reuses for every
 * marker. Reverse geocoding shares one lazily created GeocodeSearch, and every call replaces its
 * listener.
 */
package com.landalor.surveying.ui.map

import android.content.Context
import android.graphics.Color
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.AMapPara
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.model.TileOverlayOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.reflect.TypeToken
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseApp
import com.landalor.surveying.bean.data.CarWorkMapData
import com.landalor.surveying.bean.data.MarkData
import com.landalor.surveying.databinding.CarInfoWindowViewBinding
import com.landalor.surveying.databinding.MapInfoWindowViewBinding
import com.landalor.surveying.databinding.RemoteViewBinding
import com.landalor.surveying.utils.Utils
import com.landalor.surveying.utils.ext.isNoNull
import com.landalor.surveying.utils.ext.isNull
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible
import com.landalor.surveying.utils.ext.showMu
import com.landalor.surveying.utils.ext.showTrip
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 高德地图组件
 */
class MyMapView : MapView {
    /**
     * Every constructor ends in initView, so a view built in code or inflated from XML gets the
     * same map setup and tile overlay.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(context: Context, options: AMapOptions) : super(context, options) {
        initView(context)
    }

    private fun initView(context: Context) {
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isScaleControlsEnabled = false
        map.uiSettings.logoPosition = 2
        // Map text gets z-index 5, higher than the 3 given to the tile overlay in addSatellite, so
        // the text layer has the higher value of the two.
        map.setMapTextZIndex(5)
        map.showMapText(true)
        addSatellite()
    }

    /**
     * initView already calls this once, and each further call adds another tile overlay. The
     * overlay is cached in memory and on disk under filesDir/overlay, using the sizes given below
     * in whatever units the SDK defines.
     */
    fun addSatellite() {
        val tileOverlayOptions = TileOverlayOptions()
            .tileProvider(GoogleUrlTitleProvider())
            .diskCacheEnabled(true)
            .diskCacheDir("${context.filesDir}/overlay")
            .diskCacheSize(1024000)
            .memoryCacheEnabled(true)
            .memCacheSize(102400)
            .zIndex(3f)
        map.addTileOverlay(tileOverlayOptions)
    }

    /**
     * Each call builds a new MyLocationStyle, turns on my-location and registers one more change
     * listener, so listeners from earlier calls remain. addCarMarker calls this with isShowIcon =
     * false when the "me" entry has no usable coordinates.
     */
    fun sendLocation(
        isShowIcon: Boolean = true,
        icon: Int = R.mipmap.position,
        onLocationListener: (Location) -> Unit = {}
    ) {
        locationStyle = MyLocationStyle()
        //配置连续定位的频率（毫秒）
        locationStyle.interval(2000)
        //配置定位模式
        locationStyle.myLocationType(0)
        //配置是否显示连续定位小蓝点
        locationStyle.showMyLocation(isShowIcon)
        //配置定位小蓝点的边框颜色、透明（隐藏边框）
        locationStyle.strokeColor(Color.TRANSPARENT)
        //配置定位小蓝点的边框宽度
        locationStyle.strokeWidth(0f)
        //配置定位小蓝点的填充的颜色（圆圈内的颜色）、透明
        locationStyle.radiusFillColor(Color.TRANSPARENT)
        //配置定位小蓝点的图标
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(icon))
        //将上面配置的所有样式配置到地图上
        map.myLocationStyle = locationStyle
        //启用定位
        map.isMyLocationEnabled = true
        //注册连续定位监听事件
        map.addOnMyLocationChangeListener { location ->
            map.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        LatLng(location.latitude, location.longitude),
                        19f,
                        0f,
                        0f
                    )
                )
            )
            // The callback runs after the camera has moved, once for each location update.
            onLocationListener.invoke(location)
        }
    }

    /**
     * Adds a new marker on every call and does not keep the returned Marker, so nothing in this
     * class can remove it later.
     */
    fun addMeMarke(meLatlng: LatLng) {
        map.addMarker(
            MarkerOptions()
                .position(meLatlng)
                .draggable(false)
                .icon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.dw_zj)
                )
                .setFlat(true)
        )
    }

    /**
     * These hold the polylines from the last drawLine call so the next call can remove them. Both
     * are public and may be replaced or set to null from outside.
     */
    var line: Polyline? = null
    var dottedLine: Polyline? = null

    /**
     * 画线
     * @param width Double
     * @param latlnys MutableList<LatLng>
     * @param isFixed Boolean
     */
    fun drawLine(width: Double, latlnys: MutableList<LatLng>, isFixed: Boolean = false) {
        // An empty list returns before anything is removed, so the previous line and markers stay
        // on the map.
        if (latlnys.isEmpty()) return
        if (isNoNull(line)) line!!.remove()
        if (isNoNull(dottedLine)) dottedLine!!.remove()
        // A width of zero or less gives a fixed 2.0 dp. Any other width is multiplied by
        // Utils.switchRatio(18.5f), and the result is converted from dp to px on the next line.
        val realWith = if (width <= 0) 2.0 else width * Utils.switchRatio(18.5f)
        line = map.addPolyline(
            PolylineOptions()
                .addAll(latlnys)
                .width(SizeUtils.dp2px(realWith.toFloat()).toFloat())
                .color(ContextCompat.getColor(context, R.color.color198DFF))
                .zIndex(12f)
        )
        //画虚线
        if (isFixed && latlnys.size > 2) {
            // The dotted segment joins only the last point back to the first, drawn at z-index 10
            // below the solid line's 12. For example, points A, B, C give the solid line A-B-C and
            // the dotted segment A-C, closing the outline.
            dottedLine = map.addPolyline(
                PolylineOptions()
                    .add(latlnys.first())
                    .add(latlnys.last())
                    .setDottedLine(true)
                    .width(SizeUtils.dp2px(realWith.toFloat()).toFloat())
                    .color(ContextCompat.getColor(context, R.color.color00AF9A))
                    .zIndex(10f)
            )
        }
        //画图标
        if (latlnys.size == 1) {
            // A single point has no end, so drawMarker gets null and no end marker is created.
            drawMarker(latlnys.first(), null, isFixed)
            return
        }
        drawMarker(latlnys.first(), latlnys.last(), isFixed)
    }

    /**
     * Created on the first drawMarker call and then moved on later calls, so there is at most one
     * start marker and one end marker, provided these fields are not changed elsewhere.
     */
    var startMarker: Marker? = null
    var endMarker: Marker? = null

    /**
     * 画图标
     * @param startLatlny LatLng
     * @param latLng LatLng?
     * @param isFixed Boolean
     */
    fun drawMarker(startLatlny: LatLng, latLng: LatLng?, isFixed: Boolean = false) {
        // An existing start marker is moved rather than recreated, and startAnimation is called on
        // it.
        if (isNoNull(startMarker)) {
            startMarker!!.position = startLatlny
            startMarker!!.startAnimation()
        } else {
            startMarker = map.addMarker(
                MarkerOptions()
                    .position(startLatlny)
                    .draggable(false)
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.mipmap.potation)
                    )
                    .setFlat(true)
            )
        }
        // An existing end marker is moved, and the method returns before the icon choice below.
        // The end marker therefore keeps the icon it was created with, even if isFixed changes on
        // later calls.
        if (isNoNull(endMarker)) {
            endMarker!!.position = latLng
            endMarker!!.startAnimation()
            return
        }
        // When fixed, the end marker uses the same potation icon as the start marker. Otherwise it
        // uses jq3.
        if (isFixed) {
            latLng?.let {
                endMarker = map.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .draggable(false)
                        .icon(
                            BitmapDescriptorFactory.fromResource(R.mipmap.potation)
                        )
                        .setFlat(true)
                )
            }
            return
        }
        latLng?.let {
            endMarker = map.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .draggable(false)
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.mipmap.jq3)
                    )
                    .setFlat(true)
            )
        }
    }

    /**
     * 画面
     * @param latlnys MutableList<LatLng>
     * @return Polygon?
     */
    fun drawSurface(latlnys: MutableList<LatLng>): Polygon? {
        // Returns null for an empty list. The polygon is not stored here, so each call adds a new
        // one and the caller must keep the returned Polygon to remove it later.
        if (latlnys.isEmpty()) return null
        val phs = PolygonOptions()
        latlnys.forEach { phs.add(it) }
        phs.strokeWidth(
            SizeUtils.dp2px(1f).toFloat()
        )
            .strokeColor(ContextCompat.getColor(context, R.color.white))
            .fillColor(ContextCompat.getColor(context, R.color.color00AF9A))
            .lineJoinType(AMapPara.LineJoinType.LineJoinRound)
            .zIndex(10f)
        return map.addPolygon(phs)
    }

    /**
     * 获取中点
     * @param latlnys MutableList<LatLng>
     * @return LatLng
     */
    fun getMidLatLng(latlnys: MutableList<LatLng>): LatLng {
        // Converts each point to a unit vector on the sphere, averages the vectors and converts
        // the average back to latitude and longitude. latF ends up holding the longitude and hypF
        // the latitude, in the order LatLng takes them. Example: (0,0) and (0,90) become (1,0,0)
        // and (0,1,0). Their average (0.5,0.5,0) gives longitude atan2(0.5,0.5) = 45° and latitude
        // 0, so the result is (0,45). Needs at least one point: with none, size is 0 and the
        // averages become NaN.
        var X = 0.0
        var Y = 0.0
        var Z = 0.0
        val size = latlnys.size
        latlnys.forEach {
            val lat: Double = it.latitude * Math.PI / 180
            val lon: Double = it.longitude * Math.PI / 180
            X += cos(lat) * cos(lon)
            Y += cos(lat) * sin(lon)
            Z += sin(lat)
        }
        X /= size
        Y /= size
        Z /= size
        val latF = atan2(Y, X)
        val squar = sqrt(X * X + Y * Y)
        val hypF = atan2(Z, squar)
        return LatLng(
            hypF * 180 / Math.PI,
            latF * 180 / Math.PI
        )
    }

    /**
     * Markers added by the last drawMachinery call.
     */
    var machinery: MutableList<Marker> = mutableListOf()

    /**
     * 显示打标机器
     * @param machinerys MutableList<LatLng>
     */
    fun drawMachinery(machinerys: MutableList<LatLng>) {
        // An empty list returns early and leaves the previous machinery markers on the map.
        if (machinerys.isEmpty()) return
        // Every marker in the list is removed from the map before the new positions are drawn.
        if (machinery.isNotEmpty()) machinery.forEach {
            it.remove()
        }
        machinerys.forEach {
            val marker = map.addMarker(
                MarkerOptions()
                    .position(it)
                    .draggable(false)
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.mipmap.car_logo)
                    )
                    .setFlat(true)
            )
            machinery.add(marker)
        }
    }

    /**
     * Created on first use by getCity or getProCity and shared by both, so a request from one can
     * have its listener replaced by a later call to either.
     */
    lateinit var geocoderSearch: GeocodeSearch

    //获取经纬度的区号
    fun getCity(latlng: LatLng, onCity: (LatLng, String, String) -> Unit) {
        if (!this::geocoderSearch.isInitialized) {
            geocoderSearch = GeocodeSearch(context)
        }
        // The listener is replaced on every call. If an earlier request answers after a later
        // call, its result goes to the later callback.
        geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                // On any other rCode or a null result or address, onCity is never called.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result?.regeocodeAddress != null) {
                    // Reports the point that was sent in the query, not a matched location, along
                    // with the cityCode and adCode of the resolved address.
                    val point = result.regeocodeQuery.point
                    val address = result.regeocodeAddress
                    onCity(
                        LatLng(point.latitude, point.longitude),
                        address.cityCode,
                        address.adCode
                    )
                }
            }

            // Only reverse geocoding is requested here, so forward-geocode results are ignored.
            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
            }
        })
        val latLonPoint = LatLonPoint(latlng.latitude, latlng.longitude)
        val query = RegeocodeQuery(
            latLonPoint,
            10f, GeocodeSearch.AMAP
        ) // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        // Asynchronous: onCity runs later from the listener, never inside this call.
        geocoderSearch.getFromLocationAsyn(query)
    }

    //获取经纬度的省市区
    fun getProCity(latlng: LatLng, onCity: (String, String, String) -> Unit) {
        if (!this::geocoderSearch.isInitialized) {
            geocoderSearch = GeocodeSearch(context)
        }
        // On any other rCode or a null result or address, onCity is never called.
        geocoderSearch.setOnGeocodeSearchListener(GetProCityListener(onCity))
        val latLonPoint = LatLonPoint(latlng.latitude, latlng.longitude)
        val query = RegeocodeQuery(
            latLonPoint,
            10f, GeocodeSearch.AMAP
        ) // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query)
    }

    /**
     * 远程锁自定义样式
     * @param latLng LatLng
     * @param title String
     * @param snippet String
     */
    fun addRemote(latLng: LatLng, title: String, snippet: String): Marker {
        // The snippet is what setRemoteInfoWindow's adapter reads: "START" and "IN" choose the
        // button text and colour. The info window is shown at once, using whichever adapter is set
        // at that moment.
        val marker = map.addMarker(
            MarkerOptions()
                .position(latLng)
                .draggable(false)
                .title(title)
                .snippet(snippet)
                .icon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.position)
                )
                .setFlat(true)
        )
        marker.showInfoWindow()
        return marker
    }

    /**
     * 麦则自定义样式
     * @param latLng LatLng
     * @param name String
     */
    fun addMeasure(latLng: LatLng, name: String): Marker {
        // Unlike addRemote, this sets only a title and does not open an info window.
        return map.addMarker(
            MarkerOptions()
                .position(latLng)
                .draggable(false)
                .title(name)
                .icon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.position)
                )
                .setFlat(true)
        )
    }

    /**
     * carMarkers holds the ground overlays that carry each car's label image, and carLogoMarkers
     * holds the car icons. addCarMarker clears and refills both.
     */
    var carMarkers: MutableList<GroundOverlay> = mutableListOf()

    private val carLogoMarkers: MutableList<Marker> = mutableListOf()

    /**
     * 车队自定义样式（移动地图）
     * @param latlnys MutableList<CarWorkMapData>?
     */
    fun addCarMarker(latlnys: MutableList<CarWorkMapData>?) {
        // A null or empty list returns before clearing, so the cars drawn last time stay visible.
        if (latlnys.isNullOrEmpty()) return
        carMarkers.forEach {
            it.destroy()
        }
        carMarkers.clear()
        carLogoMarkers.forEach { it.remove() }
        carLogoMarkers.clear()
        latlnys.forEach {
            val latLng = LatLng(
                it.latitude, it.longitude
            )
            // A new binding is inflated for each entry because fromView copies its current look
            // into a bitmap, and each entry needs its own text.
            val customView =
                CarInfoWindowViewBinding.inflate(LayoutInflater.from(context), null, false)
            // For the "me" entry, a latitude or a longitude of exactly 0.0 means the position is
            // unknown, so the overlay waits for a location fix. Other entries are skipped only
            // when both are 0.0. Example: (0.0, 113.2) waits for a fix when it is "me" but is
            // drawn at that position for anyone else.
            if (it.me) {
                if (it.latitude == 0.0 || it.longitude == 0.0) {
                    var meOverlay: GroundOverlay? = null
                    sendLocation(
                        isShowIcon = false,
                        onLocationListener = { location ->
                            val myLatLng = LatLng(location.latitude, location.longitude)
                            customView.userAtv.text = "自己"
                            customView.distanceValue.setGone()
                            customView.distanceKey.setGone()
                            customView.navigationAtv.setGone()
                            val bitmap = BitmapDescriptorFactory.fromView(customView.root)
                            val old = meOverlay
                            if (old != null && carMarkers.remove(old)) old.destroy()
                            carMarkers.add(
                                map.addGroundOverlay(
                                    GroundOverlayOptions()
                                        .anchor(0.5f, 1.2f)
                                        .image(bitmap)
                                        .position(
                                            myLatLng,
                                            bitmap.width / 5f,
                                            bitmap.height / 5f
                                        )
                                        .zIndex(10f)
                                )
                            )
                            meOverlay = carMarkers.last()
                        }
                    )
                } else {
                    // With a known position, the camera jumps to the "me" location at zoom 19, and
                    // a car logo marker is added, which the waiting-for-fix branch does not do.
                    map.moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(
                                latLng,
                                19f,
                                0f,
                                0f
                            )
                        )
                    )
                    //我的位置
                    customView.userAtv.text = "自己"
                    customView.distanceValue.setGone()
                    customView.distanceKey.setGone()
                    customView.navigationAtv.setGone()
                    val bitmap = BitmapDescriptorFactory.fromView(customView.root)
                    carMarkers.add(
                        map.addGroundOverlay(
                            GroundOverlayOptions()
                                .anchor(0.5f, 1.2f)
                                .image(bitmap)
                                .position(
                                    latLng,
                                    bitmap.width / 5f,
                                    bitmap.height / 5f
                                )
                                .zIndex(10f)
                        )
                    )
                    carLogoMarkers.add(map.addMarker(
                        MarkerOptions()
                            .position(
                                latLng
                            )
                            .icon(
                                BitmapDescriptorFactory.fromResource(R.mipmap.car_logo)
                            )
                            .draggable(false)
                    ))
                }
            } else {
                // return@forEach skips only this entry. The loop carries on with the others.
                if (it.latitude == 0.0 && it.longitude == 0.0) return@forEach
                carLogoMarkers.add(map.addMarker(
                    MarkerOptions()
                        .position(
                            latLng
                        )
                        .icon(
                            BitmapDescriptorFactory.fromResource(R.mipmap.car_logo)
                        ).draggable(false)
                ))
                //用户
                customView.userAtv.text = "用户${it.phoneNumber}"
                // The distance text comes from the entry's own distance, formatted by showTrip.
                customView.distanceValue.text = it.distance.showTrip()
                customView.distanceValue.setVisible()
                customView.distanceKey.setVisible()
                customView.navigationAtv.setVisible()
                val bitmap =
                    BitmapDescriptorFactory.fromView(customView.root)
                carMarkers.add(
                    map.addGroundOverlay(
                        GroundOverlayOptions()
                            .anchor(0.5f, 1.2f)
                            .image(bitmap)
                            .position(
                                latLng,
                                bitmap.width / 5f,
                                bitmap.height / 5f
                            )
                            .zIndex(10f)
                    )
                )
            }
        }
    }

    /**
     * One binding serves every remote marker's info window, so each call to getInfoWindow
     * overwrites the text left by the previous marker.
     */
    var remoteAdapter: RemoteViewBinding? = null

    /**
     * 设置远程信息提示框
     * @param clickAction Function1<Marker, Unit>
     * @param toDetail Function1<Marker, Unit>
     */
    fun setRemoteInfoWindow(
        clickAction: (Marker) -> Unit,
        toDetail: (Marker) -> Unit
    ) {
        // Replaces any adapter set by setMapInfowindow or setCadeInfowindow.
        map.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View {
                if (isNull(remoteAdapter)) {
                    remoteAdapter =
                        RemoteViewBinding.inflate(LayoutInflater.from(context), null, false)
                }
                remoteAdapter!!.userAtv.text = marker.title
                // A snippet other than "START" or "IN" leaves the button colour and text from
                // whichever marker used the shared binding last.
                when (marker.snippet) {
                    "START" -> {
                        remoteAdapter!!.sendAtv.delegate.rvbackgroundColor = ContextCompat.getColor(
                            context,
                            R.color.color00AF9A
                        )
                        remoteAdapter!!.sendAtv.text = "远程开始"
                        remoteAdapter!!.stateAtv.text = "未工作"
                    }
                    "IN" -> {
                        remoteAdapter!!.sendAtv.delegate.rvbackgroundColor = ContextCompat.getColor(
                            context,
                            R.color.colorFA8080
                        )
                        remoteAdapter!!.sendAtv.text = "远程结束"
                        remoteAdapter!!.stateAtv.text = "工作中"
                    }
                }
                // The click handlers are set again each time the window is built, so they are
                // passed the marker currently being shown.
                remoteAdapter!!.sendAtv.clicks { clickAction(marker) }
                remoteAdapter!!.userAtv.clicks { toDetail(marker) }
                return remoteAdapter!!.root
            }

            override fun getInfoContents(p0: Marker?): View? {
                return null
            }

        })
    }

    /**
     * The 0.5, 0.5 anchor centres the icon on the point. Unlike addMapMarker, this does not set a
     * title or open an info window.
     */
    fun addCollectMark(latlng: LatLng): Marker {
        val marker = map.addMarker(
            MarkerOptions()
                .position(
                    latlng
                )
                .icon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.ddcl)
                ).draggable(false).anchor(0.5f, 0.5f)
        )
        return marker
    }

    var mapInfo: MapInfoWindowViewBinding? = null

    /**
     * 添加地图点marker并显示提示框
     * @param latlng LatLng
     * @param title String
     */
    fun addMapMarker(latlng: LatLng, title: String): Marker {
        // The title is what setMapInfowindow's adapter parses with Gson into MarkData. While that
        // adapter is active, callers pass MarkData JSON here. The window opens immediately.
        val marker = map.addMarker(
            MarkerOptions()
                .position(
                    latlng
                )
                .icon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.ic_launcher)
                ).title(title).draggable(false).anchor(0.5f, 0.5f)
        )
        marker.showInfoWindow()
        return marker
    }

    /**
     * 设置地图点marker提示框
     * @param clickAction Function1<Marker, Unit>
     */
    fun setMapInfowindow(
        clickAction: (Marker) -> Unit
    ) {
        map.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker): View? {
                return null
            }

            override fun getInfoWindow(marker: Marker): View {
                if (isNull(mapInfo)) {
                    mapInfo = MapInfoWindowViewBinding.inflate(LayoutInflater.from(context), null, false)
                }
                // A title that is not valid JSON makes Gson throw here. A null title gives null,
                // and then the window shows whatever text the shared binding last held.
                var mark: MarkData? =
                    BaseApp.gson.fromJson(marker.title, object : TypeToken<MarkData>() {}.type)
                mark?.let {
                    var size = showMu(mark.workArea, 1)
                    mapInfo?.let { it1 ->
                        it1.bzAtv.text = "备注：${mark.remark}"
                        // The area shown comes from showMu applied to workArea with argument 1.
                        it1.distanceKey.text = "亩值：${size}"
                        it1.addressAtv.text = "地址：${mark.address}"
                        it1.navigationAtv.clicks {
                            clickAction(marker)
                        }
                    }
                }
                return mapInfo!!.root
            }

        })
    }

    /**
     * 车队信息提示框
     * @property carInfoWindow CarInfoWindowViewBinding?
     */
    var carInfoWindow: CarInfoWindowViewBinding? = null

    /**
     * 设置车队信息提示框
     * @param clickAction Function1<Marker, Unit>
     */
    fun setCadeInfowindow(clickAction: (Marker) -> Unit) {
        // The marker title picks the layout: "自己" hides the distance fields and the navigation
        // entry, and any other title shows the snippet as the distance value.
        map.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoContents(p0: Marker?): View? {
                return null
            }

            override fun getInfoWindow(marker: Marker): View {
                if (isNull(carInfoWindow)) {
                    carInfoWindow =
                        CarInfoWindowViewBinding.inflate(LayoutInflater.from(context), null, false)
                }
                carInfoWindow?.let {
                    if (marker.title == "自己") {
                        it.userAtv.text = marker.title
                        it.distanceValue.setGone()
                        it.distanceKey.setGone()
                        it.navigationAtv.setGone()
                    } else {
                        it.userAtv.text = marker.title
                        it.distanceValue.text = marker.snippet
                        it.distanceValue.setVisible()
                        it.distanceKey.setVisible()
                        it.navigationAtv.setVisible()
                    }
                    // The navigation handler is set for every marker, including "自己", where the
                    // view is hidden.
                    it.navigationAtv.clicks {
                        clickAction(marker)
                    }
                }
                return carInfoWindow!!.root
            }
        })
    }

    fun showOrHideText() {

    }

    /**
     * Assigned only by sendLocation. Reading it before the first sendLocation call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationStyle: MyLocationStyle

}
