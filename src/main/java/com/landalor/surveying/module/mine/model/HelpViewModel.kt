/*
 * Loads help content: sendHelp fetches the HelpData list and sendHelpDetail fetches one question's
 * detail, each through launch into its own live data.
 */
package com.landalor.surveying.module.mine.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.HelpData
import com.landalor.surveying.bean.data.HelpDetailData
import com.landalor.surveying.utils.ext.SingleLiveData

class HelpViewModel : BaseViewModel() {
    var helps = SingleLiveData<MutableList<HelpData>>()
    var detail = SingleLiveData<HelpDetailData>()
    fun sendHelp() {
        launch(helps) {
            api.sendHelp()
        }
    }

    fun sendHelpDetail(questionId: String) {
        // questionId goes to the api unchanged.
        launch(detail) {
            api.sendHelpDetail(questionId)
        }
    }
}
