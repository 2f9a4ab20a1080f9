/*
 * Handles each NMEA sentence from the device. GGA and RMC sentences update the activity's fix
 * fields. While measuring runs and is not stopped, the fix may become a track sample. A sample
 * needs at least 3 satellites, a valid fix, positive speed, over a second since the last sample
 * and, after the first point, a move of at least 1 m. A kept sample is appended to circleLatlngs
 * and the offline trail, drawn, used to recompute the area, sent over the websocket and followed
 * by the camera. Once start coordinates are known, the start point seeds the track and measuring
 * starts.
 */
package com.landalor.surveying.module.home.view

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.blankj.utilcode.util.LogUtils
import com.landalor.surveying.bean.data.WorkTailData
import com.landalor.surveying.utils.Utils
import com.landalor.surveying.utils.ext.TimeUtil
import com.landalor.surveying.utils.websocket.MeasureWsUtil
import kotlin.math.roundToInt

/**
 * 处理定位数据的更新逻辑
 * 包含上传坐标点，绘制轨迹，计算面积等核心逻辑
 */
class GgaDataHandler(
    private val activity: MeasureActivity
) : (String) -> Unit {

    override fun invoke(gga: String) {

        // Empty input is ignored. Otherwise the sentence is split on commas, and its first field,
        // such as "$GPGGA" or "$GNRMC", picks the parser.
        if (gga.isNotEmpty()) {

            val list: List<String> = gga.split(",")
            // The two checks are independent. A first field containing neither tag still reaches
            // the sampling below, which then works on previously parsed values.
            if (list[0].contains("GGA")) {
                activity.setGSAinfo(list)
            }

            if (list[0].contains("RMC")) {
                //将返回的数据展示
                activity.mViewBinding.messageAtv.text = gga
                activity.setRMCinfo(list)
            }
            // 采点逻辑, 上传坐标点，绘制轨迹，计算面积
            if (activity.isStart && !activity.isStop) {

                // 卫星数不少于3、定位有效、有速度且距上次采点超过1秒才采点
                if (activity.moonNum >= 3 && activity.isValid && activity.speed > 0 && TimeUtil.getCurrentTimeMillis() - activity.oldTime > 1000) {
                    // A zero latitude or longitude counts as no position yet, so nothing is
                    // sampled and oldTime is left unchanged.
                    if (activity.latitude != 0.0 && activity.longitude != 0.0) {
                        //每隔1秒为一个有效点

                        activity.oldTime = TimeUtil.getCurrentTimeMillis()

                        // The first sample has no previous point, so it skips the distance check
                        // and the extra message. For later points, oldTime is already reset, so a
                        // point rejected as under 1 m (e.g. 0.6 m) still delays the next try by a
                        // second.
                        if (activity.circleLatlngs.isNotEmpty()) {
                            val fl = AMapUtils.calculateLineDistance(
                                activity.circleLatlngs[activity.circleLatlngs.size - 1],
                                //当前点
                                LatLng(activity.gdLatitude, activity.gdLongitude)
                            )
                            //判断当前点与上一个点是否小于1米
                            if (fl < 1) return

                            // A point 1 m or more away first sends a status update with an empty
                            // record id, the current time and turning flag false, then the full
                            // record message below.
                            MeasureWsUtil.sendMessage(
                                "", activity.gdLongitude,
                                activity.gdLatitude,
                                Utils.formatToNewTime(),
                                activity.moonNum,
                                (activity.workArea * 100).roundToInt(),
                                activity.trip.roundToInt(),
                                false,
                                true
                            )
                        }
                        /**
                         * 离开上一个点
                         */
                        activity.circleLatlngs.add(
                            //当前点
                            LatLng(activity.gdLatitude, activity.gdLongitude)
                        )

                        //存入离线数据
                        activity.offlineData.workTrail.add(
                            WorkTailData(
                                activity.gdLatitude,
                                activity.gdLongitude,
                                activity.crateTime,
                                false
                            )
                        )
                        //绘制轨迹
                        activity.mViewBinding.mapview.drawLine(
                            activity.boardWith,
                            activity.circleLatlngs
                        )
                        // Cleared before computeAcres, so the record message sends whatever
                        // computeAcres leaves here, starting from false.
                        activity.turningPoint = false
                        //计算面积
                        activity.computeAcres()
                        //发送请求
                        MeasureWsUtil.sendMessage(
                            activity.workRecordId,
                            activity.gdLongitude,
                            activity.gdLatitude,
                            activity.crateTime,
                            activity.moonNum,
                            (activity.workArea * 100).roundToInt(),
                            activity.trip.roundToInt(),
                            activity.turningPoint,
                            true
                        )

                        val builder = LatLngBounds.builder()
                        activity.circleLatlngs.forEach {
                            builder.include(it)
                        }

                        // Centres on the newest point at zoom 18.5 and tilt 0, with bearing equal
                        // to angle, so the map turns with the heading.
                        activity.mViewBinding.mapview.map.moveCamera(
                            CameraUpdateFactory.newCameraPosition(
                                CameraPosition(
                                    LatLng(
                                        activity.gdLatitude, activity.gdLongitude
                                    ), 18.5f, 0f, activity.angle.toFloat()
                                )
                            )
                        )
                        // Sets the marker rotation to 360 minus angle, e.g. angle 90 gives 270.
                        // Nothing happens when endMarker is null.
                        activity.mViewBinding.mapview.endMarker?.rotateAngle =
                            360 - (activity.angle.toFloat())
                    }
                } else {
                    // Reached when any sampling condition fails, including under a second since
                    // the last sample. Each sentence in between samples therefore logs and sends a
                    // status message with an empty record id.
                    LogUtils.e("定位数据无效")
                    MeasureWsUtil.sendMessage(
                        "", activity.gdLongitude,
                        activity.gdLatitude,
                        Utils.formatToNewTime(),
                        activity.moonNum,
                        (activity.workArea * 100).roundToInt(),
                        activity.trip.roundToInt(),
                        false,
                        true
                    )
                }
            }
            // 第一个点
            if (!activity.isMove && activity.gdStartLatitude != 0.0 && activity.gdStartLongitude != 0.0) {

                // Set first so this seeding runs only once. It runs whether or not measuring has
                // started, as soon as both start coordinates are nonzero.
                activity.isMove = true

                activity.circleLatlngs.add(
                    LatLng(activity.gdStartLatitude, activity.gdStartLongitude)
                )

                activity.offlineData.workTrail.add(
                    WorkTailData(
                        activity.gdStartLatitude,
                        activity.gdStartLongitude,
                        activity.crateTime,
                        false
                    )
                )

                activity.mViewBinding.mapview.drawLine(
                    activity.boardWith,
                    activity.circleLatlngs
                )
                val startlatLng = LatLng(
                    activity.gdStartLatitude,
                    activity.gdStartLongitude
                )

                activity.mViewBinding.mapview.map.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            startlatLng,
                            18.5f,
                            0f,
                            activity.angle.toFloat()
                        )
                    )
                )

                activity.startMeasure()

                // Longitude is passed first. A null result leaves province, city and district
                // unchanged.
                activity.mViewModel.getCity(
                    startlatLng.longitude,
                    startlatLng.latitude
                ) {
                    it?.apply {
                        activity.province = province
                        activity.city = city
                        activity.district = district
                    }
                }
            }
        }
    }
}
