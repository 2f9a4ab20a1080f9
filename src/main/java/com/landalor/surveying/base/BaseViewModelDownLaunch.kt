/*
 * Downloads a url's body through the lazily created API and hands it to a flow collector instead
 * of returning it.
 */
package com.landalor.surveying.base

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.ResponseBody

/**
 * 下载请求（注意这里没有返回值）
 * @param collector 收集返回结果
 * @param url 下载地址
 */
suspend fun BaseViewModel.downLaunch(collector: FlowCollector<ResponseBody>, url: String) {
    collector.emit(api.downFile(url))
}

/**
 * 按需展示加载框
 */
suspend fun BaseViewModel.downLaunchLoading(isShowLoading: Boolean) {
    if (isShowLoading) {
        showLoading()
    }
}
