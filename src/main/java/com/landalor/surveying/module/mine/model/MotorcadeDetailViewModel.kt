/*
 * Issues team requests keyed by teamId, pairing each api call with a SingleLiveData handed to
 * launch so observers receive its outcome. Detail, member removal, joining and editing each have
 * their own field, while sendDissolve and sendOutCar both go to the inherited success, so an
 * observer of success gets either result without telling them apart.
 */
package com.landalor.surveying.module.mine.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.TeamDetailsData
import com.landalor.surveying.utils.ext.SingleLiveData

class MotorcadeDetailViewModel: BaseViewModel() {
    var detail = SingleLiveData<TeamDetailsData>()
    var remove= SingleLiveData<String>()
    var join = SingleLiveData<String>()
    var edit = SingleLiveData<String>()
    fun sendTeamDetail(teamId : String){
        launch(detail){
            api.sendTeamDetail(teamId)
        }
    }
    fun sendDissolve(teamId : String){
        launch(success){
            api.sendDissolve(teamId)
        }
    }
    fun sendOutCar(teamId : String){
        launch(success){
            api.sendOutCar(teamId)
        }
    }
    fun sendRemoveMemeber(teamId: String,userId:String) {
        launch(remove){
            api.sendRemoveMember(teamId,userId )
        }
    }
    fun joinCarTeam(teamId: String){
        launch(join){
            api.joinCarTeam(teamId)
        }
    }
    fun editCarTeam(teamId: String,name :String){
        // The API takes a map, so the id and the new name travel under the keys teamId and
        // teamName.
        var map = mutableMapOf<String,String>()
        map["teamId"]=teamId
        map["teamName"]=name
        launch(edit){
            api.editCarTeam(map)
        }
    }
}
