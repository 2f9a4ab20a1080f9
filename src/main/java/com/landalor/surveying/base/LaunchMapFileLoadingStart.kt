/*
 * Shows the view model's loading indicator when invoked, but only if isShowLoading was true at
 * construction. The collector is ignored, and the signature fits Flow's onStart block.
 */
package com.landalor.surveying.base

import com.landalor.surveying.base.bean.BaseBean
import com.landalor.surveying.utils.Upload
import kotlinx.coroutines.flow.FlowCollector

/**
 * 地图文件上传框架 开始时显示加载
 */
class LaunchMapFileLoadingStart(private val isShowLoading: Boolean, private val viewModel: BaseViewModel) :
    suspend (FlowCollector<BaseBean<Upload>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<BaseBean<Upload>>) {
        if (isShowLoading) viewModel.showLoading()
    }
}
