/*
 * Requests the about data from the api and passes the call to launch together with the about live
 * data.
 */
package com.landalor.surveying.module.mine.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.AboutData
import com.landalor.surveying.utils.ext.SingleLiveData

class AbousViewModel : BaseViewModel() {
    var about = SingleLiveData<AboutData>()

    fun sendAbout() {
        launch(about) {
            api.sendAbout()
        }
    }
}
