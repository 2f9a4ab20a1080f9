/*
 * Sends an avatar URL and nickname together to the profile api through the inherited launch.
 */
package com.landalor.surveying.module.mine.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.utils.ext.SingleLiveData

class PersonalViewModel : BaseViewModel() {

    var head = SingleLiveData<List<String>>()

    //修改用户头像、昵称
    fun sendProfile(nickname: String, headUrl: String) {
        val map = mutableMapOf<String, String>()
        // The request carries the keys avatar and nickName, whatever the parameters are called.
        map["avatar"] = headUrl
        map["nickName"] = nickname
        launch(success) { api.sendProfile(map) }
    }
}
