/*
 * Turns one BaseBean into UI effects: a successful result restores the content view and goes into
 * the LiveData, while a failed one is logged, optionally toasted and shown as an error, then
 * passed to onError.
 */
package com.landalor.surveying.base

import com.blankj.utilcode.util.LogUtils
import com.landalor.surveying.base.bean.BaseBean
import com.landalor.surveying.utils.ext.SingleLiveData
import com.landalor.surveying.utils.ext.isNoNull
import kotlinx.coroutines.flow.FlowCollector

internal class LaunchResultCollector<T>(private val model: BaseViewModel, private val liveData: SingleLiveData<T>, private val isShowToast: Boolean, private val isShowError: Boolean, private val onError: (errorCode: String, message: String) -> Unit) : FlowCollector<BaseBean<T>> {

    override suspend fun emit(value: BaseBean<T>) {
        if (value.resultStatus) {
            model.showContent()
            // Only resultData reaches observers; the error fields of a successful bean are
            // dropped.
            liveData.value = value.resultData
        } else {
            LogUtils.e("请求错误>>" + value.errorMessage)
            // The toast also needs isNoNull to accept the message, whereas onError below is called
            // for every failed result.
            if (isShowToast && isNoNull(value.errorMessage)) {
                model.showToast(value.errorMessage)
            }

            if (isShowError) {
                model.showError()
            }
            // a missing or empty message is reported as ""
            onError.invoke(value.errorCode, value.errorMessage.orEmpty())
        }
    }
}
