/*
 * Collects a download flow by writing each ResponseBody straight into the LiveData, with no status
 * or error check.
 */
package com.landalor.surveying.base

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class DownLaunchCollector<T>(private val liveData: MutableLiveData<ResponseBody?>) : FlowCollector<ResponseBody> {

    override suspend fun emit(value: ResponseBody) {
        liveData.value = value
    }
}
