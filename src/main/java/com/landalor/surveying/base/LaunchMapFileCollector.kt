/*
 * Handles each BaseBean<Upload> emitted into it. A failed result is logged and shown as a toast,
 * and the error state is shown too when isShowError is true. A successful result's data goes, with
 * the files and progress callback, to viewModel.asyncMapUpdateFile, whose returned list becomes
 * the LiveData value.
 */
package com.landalor.surveying.base

import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.LogUtils
import com.landalor.surveying.base.bean.BaseBean
import com.landalor.surveying.bean.UpdataFile
import com.landalor.surveying.utils.Upload
import kotlinx.coroutines.flow.FlowCollector

/**
 * 地图文件上传框架 处理数据
 */
class LaunchMapFileCollector(private val liveData: MutableLiveData<List<MutableMap<String, String>>>
                             ,private val viewModel: BaseViewModel, private val files: MutableMap<String, UpdataFile>
                             ,private val progressCallback: OSSProgressCallback<PutObjectRequest>?, private val isShowError: Boolean) :
    FlowCollector<BaseBean<Upload>> {
    override suspend fun emit(value: BaseBean<Upload>) {
        if (!value.resultStatus) {
            LogUtils.e("请求错误>>${value.errorMessage}")
            viewModel.showToast("请求错误>>${value.errorMessage}")
            if(isShowError) viewModel.showError()
        } else {
            // Setting liveData.value uses LiveData's setValue, which must run on the main thread.
            liveData.value = viewModel.asyncMapUpdateFile(
                files,value.resultData!!,progressCallback
            )
        }
    }
}
