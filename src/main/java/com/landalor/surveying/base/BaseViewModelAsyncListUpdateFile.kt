/*
 * Uploads a list of files with the given uploader and optional progress callback, appending each
 * file's String result to the caller's list.
 */
package com.landalor.surveying.base

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.landalor.surveying.bean.UpdataFile
import com.landalor.surveying.utils.Upload

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 异步上传文件列表
 * @param progressCallback 回调
 * @param files 文件列表
 */
suspend fun BaseViewModel.asyncListUpdateFile(files: MutableList<UpdataFile>, asyncList: MutableList<String>, upload: Upload, progressCallback: OSSProgressCallback<PutObjectRequest>?) {
    coroutineScope {
        files.forEach {
            // Each async is awaited at once, so uploads run one at a time in list order.
            asyncList.add(
                async {
                    sendAsyncListFile(it, upload, progressCallback)
                }.await()
            )
        }
    }
}
