/*
 * Uploads each map entry's key and file with the given uploader and optional progress callback,
 * and appends each returned string map to the caller's list.
 */
package com.landalor.surveying.base

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.landalor.surveying.bean.UpdataFile
import com.landalor.surveying.utils.Upload

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 异步上传文件
 * @param progressCallback 回调
 * @param files 文件列表
 * @param upload [Upload]
 */
suspend fun BaseViewModel.asyncMapUpdateFile(files: MutableMap<String, UpdataFile>, asyncList: MutableList<MutableMap<String, String>>, upload: Upload, progressCallback: OSSProgressCallback<PutObjectRequest>?) {
    coroutineScope {
        files.forEach {
            // Awaiting right away makes uploads sequential; a failure ends the scope, leaving
            // earlier results in the list.
            asyncList.add(
                async {
                    sendAsyncMapFile(it.key, it.value, upload, progressCallback)
                }.await()
            )
        }
    }
}
