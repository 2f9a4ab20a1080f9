/*
 * Runs as a coroutine block that passes the given MeasuringNote to daoMeasuring.uploadMeasuring
 * through RoomManager's manager. The scope argument is unused.
 */
package com.landalor.surveying.base

import com.landalor.surveying.room.RoomManager
import com.landalor.surveying.room.entity.MeasuringNote
import kotlinx.coroutines.CoroutineScope

/**
 * 测量同步的数据库任务
 */
class UploadMeasuringAction(private val measuring: MeasuringNote): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RoomManager.getManager().daoMeasuring.uploadMeasuring(measuring)
    }
}
