/*
 * Builds an empty offline record: a WorkRecordDetailData filled with empty strings, zeros and
 * false, paired with a new mutable trail list. Each call creates new objects, so separate records
 * never share one trail list.
 */
package com.landalor.surveying.module.home.view

import com.landalor.surveying.bean.data.WorkRecordDetailData
import com.landalor.surveying.bean.data.WorkTailData
import com.landalor.surveying.room.entity.RecordsRoom

private object OfflineDataFactory : () -> RecordsRoom {
    override fun invoke(): RecordsRoom {
       return RecordsRoom(
            WorkRecordDetailData(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0,
                "",
                0,
                0,
                0,
                0,
                0,
                0,
                0.0,
                0.0,
                "",
                "",
                "",
                "",
                false
            )
            , mutableListOf<WorkTailData>()
        )

    }
}
