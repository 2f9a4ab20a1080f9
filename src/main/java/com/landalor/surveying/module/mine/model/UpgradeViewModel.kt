/*
 * Queries the api for update information and pairs the result with upload.
 */
package com.landalor.surveying.module.mine.model

import com.blankj.utilcode.util.AppUtils
import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.UploadData
import com.landalor.surveying.utils.ext.SingleLiveData

class UpgradeViewModel : BaseViewModel() {

    var upload = SingleLiveData<UploadData>()

    //以当前版本名查询应用更新
    fun sendUpload() {
        val map = mutableMapOf<String, String>()
        // The versionCode key carries the app's version name string, not its numeric version code.
        map["versionCode"] = AppUtils.getAppVersionName()
        launch(upload) { api.uploadApp(map) }
    }
}
