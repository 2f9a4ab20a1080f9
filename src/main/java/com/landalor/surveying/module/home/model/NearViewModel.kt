/*
 * View model that fetches nearby entries as a list through the inherited launch helper, with near
 * as the target holder.
 */
package com.landalor.surveying.module.home.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.NearsData
import com.landalor.surveying.utils.ext.SingleLiveData

class NearViewModel : BaseViewModel() {
    var near = SingleLiveData<List<NearsData>>()

    fun sendNear(isShowLoading: Boolean) {
        // The caller's flag is forwarded by name to launch's isShowLoading parameter.
        launch(near, isShowLoading = isShowLoading) {
            api.sendNears()
        }
    }
}
