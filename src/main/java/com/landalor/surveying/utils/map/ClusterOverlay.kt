package com.landalor.surveying.utils.map

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.landalor.surveying.utils.Utils

/**
 * 聚合: groups the record items on the map into one marker per cluster, placed at the mean of the
 * cluster's points with the rendered view as its icon. Items join a cluster when they share the
 * region shown at the current zoom (district above 10, city above 6, else province, as the
 * renderer labels them) and lie within clusterSizePx of the cluster's first item. Clusters are
 * rebuilt when the zoom changes; a tap on a cluster marker goes to the click listener.
 */
class ClusterOverlay(private val aMap: AMap, private val clusterSizePx: Int, private val context: Context) :
    AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    /** Zoom the clusters were built for; 0 until the camera first settles. */
    var mZoom = 0f

    private val items = mutableListOf<RegionItem>()
    private val clusters = mutableMapOf<Marker, List<RegionItem>>()
    private var clickListener: ((Marker, List<RegionItem>) -> Unit)? = null
    private var renderer: ((List<RegionItem>) -> View)? = null
    private val handler = Handler(Looper.getMainLooper())
    private val reCluster = Runnable { assignClusters() }

    init {
        aMap.setOnCameraChangeListener(this)
        aMap.setOnMarkerClickListener(this)
    }

    fun setOnClusterClickListener(listener: (Marker, List<RegionItem>) -> Unit) {
        clickListener = listener
    }

    fun setClusterRenderer(renderer: (List<RegionItem>) -> View) {
        this.renderer = renderer
    }

    /** Items usually come in a loop, so the rebuild waits until the loop is done. */
    fun addClusterItem(item: RegionItem) {
        items.add(item)
        postReCluster()
    }

    fun clearItem() {
        items.clear()
        removeMarkers()
    }

    fun onDestroy() {
        handler.removeCallbacks(reCluster)
        clearItem()
    }

    override fun onCameraChange(position: CameraPosition) {}

    override fun onCameraChangeFinish(position: CameraPosition) {
        if (position.zoom != mZoom) {
            mZoom = position.zoom
            postReCluster()
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        val clusterItems = clusters[marker] ?: return false
        clickListener?.invoke(marker, clusterItems)
        return true
    }

    private fun postReCluster() {
        handler.removeCallbacks(reCluster)
        handler.post(reCluster)
    }

    private fun regionKey(item: RegionItem) = when {
        mZoom > 10 -> "${item.province}/${item.city}/${item.district}"
        mZoom > 6 -> "${item.province}/${item.city}"
        else -> item.province
    }

    private fun assignClusters() {
        removeMarkers()
        // clusterSizePx as ground distance: dp of the size divided by dp per metre at this zoom.
        val distance = clusterSizePx / context.resources.displayMetrics.density / Utils.switchRatio(mZoom)
        val groups = mutableListOf<MutableList<RegionItem>>()
        items.forEach { item ->
            val group = groups.firstOrNull {
                regionKey(it.first()) == regionKey(item) &&
                        AMapUtils.calculateLineDistance(it.first().getPosition(), item.getPosition()) <= distance
            }
            if (group != null) group.add(item) else groups.add(mutableListOf(item))
        }
        groups.forEach { group ->
            val center = LatLng(group.map { it.getPosition().latitude }.average(),
                group.map { it.getPosition().longitude }.average())
            val options = MarkerOptions().position(center).anchor(0.5f, 0.5f)
            renderer?.let { options.icon(BitmapDescriptorFactory.fromView(it(group))) }
            clusters[aMap.addMarker(options)] = group
        }
    }

    private fun removeMarkers() {
        clusters.keys.forEach { it.remove() }
        clusters.clear()
    }
}
