/*
 * Each method starts one api call through launch, with the result going to the matching
 * SingleLiveData that screens observe.
 */
package com.landalor.surveying.module.main.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.UploadData
import com.landalor.surveying.utils.ext.SingleLiveData

class MainViewModel : BaseViewModel() {
  var upload = SingleLiveData<UploadData>()
  var join = SingleLiveData<String>()
  val google = SingleLiveData<String>()

  /**
   * The version code is sent as a map under the key "versionCode".
   */
  fun sendUpload(versionCode:String){
    val map = mutableMapOf<String, String>()
    map["versionCode"] = versionCode
    launch(upload) {
      api.uploadApp(map)
    }
  }

  fun joinCarTeam(teamId: String) {
    launch(join) {
      api.joinCarTeam(teamId)
    }
  }

  fun sendGoogle() {
    launch(google) {
      api.sendGoogle()
    }
  }
}
