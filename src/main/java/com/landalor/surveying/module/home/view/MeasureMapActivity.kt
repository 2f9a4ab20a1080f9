/*
 * Shows the user's surveyed land records on a map and lets the user select one by tapping.
 * initRequest asks the view model for the records. The wordRecord observer then places the user's
 * own marker and calls addSurfaceMarke for each record with a track. Each of those calls draws a
 * polygon, adds a cluster item at the polygon's middle, and appends to the parallel lists areas
 * and polns. switchMap and setCheck use those lists to find and highlight the tapped record. Edit
 * or delete events clear the map and reload it. The lifecycle callbacks are forwarded to the map
 * view.
 */
package com.landalor.surveying.module.home.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.PersistableBundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.data.LoginData
import com.landalor.surveying.bean.data.MyWorkRecordsData
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.databinding.ActivityMeasureMapBinding
import com.landalor.surveying.databinding.ClusterTextViewBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.home.model.MeasureMapViewModel
import com.landalor.surveying.ui.pop.LoadingPopView
import com.landalor.surveying.utils.IntentUtil
import com.landalor.surveying.utils.Utils
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.isNull
import com.landalor.surveying.utils.ext.startActivity
import com.landalor.surveying.utils.map.ClusterOverlay
import com.landalor.surveying.utils.map.RegionItem

/**
 * @Description 测量地图
 */
class MeasureMapActivity : BaseActivity<MeasureMapViewModel, ActivityMeasureMapBinding>() {

    private var user: LoginData? = null

    //最新位置
    var meLatlny: LatLng? = null

    //添加红点坐标
    var addRemote: Marker? = null
    /**
     * Info marker for the current selection; it is destroyed whenever the selection changes or a
     * tap hits nothing.
     */
    var oldMarker: Marker? = null
    /**
     * Currently highlighted polygon, which is restored to the default fill, white stroke and
     * zIndex 10 on the next tap.
     */
    var oldPoly: Polygon? = null
    private var popView: LoadingPopView? = null
    /**
     * Bounding boxes kept at the same index as polns and as the filtered myWorkRecords; a null
     * entry marks a record whose polygon was not drawn.
     */
    private val areas: MutableList<LatLngBounds?> = mutableListOf()
    private val polns: MutableList<Polygon?> = mutableListOf()
    private val circleLatlngs: MutableList<LatLng> = mutableListOf()
    /**
     * Built in init, so init must run before initListener registers the cluster callbacks.
     */
    private lateinit var mClusterOverlay: ClusterOverlay
    private var isStart = false

    override fun initCreate(savedInstanceState: Bundle?) {
        // The map view needs the saved state here, before anything reads its map.
        mViewBinding.mapview.onCreate(savedInstanceState)
    }

    override fun init() {
        setToolbar("量地地图")
        mBaseViewBinding.toolbar.viewBinding.tvRight.text = "量地记录"
        mBaseViewBinding.toolbar.viewBinding.tvRight.typeface = Typeface.DEFAULT_BOLD
        user = DataManager.user
        // Clusters are merged within a 10 dp distance, converted to pixels for the overlay.
        mClusterOverlay = ClusterOverlay(mViewBinding.mapview.getMap(), SizeUtils.dp2px(
            10f), applicationContext)

    }

    override fun initRequest() {
        //1.查询个人工作区域
        mViewModel.sendWordRecord()
    }

    override fun initListener() {
        mViewBinding.locationAiv.clicks { sendLocation() }
        mBaseViewBinding.toolbar.viewBinding.tvRight.clicks { startActivity<MeasuringRecordActivity>() }
        mViewModel.wordRecord.observe(this, Observer {
            it?.let {
                sendLocation()
                //自己定位坐标存在，创建当前位置覆盖物
                if (it.myPosition != null && it.myPosition.latitude != 0.0 && it.myPosition.longitude != 0.0) {
                    meLatlny = LatLng(it.myPosition.latitude, it.myPosition.longitude)
                    mViewBinding.mapview.addMeMarke(meLatlny!!)
                }
                //生成测量面
                areas.clear()
                polns.clear()
                // The filtered list is written back into the LiveData value, so switchMap's index
                // lookups match what was drawn.
                it.myWorkRecords = it.myWorkRecords.filterNot { record -> record.workTail.isNullOrEmpty() }
                it.myWorkRecords.forEach {
                    addSurfaceMarke(it)
                }
            }

        })
        // A cluster tap selects any polygon whose box holds the cluster's position. It then fits
        // the camera to all items in the cluster with no padding.
        mClusterOverlay.setOnClusterClickListener { marker, clusterItems ->
            switchMap(marker.position)
            //切换相机视角
            val builder: LatLngBounds.Builder = LatLngBounds.builder()
            clusterItems.forEach {
                builder.include(it.getPosition())
            }
            mViewBinding.mapview.getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                0)
            )
        }
        // When mZoom is 0 the bubble keeps its inflated layout with no background or texts set.
        mClusterOverlay.setClusterRenderer {
            val bubble = ClusterTextViewBinding.inflate(layoutInflater, null, false)
            if (mClusterOverlay.mZoom != 0f){
                //气泡图标
                bubble.root.background = BitmapDrawable(null, drawCircle(SizeUtils.dp2px(80f),
                    ContextCompat.getColor(this, R.color.color00A994)))
                var province = ""
                var city = ""
                var distence = ""
                // The last item with a non-empty province sets all three labels.
                it.forEach {
                    if (!it.province.isNullOrEmpty()) {
                        province = it.province
                        city = it.city
                        distence = it.district
                    }
                }
                // Zoom 12 shows the district, zoom 8 or exactly 10 shows the city, and zoom 6 or
                // below shows the province.
                bubble.cityAtv.text = if (mClusterOverlay.mZoom > 10) {
                    distence
                } else if (mClusterOverlay.mZoom > 6 && mClusterOverlay.mZoom <= 10) {
                    city
                } else {
                    province
                }
                bubble.numAtv.text = it.size.toString()
            }
            return@setClusterRenderer bubble.root
        }
        mViewBinding.mapview.getMap().setOnMapClickListener {
            switchMap(it)
        }
    }

    /**
     * Collects every record whose bounding box, not the polygon outline itself, contains the
     * point.
     */
    private fun switchMap(lng: LatLng) {
        val indexs = mutableListOf<Int>()
        val polys = mutableListOf<Polygon>()
        LogUtils.e(areas.size)
        areas.forEachIndexed { index, it1 ->
            it1?.let {
                LogUtils.e(index)
                LogUtils.e(it1.contains(lng))

                if (it1.contains(lng)) {
                    indexs.add(index)
                    // areas and polns are filled together, so a non-null box always has a non-null
                    // polygon at the same index.
                    polns[index]?.let { it2 ->
                        polys.add(it2)
                    }
                }
            }
        }
        //当某个点落在多个区域时，需重叠选择
        if (indexs.isNotEmpty()) {
            // With several hits, the user picks from their work areas. The chosen index y reads
            // both polys and indexs, and the two lists are built in the same order.
            if (indexs.size > 1) {
                val list: MutableList<Double> = mutableListOf()
                mViewModel.wordRecord.value?.myWorkRecords?.forEachIndexed { index, myWorkRecordsData ->
                    if (indexs.contains(index)) {
                        list.add(myWorkRecordsData.workArea)
                    }
                }
                XpopUtils.showMap(
                    this,
                    list
                ) { y ->
                    setCheck(
                        polys[y],
                        mViewModel.wordRecord.value!!.myWorkRecords[indexs[y]]
                    )
                }
            } else {
                setCheck(polys.first(),
                    mViewModel.wordRecord.value!!.myWorkRecords[indexs.first()])
            }
        } else {
            // A tap outside every box clears the highlight and removes the info marker.
            oldPoly?.fillColor = ContextCompat.getColor(this, R.color.color00AF9A)
            oldPoly?.strokeColor = Color.WHITE
            oldPoly?.zIndex = 10f
            oldMarker?.destroy()
        }
    }

    /**
     * Resets the previous selection, then fills the new polygon with the selected color, gives it
     * a red stroke and raises it to zIndex 30 above the unselected ones at 10.
     */
    private fun setCheck(
        poly: Polygon,
        item: MyWorkRecordsData,
    ) {
        oldPoly?.fillColor = ContextCompat.getColor(this, R.color.color00AF9A)
        oldPoly?.strokeColor = Color.WHITE
        oldPoly?.zIndex = 10f
        oldMarker?.destroy()
        oldPoly = poly;
        poly.fillColor = ContextCompat.getColor(this, R.color.color198DFF)
        oldPoly!!.strokeColor= Color.RED
        oldPoly!!.zIndex= 30f
        // Tapping the info window passes the marker's position to IntentUtil.toGaoDe.
        mViewBinding.mapview.setMapInfowindow {
            IntentUtil.toGaoDe(this, it.position)
        }
        // The info marker sits at the polygon's middle point.
        var midLatLng: LatLng = mViewBinding.mapview.getMidLatLng(poly.points)
        LogUtils.e(item.workArea)
        LogUtils.e(item.remark)
        // The address is looked up asynchronously, longitude first. The marker is only added when
        // a result comes back non-null.
        mViewModel.getCity(midLatLng.longitude, midLatLng.latitude) {
            it?.let {
                LogUtils.e()
                oldMarker = mViewBinding.mapview.addMapMarker(midLatLng,
                    Utils.setMarkerTitle(item.workArea,
                        if (item.remark.isNull()) "" else item.remark, it.address))
            }
        }
    }
    /**
     * The radius is in pixels; the bitmap is a square of side 2 × radius, and a 360-degree arc
     * drawn with useCenter true paints a full disc.
     */
    private fun drawCircle(radius: Int, color: Int): Bitmap {
        // 创建 Bitmap 对象
        val bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 创建 Paint 对象
        val paint = Paint()

        // 绘制圆形
        val rectF = RectF(0f, 0f, radius * 2.0f, radius * 2.0f)
        paint.color = color
        canvas.drawArc(rectF, 0f, 360f, true, paint)

        return bitmap
    }

    /**
     * 发送位置
     */
    private fun sendLocation() {
        // With no stored position the map view locates the device; otherwise the camera jumps to
        // it at zoom 19 with no tilt or bearing.
        if (meLatlny.isNull()) {
            mViewBinding.mapview.sendLocation()
        } else {
            mViewBinding.mapview.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(
                CameraPosition(meLatlny, 19f, 0f, 0f)))
        }
    }

    /**
     * 添加地面测量标识物
     */
    private fun addSurfaceMarke(data: MyWorkRecordsData) {
        // Tracks over 2000 points are not drawn, but null placeholders keep the list indexes in
        // line with myWorkRecords.
        if (data.workTail.size > 2000) {
            areas.add(null)
            polns.add(null)
            return
        }
        val latlngs: MutableList<LatLng> = mutableListOf()
        //数据去重，生成闭合的多边形
        data.workTail.forEachIndexed { index, workTailData ->
            val latlny = LatLng(workTailData.latitude, workTailData.longitude)
            // Drops exact duplicate coordinates and keeps the first occurrence order. For example,
            // A, B, A, C becomes A, B, C. Each point is checked against all kept ones.
            if (!latlngs.any {
                    workTailData.latitude == it.latitude && workTailData.longitude == it.longitude
                }) {
                latlngs.add(latlny)
            }

        }
        var poly:Polygon? = null
        if (latlngs.isNotEmpty()) {
            val midLatLng: LatLng = mViewBinding.mapview.getMidLatLng(latlngs)
                 // The cluster item keeps the remark cut to 3 characters, so "north field" becomes
                 // "nor".
                 mClusterOverlay.addClusterItem(RegionItem().apply {
                    this.lng = midLatLng
                    this.province = if (data.province.isNull()) "" else data.province
                    this.city = data.city
                    this.district = data.district
                    this.workArea = data.workArea
                    this.remark = if (data.remark.isNullOrEmpty()) {
                        ""
                    } else if (data.remark.length > 3) {
                        data.remark.take(3)

                    } else {
                        data.remark
                    }
                })

        }
        // drawSurface is called even when no points are left.
        poly = mViewBinding.mapview.drawSurface(latlngs)
        //获取面的四个顶点
        val builder: LatLngBounds.Builder = LatLngBounds.builder()
        latlngs.forEach {
            builder.include(it)
        }
        // Both lists grow only when a polygon was returned.
        poly?.let {
            polns.add(it)
            areas.add(builder.build())
        }
    }

    override fun handleEvent(msg: EventMessage) {
        when (msg.code) {
            EventCode.EDIT_MEASURE_REMARK,
            EventCode.DELETE_WORK_RECORD,
            -> {
                // Clearing the map removes the polygons and markers, so the satellite layer is
                // added again and the cluster items are emptied before the reload. On the reload
                // the observer clears areas and polns.
                mViewBinding.mapview.getMap().clear()
                mViewBinding.mapview.addSatellite()
                mClusterOverlay.clearItem()
                initRequest()
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mapview.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.mapview.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mViewBinding.mapview.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Only outState is passed on to the map view.
        mViewBinding.mapview.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cluster overlay is shut down before the map view that it draws on.
        mClusterOverlay.onDestroy()
        mViewBinding.mapview.onDestroy()
    }
}
