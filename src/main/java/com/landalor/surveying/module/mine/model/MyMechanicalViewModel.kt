/*
 * Wraps three machinery api calls: listing the user's machinery, deleting one by id, and checking
 * one, each handed to the inherited launch with its live data.
 */
package com.landalor.surveying.module.mine.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.MechanicalData
import com.landalor.surveying.utils.ext.SingleLiveData

class MyMechanicalViewModel : BaseViewModel() {

    var mechanicals = SingleLiveData<List<MechanicalData>?>()

    //获取用户我的机械数据
    fun sendMechanical() {
        launch(mechanicals) { api.sendMechanical() }
    }

    //删除机械数据
    fun sendDeleteMechanical(agriMachineryId: String) {
        launch(success) { api.sendDeleteMechanical(agriMachineryId) }
    }

    var check = SingleLiveData<String>()

    //检查机械
    fun sendCheckMachine(agriMachineryId: String) {
        val map = mutableMapOf<String, String>()
        map["agriMachineryId"] = agriMachineryId
        // The id goes inside a map keyed agriMachineryId, while the delete call takes the bare id.
        launch(check) { api.sendCheckMachine(map) }
    }
}
