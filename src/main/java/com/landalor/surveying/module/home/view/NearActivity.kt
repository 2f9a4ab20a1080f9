/*
 * Shows nearby farm machinery on a map and polls for updates every 3.5 seconds. Each result is
 * split into the user's own position, drawn as a single replaceable marker, and the machinery
 * positions, which are handed together to the map view. After the first result the camera centres
 * on the user once, and the locate button repeats that on demand. The activity forwards its
 * lifecycle callbacks to the MapView.
 */
package com.landalor.surveying.module.home.view

import android.os.Bundle
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.blankj.utilcode.util.ThreadUtils
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.module.home.model.NearViewModel
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.isNoNull

/**
 * describe:附近农机
 */
class NearActivity : BaseActivity<NearViewModel, com.landalor.surveying.databinding.ActivityNearBinding>() {
    private var meMarker: Marker? = null
    /**
     * Stays 0.0 until a result contains the user's own position. sendLocation treats 0.0 in either
     * coordinate as no position yet.
     */
    var meLatitude = 0.0
    var meLongitude = 0.0

    /**
     * False until the first result arrives. It is passed inverted to sendNear and makes the
     * automatic centring happen only once.
     */
    var isLocation = false
    override fun initCreate(savedInstanceState: Bundle?) {
        mViewBinding.mapview.onCreate(savedInstanceState);
    }

    override fun init() {
        setToolbar("附近农机")
    }

    override fun initRequest() {
        // Each call schedules the next one 3500 ms later on the UI thread. This forms a single
        // polling chain that stops once the activity is destroyed.
        mViewModel.sendNear(!isLocation)
        ThreadUtils.runOnUiThreadDelayed({
            if (!isDestroyed) initRequest()
        }, 3500)
    }

    override fun initListener() {
        mViewBinding.locationAiv.clicks {
            sendLocation()
        }
        mViewModel.near.observe(this) {
            if (it != null) {
                //经纬度集合
                val list = mutableListOf<LatLng>()
                it.forEach {
                    if (it.me) {
                        it.position?.let {
                            meLatitude = it.latitude
                            meLongitude = it.longitude
                            // The previous own marker is removed before a new one is added, so at
                            // most one own marker is on the map.
                            if (meMarker.isNoNull()) {
                                meMarker!!.remove()
                            }
                            meMarker = mViewBinding.mapview.map.addMarker(
                                MarkerOptions()
                                    .position(LatLng(meLatitude, meLongitude))
                                    .draggable(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.dw_zj))
                            )
                        }
                    } else {
                        //如果是农机的就直接添加
                        it.position?.let {
                            list.add(LatLng(it.latitude, it.longitude))
                        }
                    }
                }
                mViewBinding.mapview.drawMachinery(list)
            }
            if (!isLocation) {
                isLocation = true
                sendLocation()
            }
        }
    }

    private fun sendLocation() {
        // A latitude of 30.5 with a longitude of 0.0 still fails this check and falls back to the
        // map view's own location request.
        if (meLatitude != 0.0 && meLongitude != 0.0) {
            // Zoom level 20, with zero tilt and zero bearing.
            mViewBinding.mapview.map.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        LatLng(meLatitude, meLongitude), 20f, 0f, 0f
                    )
                )
            )
        } else {
            mViewBinding.mapview.sendLocation()
        }
    }

    /**
     * AMap's MapView needs these lifecycle calls forwarded, beginning with onCreate in initCreate.
     */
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
        mViewBinding.mapview.onSaveInstanceState(outState);
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.mapview.onDestroy()
    }
}
