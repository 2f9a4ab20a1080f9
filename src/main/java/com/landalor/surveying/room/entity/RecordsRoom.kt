package com.landalor.surveying.room.entity

import com.landalor.surveying.bean.data.WorkRecordDetailData
import com.landalor.surveying.bean.data.WorkTailData
import java.io.Serializable

/**
 * 作业记录详情与轨迹
 */
data class RecordsRoom(
    var workRecordDetail: WorkRecordDetailData,
    var workTrail: MutableList<WorkTailData>
) : Serializable
