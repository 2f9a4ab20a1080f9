/*
 * Shows one remote work record on a map, redrawing its trail every time the view model publishes a
 * new detail. The request is repeated every 3 seconds, and each response redraws the whole trail
 * from the view model's `detail` data. The map view needs the activity's lifecycle events passed
 * on to it, so each lifecycle override also calls into the map.
 */
package com.landalor.surveying.module.home.view

import android.os.Bundle
import android.widget.RelativeLayout

import androidx.lifecycle.Observer

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.databinding.ActivityRemoteDetailBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.home.model.RemoteDetailViewModel
import com.landalor.surveying.utils.ext.clicks

class RemoteDetailActivity : BaseActivity<RemoteDetailViewModel, ActivityRemoteDetailBinding>() {

    /**
     * Holds the trail points from the latest detail only, and is rebuilt on every update.
     */
    private val circleLatlngs = ArrayList<LatLng>()

    override fun initCreate(savedInstanceState: Bundle?) {
        super.initCreate(savedInstanceState)
        // The map view needs the saved state passed to its own onCreate before it can be used.
        mViewBinding.mapview.onCreate(savedInstanceState)
    }

    override fun init() {
        hideToolBar()
        val params = mViewBinding.backAiv.layoutParams as RelativeLayout.LayoutParams
        // The toolbar is hidden, so the back button is moved down by the status bar height to sit
        // below the status bar.
        params.topMargin = BarUtils.getStatusBarHeight()
    }

    override fun initRequest() {
        mViewModel.sendRemoteDetail()
        // Poll the remote detail again every 3 seconds while the screen is alive
        ThreadUtils.runOnUiThreadDelayed({
            // Each call schedules the next one, so the chain stops here once the activity is
            // destroyed.
            if (!isDestroyed) {
                initRequest()
            }
        }, 3000)
    }

    override fun initListener() {
        mViewBinding.backAiv.clicks {
            finish()
        }
        mViewModel.detail.observe(this, Observer {
            it?.let {
                // Each poll returns the full trail, so clearing first keeps points from being
                // added twice.
                circleLatlngs.clear()
                for (workTrail in it.workTrail) {
                    circleLatlngs.add(LatLng(workTrail.latitude, workTrail.longitude))
                }
                LogUtils.e(DataManager.user!!.workWidth)
                // The user's workWidth is divided by 100 to give the drawn line width, so 300
                // gives 3.
                mViewBinding.mapview.drawLine(DataManager.user!!.workWidth / 100, circleLatlngs)
                // A bounds builder with no points cannot build bounds, so the camera only moves
                // when the trail has points.
                if (circleLatlngs.isNotEmpty()) {
                    val builder = LatLngBounds.builder()
                    for (latLng in circleLatlngs) {
                        builder.include(latLng)
                    }
                    // Fits every trail point on screen with 80dp of padding.
                    mViewBinding.mapview.map.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(builder.build(),
                            SizeUtils.dp2px(80f)
                        )
                    )
                }
            }
        })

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

    override fun onDestroy() {
        // The map is destroyed before the base class teardown runs.
        mViewBinding.mapview.onDestroy()
        super.onDestroy()
    }

}
