/*
 * Handles the OSS configuration response for a file-list upload. On success it passes the files,
 * the Upload data and the optional progress callback to asyncListUpdateFile and publishes the
 * returned list through liveData. On failure it logs, shows a toast and may show the error view.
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

internal class LaunchListFileCollector(

    private val viewModel: BaseViewModel,
    private val liveData: MutableLiveData<List<String>>,
    private val files: MutableList<UpdataFile>,
    private val progressCallback: OSSProgressCallback<PutObjectRequest>?,
    private val isShowError: Boolean

) : FlowCollector<BaseBean<Upload>> {

    override suspend fun emit(value: BaseBean<Upload>) {
        if (value.resultStatus == true) {
            LogUtils.e(value.resultData.toString())
            // Setting LiveData.value directly requires emit to run on the main thread.
            liveData.value = viewModel.asyncListUpdateFile(
                files,
                value.resultData,
                progressCallback
            )
        } else {
            //打印错误信息
            LogUtils.e("请求错误>>" + value.errorMessage)
            // This toast has no flag; isShowError gates only the error view.
            viewModel.showToast("请求错误>>" + value.errorMessage)
            if (isShowError) {
                viewModel.showError()
            }
        }
    }
}
