package com.landalor.surveying.bean.data

/**
 * <pre>
 *     des   : 测量数据详细类
 * </pre>
 */
data class MeasureDetailData(
    var workRecordDetail: WorkRecordDetailData,
    var workTrail: List<WorkTailData>,
    var status: String,
    var satelliteNum: Int
)
