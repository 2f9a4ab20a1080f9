/*
 * Builds a cold flow that calls api.getOSS each time it is collected and emits that single
 * response unchanged.
 */
package com.landalor.surveying.base

import com.landalor.surveying.base.bean.BaseBean
import com.landalor.surveying.utils.Upload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun BaseViewModel.launchListFileSource():
        Flow<BaseBean<Upload>> = flow {
    val resp = api.getOSS()
    emit(resp)
}
