/*
 * Runs a request block on the IO dispatcher and sends its single BaseBean through the view model's
 * loading and error handling into the LiveData. Thrown exceptions go to handleLaunchError and
 * results to LaunchResultCollector, so onError fires at most once per call.
 */
package com.landalor.surveying.base

import com.landalor.surveying.base.bean.BaseBean
import com.landalor.surveying.utils.ext.SingleLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun <T> CoroutineScope.launchWithFlow(
    block: suspend CoroutineScope.() -> BaseBean<T>,
    model: BaseViewModel,
    isShowLoading: Boolean,
    isShowToast: Boolean,
    isShowError: Boolean,
    onError: (errorCode: String, message: String) -> Unit,
    liveData: SingleLiveData<T>
) {
    flow {
        emitLaunchBlock(block, this@launchWithFlow)
    }.flowOn(Dispatchers.IO)
        .onStart {
            model.showLoadingIfNeeded(isShowLoading)
        }.catch { e ->
            model.handleLaunchError(isShowToast, isShowError, onError, e)
        }.onCompletion {
            model.hideLoadingIfNeeded(isShowLoading)
        }
        .flowOn(Dispatchers.Main)
        .collect(LaunchResultCollector(model, liveData, isShowToast, isShowError, onError))
}
