/*
 * Handles an exception from a launched request by logging it, optionally toasting it, and sending
 * a LoginException to login ahead of the error view.
 */
package com.landalor.surveying.base

import com.blankj.utilcode.util.LogUtils
import com.landalor.surveying.base.http.error.ExceptionHandle
import com.landalor.surveying.base.http.error.LoginException

internal fun BaseViewModel.handleLaunchError(
    isShowToast: Boolean,
    isShowError: Boolean,
    onError: (errorCode: String, message: String) -> Unit,
    e: Throwable
) {
    LogUtils.e("请求异常>>" + e.message)
    if (isShowToast) {
        showToast(ExceptionHandle.handleException(e))
    }
    if (e is LoginException) {
        goToLogin()
    } else if (isShowError) {
        showError()
    }
    // Exceptions carry no error code, so onError gets "" plus the mapped message.
    onError.invoke("", ExceptionHandle.handleException(e))
}
