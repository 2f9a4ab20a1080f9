/*
 * Sends the team's dissolve, send-out-car and car-work-map requests through the inherited launch
 * helper. Each call names the live-data holder its result goes to.
 */
package com.landalor.surveying.module.mine.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.CarWorkMapData
import com.landalor.surveying.utils.ext.SingleLiveData

class WorkMapViewModel: BaseViewModel() {

    var workMap = SingleLiveData<List<CarWorkMapData>>()

    fun sendDissolve(teamId: String){
        launch(success){  api.sendDissolve(teamId) }
    }

    fun sendOutCar(teamId: String){
        launch(success){  api.sendOutCar(teamId) }
    }

    /**
     * The team id goes as a one-entry map keyed "teamId", and the resulting list lands in workMap
     * rather than the shared success holder.
     */
    fun sendCarWorkMap(teamId: String){
        val hashMap = mutableMapOf<String, String>()
        hashMap["teamId"] = teamId
        launch(workMap){
            api.sendCarWorkMap(hashMap)
        }
    }
}
