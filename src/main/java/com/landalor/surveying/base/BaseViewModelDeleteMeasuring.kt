/*
 * Suspends while one measuring record is deleted through the shared Room manager's measuring DAO.
 */
package com.landalor.surveying.base

import com.landalor.surveying.room.RoomManager
import com.landalor.surveying.room.entity.MeasuringNote

/**
 * 删除测量数据
 */
suspend fun BaseViewModel.deleteMeasuringBlock(measuring: MeasuringNote) {
    RoomManager.getManager().daoMeasuring.deleteMeasuring(measuring)
}
