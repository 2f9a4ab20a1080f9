/*
 * Loads the team list into carTeam and creates a team by name, reporting creation through addCar;
 * both go through the inherited launch with their own target live data.
 */
package com.landalor.surveying.module.mine.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.CarTeamData
import com.landalor.surveying.utils.ext.SingleLiveData

class MotorcadeManagerViewModel :BaseViewModel(){
    var carTeam = SingleLiveData<List<CarTeamData>>()
    var addCar = SingleLiveData<String>()
    fun sendCarTeam(){
        launch(carTeam){
            api.sendCarTeam()
        }
    }

    /*
    * 车队的创建
    * */
    fun createCarTeam(teamName: String){
        launch(addCar){
            api.createCarTeam(teamName)
        }
    }
}
