/*
 * Runs the account cancellation call through the inherited launch, paired with success.
 */
package com.landalor.surveying.module.mine.model

import com.landalor.surveying.base.BaseViewModel

class SafetViewModel : BaseViewModel() {

    //注销用户
    fun sendCancel() {
        launch(success) { api.sendCancel() }
    }
}
