/*
 * Builds a feedback map from three strings and hands the api call to the inherited launch with
 * success.
 */
package com.landalor.surveying.module.mine.model

import com.landalor.surveying.base.BaseViewModel

class OpinionViewModel : BaseViewModel() {

    //提交意见
    fun sendOpinion(content: String, nickName: String, contact: String) {
        val map = mutableMapOf<String, String>()
        map["content"] = content
        map["contact"] = contact
        map["nickName"] = nickName
        launch(success) { api.sendOpinion(map) }
    }
}
