/*
 * Reports a failed file-list request by logging the exception and always showing a toast of its
 * handled message.
 */
package com.landalor.surveying.base

import com.blankj.utilcode.util.LogUtils
import com.landalor.surveying.base.http.error.ExceptionHandle

internal fun BaseViewModel.launchListFileOnError(
    e: Throwable,
    isShowError: Boolean
) {
    //打印错误信息
    LogUtils.e("请求异常>>" + e.message)
    showToast(ExceptionHandle.handleException(e))
    // The error view appears only when the caller asks for it.
    if (isShowError) {
        showError()
    }
}
