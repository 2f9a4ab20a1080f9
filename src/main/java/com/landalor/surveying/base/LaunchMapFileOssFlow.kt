/*
 * Acts as a flow body. It calls viewModel.api.getOSS() once and emits that single BaseBean<Upload>
 * result, suspending until the collector handles it.
 */
package com.landalor.surveying.base

import com.landalor.surveying.base.bean.BaseBean
import com.landalor.surveying.utils.Upload
import kotlinx.coroutines.flow.FlowCollector

/**
 * 请求OSS数据流
 */
class LaunchMapFileOssFlow(private val viewModel: BaseViewModel) :
    suspend  (FlowCollector<BaseBean<Upload>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<BaseBean<Upload>>) {
        collector.emit(viewModel.api.getOSS())}
}
