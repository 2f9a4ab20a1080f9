/*
 * View model that requests one remote measurement detail through the inherited launch helper, with
 * detail as the target holder.
 */
package com.landalor.surveying.module.home.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.MeasureDetailData
import com.landalor.surveying.utils.ext.SingleLiveData

class RemoteDetailViewModel : BaseViewModel() {
    var detail = SingleLiveData<MeasureDetailData>()


    fun sendRemoteDetail() {
        // Passes false as launch's second positional argument, not as a named argument.
        launch(detail, false) {
            api.sendRemoteDetail()
        }
    }
}
