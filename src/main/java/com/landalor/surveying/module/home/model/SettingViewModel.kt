/*
 * View model that sends one setting change as a two-key type/param map through the inherited
 * launch helper, with setting as the target holder.
 */
package com.landalor.surveying.module.home.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.SettingData
import com.landalor.surveying.utils.ext.SingleLiveData

class SettingViewModel : BaseViewModel() {
    var setting = SingleLiveData<SettingData>()


    /**
     * onError defaults to a two-string no-op, the same shape as this package's no-op callbacks,
     * and is forwarded to launch.
     */
    fun setSetting(type: String, param: String, onError: (String, String) -> Unit = { _, _ -> }) {
        launch(setting,onError = onError) {
            api.setSetting(mapOf(Pair("type", type), Pair("param", param)))
        }
    }
}
