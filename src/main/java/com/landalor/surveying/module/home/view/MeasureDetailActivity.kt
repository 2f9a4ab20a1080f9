/*
 * Shows one work record: its figures in text views and its track on the map view. The data comes
 * either from a RecordsRoom passed in the intent when FLAG is set, or from MeasureDetailViewModel
 * when a usable workRecordId is known; both paths go through showDetail. The activity forwards its
 * lifecycle callbacks to the map view. Remark edits and deletion are announced to other screens
 * through EventBus events, and the toolbar's right text starts a map screenshot for sharing.
 */
package com.landalor.surveying.module.home.view

import android.content.Context
import android.os.Bundle
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.blankj.utilcode.util.SizeUtils
import com.landalor.surveying.bean.data.MeasureDetailData
import com.landalor.surveying.bean.data.WorkRecordDetailData
import com.landalor.surveying.bean.data.WorkTailData
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.databinding.ActivityMeasureDetailBinding
import com.landalor.surveying.module.home.model.MeasureDetailViewModel
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.room.entity.RecordsRoom
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.createIntent
import com.landalor.surveying.utils.ext.format
import com.landalor.surveying.utils.ext.load
import com.landalor.surveying.utils.ext.showPrice
import com.landalor.surveying.utils.ext.showTrip

/**
 * 测量详情：轨迹、面积、价格等；备注、分享、删除
 */
class MeasureDetailActivity : BaseActivity<MeasureDetailViewModel, ActivityMeasureDetailBinding>() {

    /**
     * Both are overwritten by showDetail from the record itself, so later requests and the remark
     * popup use the record's values.
     */
    var workRecordId: String = ""
    var remark: String = ""

    /**
     * Runs before init, so the map view is created before showDetail draws on it.
     */
    override fun initCreate(savedInstanceState: Bundle?) {
        mViewBinding.mapview.onCreate(savedInstanceState)
    }

    override fun init() {
        setToolbar("测量详情")
        mBaseViewBinding.toolbar.viewBinding.tvRight.text = "分享"
        workRecordId = intent.getStringExtra(WORK_RECORD_ID) ?: ""
        // A record that was just measured offline has no server copy: it is shown as handed over.
        val offlineData = intent.getSerializableExtra(OFFLINE_DATA) as RecordsRoom?
        if (intent.getBooleanExtra(FLAG, false) && offlineData != null) {
            // The offline detail is drawn at once; initRequest, which runs after init, then sees
            // the id that showDetail took from this record.
            showDetail(offlineData.workRecordDetail, offlineData.workTrail)
        }
    }

    override fun initRequest() {
        // An empty id or "0" means there is nothing to fetch from the server.
        if (workRecordId.isNotEmpty() && workRecordId != "0") mViewModel.sendMeasureDetail(workRecordId)
    }

    override fun initListener() {
        mViewModel.detail.observe(this, MeasureDetailObserver {
            (it as MeasureDetailData?)?.let { data -> showDetail(data.workRecordDetail, data.workTrail) }
        })
        // Shows the remark field in bzAet and posts EDIT_MEASURE_REMARK.
        mViewModel.remarkLive.observe(this) {
            mViewBinding.bzAet.text = remark
            postEvent(EventMessage(EventCode.EDIT_MEASURE_REMARK))
        }
        // Other screens are told through DELETE_WORK_RECORD before this one closes.
        mViewModel.success.observe(this) {
            showToast("删除成功")
            postEvent(EventMessage(EventCode.DELETE_WORK_RECORD))
            finish()
        }
        mViewBinding.bzAet.clicks {
            XpopUtils.showRemark(this, remark, RemarkSubmitCallback(this))
        }
        mBaseViewBinding.toolbar.viewBinding.tvRight.clicks {
            mViewBinding.mapview.map.getMapScreenShot(MeasureDetailScreenShotListener(this))
        }
    }

    private fun showDetail(detail: WorkRecordDetailData, trail: List<WorkTailData>) {
        workRecordId = detail.workRecordId
        remark = detail.remark ?: ""
        mViewBinding.apply {
            titleAtv.text = detail.status
            typeAtv.text = detail.typeName
            brandAtv.text = detail.brandName
            modelAtv.text = detail.modelNo
            deviceAtv.text = detail.deviceNo
            if (!detail.brandLogo.isNullOrEmpty()) brandRiv.load(detail.brandLogo)
            startTimeAtv.text = detail.startTime
            endTimeAtv.text = detail.endTime
            timeValueAtv.text = detail.workHours
            // Server values are in hundredths: workArea 1234 becomes 12.34 before format(1) gives
            // one decimal; slopeConf keeps no decimals and workWidth 250 shows as 2.5m.
            areaValueAtv.text = "${(detail.workArea / 100.0).format(1)}亩"
            muValueAtv.text = "${(detail.areaConf / 100.0).format(1)}㎡"
            unitPriceValueAtv.text = "${(detail.priceConf / 100.0).format(1)}元"
            totalPriceValueAtv.text = detail.settlement.toDouble().showPrice()
            speedValueAtv.text = detail.trip.toDouble().showTrip()
            slopeAtv.text = "${(detail.slopeConf / 100.0).format(0)}度"
            cardWidthAtv.text = "${(detail.workWidth / 100.0).format(1)}m"
            bzAet.text = remark.ifEmpty { "无" }
        }
        // With no track points nothing is drawn and the camera stays where it is.
        val points = trail.map { LatLng(it.latitude, it.longitude) }.toMutableList()
        if (points.isEmpty()) return
        val isFixed = detail.jobType == "FIXED"
        // The line width is the work width in metres; FIXED jobs also get drawSurface over the
        // same points.
        mViewBinding.mapview.drawLine(detail.workWidth / 100.0, points, isFixed)
        if (isFixed) mViewBinding.mapview.drawSurface(points)
        val builder = LatLngBounds.builder()
        points.forEach { builder.include(it) }
        // Fits every track point in view with an 80 dp margin on each side.
        mViewBinding.mapview.map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SizeUtils.dp2px(80f)))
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

    /**
     * The map view is destroyed before super.onDestroy, which unregisters the event subscription.
     */
    override fun onDestroy() {
        mViewBinding.mapview.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val WORK_RECORD_ID = "workRecordId"
        private const val FLAG = "flag"
        private const val OFFLINE_DATA = "offlineData"

        /**
         * @param flag 刚结束的测量（可带离线记录）
         */
        fun start(context: Context, workRecordId: String, flag: Boolean = false, offlineData: RecordsRoom? = null) {
            // flag defaults to false and offlineData to null; offlineData travels as a
            // Serializable extra, which init reads back with getSerializableExtra.
            context.startActivity(
                context.createIntent(MeasureDetailActivity::class.java)
                    .putExtra(WORK_RECORD_ID, workRecordId)
                    .putExtra(FLAG, flag)
                    .putExtra(OFFLINE_DATA, offlineData)
            )
        }
    }
}
