/*
 * Runs a BaseBean request off the main thread and turns its outcome into UI state on this view
 * model. The flow body calls emitFunctionBlock with the caller's block and scope on IO. The
 * onStart, catch and onCompletion steps run on Main and add loading, exception and cleanup
 * handling. Thrown exceptions are handled in catch, an unsuccessful response in collect, and both
 * paths end in onError.
 */
package com.landalor.surveying.base

import com.blankj.utilcode.util.LogUtils
import com.landalor.surveying.base.bean.BaseBean
import com.landalor.surveying.base.http.error.ExceptionHandle
import com.landalor.surveying.base.http.error.LoginException
import com.landalor.surveying.utils.ext.isNoNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun <T> BaseViewModel.launchFunctionFlow(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> BaseBean<T>,
    isShowLoading: Boolean,
    isShowToast: Boolean,
    isShowError: Boolean,
    onError: (String, String) -> Unit,
    function: (t: T) -> Unit
) {
    //在 IO 线程执行请求
    flow { emitFunctionBlock(block, scope) }.flowOn(Dispatchers.IO)
        //请求之前调用 loading 提示
        .onStart {
            // onCompletion hides loading even when this flag is false.
            if (isShowLoading) {
                showLoading()
            }
        }
        //异常捕获
        .catch { e ->
            //打印错误信息
            LogUtils.e("请求异常>>" + e.message)
            if (isShowToast) {
                showToast(ExceptionHandle.handleException(e))
            }
            // A LoginException sends the user to login instead of showing the error view, though
            // the toast above may still appear.
            if (e is LoginException) {
                goToLogin()
            } else {
                if (isShowError)
                    showError()
            }
            // Exceptions carry no error code, so onError receives an empty code and the handled
            // message.
            onError("", ExceptionHandle.handleException(e))
        }
        //请求完成后  隐藏 loading
        .onCompletion {
            hideLoading()
        }
        //指定运行的线程
        .flowOn(Dispatchers.Main)
        .collect { t ->
            if (t.resultStatus == true) {
                // Only an exact true counts as success, so a null resultStatus falls into the
                // error branch.
                showContent()
                // catch only covers upstream steps, so an exception thrown by function propagates
                // to the caller.
                function(t.resultData)
            } else {
                //打印错误信息
                LogUtils.e("请求错误>>" + t.errorMessage)
                if (isShowToast && t.errorMessage.isNoNull()) {
                    showToast(t.errorMessage)
                }
                if (isShowError) {
                    showError()
                }
                onError(t.errorCode, t.errorMessage ?: "")
            }
        }
}
