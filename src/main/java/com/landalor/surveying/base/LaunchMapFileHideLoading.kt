/*
 * Hides the view model's loading indicator when invoked, whether e is null or holds an exception.
 * Its signature fits Flow's onCompletion block.
 */
package com.landalor.surveying.base

import com.landalor.surveying.base.bean.BaseBean
import com.landalor.surveying.utils.Upload
import kotlinx.coroutines.flow.FlowCollector

/**
 * 地图文件上传框架 结束
 */
class LaunchMapFileHideLoading(private val viewModel: BaseViewModel) :
    suspend  (FlowCollector<BaseBean<Upload>>,Throwable?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<BaseBean<Upload>>, e: Throwable?) {
        viewModel.hideLoading()
    }
}
