/*
 * Singleton factory that builds a blank RecordsRoom. It holds a WorkRecordDetailData with empty
 * strings, zeroed numbers and a false flag, plus an empty tail list, all newly created on each
 * call.
 */
package com.landalor.surveying.module.home.view

import com.landalor.surveying.bean.data.WorkRecordDetailData
import com.landalor.surveying.bean.data.WorkTailData
import com.landalor.surveying.room.entity.RecordsRoom

internal object OfflineRecordFactory : Function0<RecordsRoom> {
    override fun invoke(): RecordsRoom {
        val detailData = WorkRecordDetailData(
            "", "", "", "", "", "", "", "", "", "", "",
            0, "", 0, 0, 0, 0, 0, 0, 0.0, 0.0,
            "", "", "", "", false
        )
        val tails = ArrayList<WorkTailData>()
        return RecordsRoom(detailData, tails)
    }
}
