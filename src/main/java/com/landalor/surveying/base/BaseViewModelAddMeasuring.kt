/*
 * Suspends while one measuring record is inserted through the shared Room manager's measuring DAO.
 */
package com.landalor.surveying.base

import com.landalor.surveying.room.RoomManager
import com.landalor.surveying.room.entity.MeasuringNote

/**
 * 插入测量数据
 */
suspend fun BaseViewModel.addMeasuringBlock(measuring: MeasuringNote) {
    RoomManager.getManager().daoMeasuring.insertMeasuring(measuring)
}
