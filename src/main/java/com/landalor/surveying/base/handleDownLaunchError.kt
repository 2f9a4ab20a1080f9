/*
 * Handles a failed download: the mapped message is always toasted, and a LoginException goes to
 * login instead of the error view.
 */
package com.landalor.surveying.base

import com.blankj.utilcode.util.LogUtils
import com.landalor.surveying.base.http.error.ExceptionHandle
import com.landalor.surveying.base.http.error.LoginException

internal fun BaseViewModel.handleDownLaunchError(isShowError: Boolean, e: Throwable) {
    LogUtils.e("请求异常>>" + e.message)
    showToast(ExceptionHandle.handleException(e))
    if (e is LoginException) {
        goToLogin()
    } else if (isShowError) {
        showError()
    }
}
