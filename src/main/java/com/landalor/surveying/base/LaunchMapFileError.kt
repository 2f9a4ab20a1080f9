/*
 * Handles an exception raised in the OSS upload flow. It logs the message and shows the text that
 * ExceptionHandle returns for it as a toast. The error state is shown only when isShowError is
 * true.
 */
package com.landalor.surveying.base

import com.blankj.utilcode.util.LogUtils
import com.landalor.surveying.base.bean.BaseBean
import com.landalor.surveying.base.http.error.ExceptionHandle
import com.landalor.surveying.utils.Upload
import kotlinx.coroutines.flow.FlowCollector

/**
 * 地图文件上传框架 异常
 */
class LaunchMapFileError(private val viewModel: BaseViewModel, private val isShowError: Boolean) :
    suspend (FlowCollector<BaseBean<Upload>>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<BaseBean<Upload>>, e: Throwable) {
        LogUtils.e("请求异常>>${e.message}")
        viewModel.showToast(ExceptionHandle.handleException(e))
        if (isShowError) viewModel.showError()
    }
}
