/*
 * Applies each measurement-detail update to the remote measuring screen. It sets the job-mode and
 * satellite labels, opens the detail screen once the record is finished, and publishes the record
 * id as an event. On the first update it also starts the activity's countdown and, if the user
 * allows voice, plays an audio cue. When the first trail point and the activity's width and slope
 * settings are usable, it initializes the area drawing once. After that, each update appends new
 * trail points to activity.circleLatlngs, redraws the line and centres the camera on the newest
 * point.
 */
package com.landalor.surveying.module.home.view

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.landalor.surveying.bean.data.MeasureDetailData
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.databinding.ActivityRemoteMeasureBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.utils.AudioUtil
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.format
import com.landalor.surveying.utils.ext.isNoNull
import com.landalor.surveying.utils.ext.toNullString

class RemoteMeasureDetailObserver(private val binding: ActivityRemoteMeasureBinding, val activity: RemoteMeasureActivity) :
    (MeasureDetailData?) -> Unit {

    override fun invoke(it: MeasureDetailData?) {
        // A null update is ignored entirely.
        it?.let {
            // Any other job type leaves both the label and mata_ch unchanged; mata_ch is later
            // passed to draw_int.
            when (it.workRecordDetail.jobType) {
                "INTELLIGENT" -> {
                    binding.stuasAtv.text = "实时测量"
                    activity.mata_ch = 0
                }
                "ROUND" -> {
                    binding.stuasAtv.text = "绕圈测量"
                    activity.mata_ch = 1
                }
            }
            binding.sateAtv.text = it.satelliteNum.toString()
            // Three or fewer satellites show the still-locating text; four or more show the
            // located text.
            binding.locationAtv.text = if (it.satelliteNum <= 3)
                "定位中"
            else
                "已定位"
            if (it.workRecordDetail.finished && it.workRecordDetail.workRecordId.isNoNull()) {
                XpopUtils.hideLoading()
                MeasureDetailActivity.start(activity, it.workRecordDetail.workRecordId, true)
                // finish() does not leave this method, so the remaining steps still run for this
                // update.
                activity.finish()
            }

            activity.workRecordId = it.workRecordDetail.workRecordId.toNullString("0")
            postEvent(EventMessage(EventCode.START_MEASURE_WORK_RECORDID, workRecordId = activity.workRecordId))

            // The isStartTime flag makes the countdown and the voice cue happen only on the first
            // update.
            if (!activity.isStartTime) {
                activity.isStartTime = true
                activity.downTime()
                if (DataManager.user!!.voiceAllow){
                    AudioUtil.startPlay("开始测量.mp3")
                }
            }
            if (it.workTrail.isNoNull() && it.workTrail.isNotEmpty()) {
                // Initialization waits until the first trail point has non-zero coordinates and
                // both workWidth and slopeConf differ from -1, and it runs only once.
                if (!activity.isInitialize && it.workTrail.first().latitude != 0.0 && it.workTrail.first()
                        .longitude != 0.0 && activity.workWidth != -1 && activity.slopeConf != -1
                ) {
                    activity.isInitialize = true

                    activity.showStart(false)
                    /**初始化数据**/
                    activity.polyonArea.draw_int(
                        it.workTrail.first().latitude, it.workTrail.first().longitude,
                        (activity.workWidth / 100.0).format().toDouble(),
                        activity.mata_ch,
                        activity.slopeConf / 100
                    )


                }

                if (activity.isInitialize) {
                    activity.setTextView(
                        it.workRecordDetail.workArea,
                        it.workRecordDetail.trip
                    )
                    // Only points past those already stored are appended: with 5 stored and 8 in
                    // the trail, indices 5 to 7 are added, while a shorter trail adds nothing.
                    if (it.workTrail.size >= activity.circleLatlngs.size) {
                        it.workTrail.subList(activity.circleLatlngs.size, it.workTrail.size)
                            .forEach { trail ->
                                activity.circleLatlngs.add(
                                    LatLng(trail.latitude, trail.longitude)
                                )
                            }
                    }
                    /*****画绕圈圈地图*****/
                    binding.mapview.drawLine(
                        (it.workRecordDetail.workWidth / 100.0).format().toDouble(),
                        activity.circleLatlngs
                    )
                    // Centres the map on the last trail point at zoom 18.5, with no tilt or
                    // bearing.
                    binding.mapview.map.moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(
                                LatLng(it.workTrail.last().latitude, it.workTrail.last().longitude), 18.5f, 0f, 0F
                            )
                        )
                    )
                    binding.mapview.endMarker?.rotateAngle = 0f
                }
            }
        }
    }
}
